// Part of the BigImageViewer stand-in (see glide/GlideImageLoader): what loads an image from a URI
// into a view. Own code, written from the app's callers.
package com.github.piasy.biv.loader;

import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Uri uri, ImageView target);
}
