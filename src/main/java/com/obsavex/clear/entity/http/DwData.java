/*
 * Pairs a key string with an integer value for one entry.
 */
package com.obsavex.clear.entity.http;

public class DwData {

    public String keyad;
    public int val;

    public DwData(String key, int val) {
        this.keyad = key;
        this.val = val;
    }
}
