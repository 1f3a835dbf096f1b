/*
 * Holds three Integer lists as public fields, each null until assigned.
 */
package com.obsavex.clear.entity.http;

import java.util.List;

/**
 * Three size steps, each [threshold in MB, multiplier].
 */
public class ForgedRule {

    public List<Integer> s1;
    public List<Integer> s2;
    public List<Integer> s3;
}
