/*
 * Holds one file's description in final fields, leaving only the size changeable.
 */
package com.obsavex.clear.filemanager;

/**
 * A file as the junk scan sees it: path, name, permission text, date and size.
 */
public class HybridFileParcelable {

    private final String path;
    private final String name;
    private final String permission;
    /**
     * The date is whatever the caller passes. generateBaseFile passes File.lastModified, which is
     * milliseconds since the epoch, or 0 when unknown.
     */
    private final long date;
    private final boolean directory;
    /**
     * The size is not final, so a directory that RootHelper.generateBaseFile reports as 0 can get
     * its measured size later through setSize.
     */
    private long size;

    public HybridFileParcelable(String path, String name, String permission, long date, long size, boolean directory) {
        this.path = path;
        this.name = name;
        this.permission = permission;
        this.date = date;
        this.size = size;
        this.directory = directory;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public long getDate() {
        return date;
    }

    public boolean isDirectory() {
        return directory;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
