// Stand-in for BigImageViewer's Glide image loader (not served by a registry; the package is
// spelled as the app imports it); hands on to Glide. Own code, written from the app's callers.
package com.github.piasy.biv.gilde;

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
