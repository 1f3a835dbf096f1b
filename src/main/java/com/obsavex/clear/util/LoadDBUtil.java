/*
 * Copies a stream into clear.db under dirPath in 8 KB chunks, creating the directory first.
 */
package com.obsavex.clear.util;

import com.basic.core.util.LogcatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LoadDBUtil {

    /**
     * Writes the stream to dirPath/clear.db and closes it; false when the copy did not complete.
     */
    public static boolean copyDbFile(String dirPath, InputStream is) {
        File dir = new File(dirPath);
        // The result of mkdirs is not checked; if the directory is still missing, opening the
        // output throws and the catch returns false.
        dir.mkdirs();
        // Closes both streams, including the caller's is, on success and on failure; an existing
        // clear.db is overwritten from the start.
        try (InputStream in = is; OutputStream out = new FileOutputStream(new File(dir, "clear.db"))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogcatUtil.d(e);
            return false;
        }
    }
}
