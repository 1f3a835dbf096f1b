/*
 * Implements ImageLoader, which declares no methods, so nothing is overridden.
 */
package com.obsavex.clear.app;

public class GlideImageLoader implements ImageLoader {
}
