/*
 * Static helpers that load an image URL into an ImageView with Glide, either unchanged, cropped to
 * a circle or with rounded corners. The rounded variants share one path: loadRoundCircleImage
 * delegates with every corner rounded, and loadCustRoundCircleImage lets the caller choose which
 * corners.
 */
package com.dorbelor.doctor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(imageView);
    }

    public static void loadRoundCircleImage(Context context, String url, ImageView imageView) {
        loadCustRoundCircleImage(context, url, imageView, RoundedCornersTransformation.CornerType.ALL);
    }

    public static void loadCustRoundCircleImage(Context context, String url, ImageView imageView, RoundedCornersTransformation.CornerType type) {
        // Corner radius 20 and margin 0, applied through bitmapTransform.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 0, type))).into(imageView);
    }
}
