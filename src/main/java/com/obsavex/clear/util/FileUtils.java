/*
 * Sums byte sizes by walking directories recursively.
 */
package com.obsavex.clear.util;

import java.io.File;

public class FileUtils {

    /**
     * Total size in bytes of the files under dir (or of the file itself).
     */
    public static long getDirLength(File dir) {
        // listFiles returns null for a plain file or an unreadable directory; either way the
        // path's own length() is used.
        File[] files = dir.listFiles();
        if (files == null) {
            return dir.length();
        }
        long length = 0;
        for (File file : files) {
            // For example, a.txt of 100 bytes plus sub/b.txt of 50 bytes gives 150.
            length += file.isDirectory() ? getDirLength(file) : file.length();
        }
        return length;
    }
}
