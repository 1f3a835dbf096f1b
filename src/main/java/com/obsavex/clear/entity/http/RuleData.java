/*
 * Exposes one ForgedRule, which only reflection can set.
 */
package com.obsavex.clear.entity.http;

/**
 * Answer of rule/dwtchuan with code "qlidata".
 */
public class RuleData {

    private ForgedRule yijianql;

    public ForgedRule getYijianql() {
        return yijianql;
    }
}
