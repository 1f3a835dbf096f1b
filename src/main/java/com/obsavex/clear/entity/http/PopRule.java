/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.obsavex.clear.entity.http;

public class PopRule {
}
