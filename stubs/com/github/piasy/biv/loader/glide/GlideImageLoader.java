// Stand-in for BigImageViewer's Glide image loader (its only served release, 1.8.1, needs
// androidx and Glide 4.12, while the app is on the support library and Glide 4.8); hands on to
// Glide. Own code, written from the app's callers.
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.piasy.biv.loader.ImageLoader;

public final class GlideImageLoader implements ImageLoader {

    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadImage(Uri uri, ImageView target) {
        Glide.with(context).load(uri).into(target);
    }
}
