/*
 * Holds Consumer, the builder callback NotificationUtils takes.
 */
package com.basic.core.util.coreutil;

public final class Utils {

    public interface Consumer<T> {
        void accept(T t);
    }
}
