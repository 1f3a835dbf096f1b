/*
 * Carries a rule's path, rule text and mode as public mutable fields.
 */
package com.obsavex.clear.entity.http;

/**
 * A junk rule of rule/index, stored as a JunkBean row: rule is the JSON text of entity.Rules.
 */
public class Rule {

    public String path;
    public String rule;
    public int mode;
}
