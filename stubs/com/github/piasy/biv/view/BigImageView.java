// Stand-in for BigImageViewer's BigImageView (see loader/glide/GlideImageLoader): shows one image, fitted
// to the view, loaded from a URI through the loader BigImageViewer was initialized with. Usable in
// layouts. Own code, written from the app's callers.
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.piasy.biv.BigImageViewer;

public class BigImageView extends ImageView {

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void showImage(Uri uri) {
        BigImageViewer.imageLoader().loadImage(uri, this);
    }
}
