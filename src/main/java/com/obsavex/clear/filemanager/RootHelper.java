/*
 * Builds HybridFileParcelable descriptions from java.io.File objects.
 */
package com.obsavex.clear.filemanager;

import java.io.File;

public class RootHelper {

    /**
     * Describes a file; a directory gets size 0 (callers measure it), a hidden file null unless
     * showHidden. The permission text is "rwx" with '-' for each right the app lacks.
     */
    public static HybridFileParcelable generateBaseFile(File file, boolean showHidden) {
        if (!showHidden && file.isHidden()) return null;
        // Example: a file the app can read but not write or execute gives "r--".
        String permission = (file.canRead() ? "r" : "-") + (file.canWrite() ? "w" : "-") + (file.canExecute() ? "x" : "-");
        // A path that does not exist gives length 0, lastModified 0 and "---".
        long size = file.isDirectory() ? 0 : file.length();
        return new HybridFileParcelable(file.getPath(), file.getName(), permission, file.lastModified(), size, file.isDirectory());
    }
}
