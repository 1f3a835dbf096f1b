/*
 * Carries a junk scan result in public fields: a total size, a list of paths that starts empty,
 * and a map of file groups that is kept sorted by name and stays null until assigned.
 */
package com.obsavex.clear.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Result of a junk scan: the files to delete and their total size. Handed over in memory, as the
 * groups it may hold carry Drawables.
 */
public class AllClearBean {

    public long size;
    public List<String> filePath = new ArrayList<>();
    public TreeMap<String, List<ClearFileBean>> nameTreeMap;
    private List<JunkDetailsType> junkDetailsTypes;

    public void setJunkDetailsTypes(List<JunkDetailsType> junkDetailsTypes) {
        this.junkDetailsTypes = junkDetailsTypes;
    }
}
