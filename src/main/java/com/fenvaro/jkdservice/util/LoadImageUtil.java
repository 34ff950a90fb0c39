/*
 * Loads images into ImageViews through Glide, which ties each request to the given context's
 * lifecycle. The head and find-image loaders show the same drawable while loading and on failure,
 * and they request high priority. loadImage applies no options.
 */
package com.fenvaro.jkdservice.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.fenvaro.jkdservice.R;

/**
 * 图片加载工具
 */
public class LoadImageUtil {

    /**
     * centerCrop scales the image to fill the view and crops the overflow, unlike loadDoctorHead,
     * which sets no crop.
     */
    public static void loadPersonalHead(Context mContext, String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.touxiang100)
                .error(R.drawable.touxiang100)
                .priority(Priority.HIGH);

        Glide.with(mContext)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * Builds a new options object on each call, so callers never share one instance.
     */
    private static RequestOptions getFindImageOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.image_zhanweifu)
                .error(R.drawable.image_zhanweifu)
                .priority(Priority.HIGH);
    }

    public static void loadFindImage(Context mContext, String path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .apply(getFindImageOptions())
                .into(imageView);
    }

    public static void loadDoctorHead(Context mContext, String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_doctor_portrait)
                .error(R.drawable.ic_doctor_portrait)
                .priority(Priority.HIGH);

        Glide.with(mContext)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage(Context mContext, String path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .into(imageView);
    }
}
