// Stand-in for PictureSelector's LocalMedia: one picked image.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;
    /**
     * Fixed here, whereas PictureSelector records each media's own type.
     */
    private String pictureType = "image/*";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }
}
