// Stand-in for PictureSelector's PictureSelectionModel: the gallery request built by the chained setters.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /**
     * Ignored, as are the other setters here that store nothing, whereas PictureSelector applies
     * them to its own gallery screen.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // maxSelectNum only turns multiple picking on, and the system picker sets no cap, whereas
        // PictureSelector stops at maxSelectNum.
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // in multiple mode the answer is the media handed in, then the new picks; in single mode the new pick
        selector.startActivityForResult(intent, requestCode, selectionMode == PictureConfig.MULTIPLE ? selectionMedia : new ArrayList<LocalMedia>());
    }
}
