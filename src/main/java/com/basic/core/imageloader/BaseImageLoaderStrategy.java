/*
 * Contract for image loaders that load or clear an image using options of type T.
 */
package com.basic.core.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageOptions> {

    void loadImage(Context ctx, T options);

    void clear(Context ctx, T options);
}
