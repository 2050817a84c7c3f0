// Stand-in for PictureSelector's PictureMimeType.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    /** 1: an image (the picker here offers images only). */
    public static int pictureToVideo(String pictureType) {
        return 1;
    }
}
