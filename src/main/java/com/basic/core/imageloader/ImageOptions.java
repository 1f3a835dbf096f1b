package com.basic.core.imageloader;

/**
 * Base type of the options an image loader strategy takes.
 */
public class ImageOptions {
}
