// Stand-in for BigImageViewer's BigImageViewer (see loader/glide/GlideImageLoader for why the
// served release isn't used): holds the image loader that BigImageView loads through. Own code, written from the app's callers.
package com.github.piasy.biv;

import com.github.piasy.biv.loader.ImageLoader;

public final class BigImageViewer {

    private static volatile ImageLoader imageLoader;

    private BigImageViewer() {
    }

    public static void initialize(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader imageLoader() {
        if (imageLoader == null) {
            throw new IllegalStateException("BigImageViewer.initialize was not called");
        }
        return imageLoader;
    }
}
