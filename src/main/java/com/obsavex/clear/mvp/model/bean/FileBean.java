/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.obsavex.clear.mvp.model.bean;

public class FileBean {
}
