package com.obsavex.clear.app;

/**
 * The app's image loader.
 */
public interface ImageLoader {
}
