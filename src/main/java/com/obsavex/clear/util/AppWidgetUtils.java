/*
 * Holds static state shared across the app. types comes from Arrays.asList, so it is fixed-size
 * and add or remove on it throws.
 */
package com.obsavex.clear.util;

import com.obsavex.clear.entity.ClearFileBean;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * Shared state of the cleaning: the junk types (rule modes of clear.db) and the cleaned files by
 * name, null until a cleaning fills it.
 */
public class AppWidgetUtils {

    public static final List<Integer> types = Arrays.asList(0, 1, 4, 5);

    /**
     * A TreeMap keeps the names in sorted order.
     */
    public static TreeMap<String, List<ClearFileBean>> treeMap;
}
