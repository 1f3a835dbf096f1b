/*
 * Holds package names and a nested title with one default text. All fields start null.
 */
package com.obsavex.clear.entity;

/**
 * The JSON of JunkBean.rule: the packages the path belongs to and the title to show.
 */
public class Rules {

    public String[] pkg;
    public Title title;

    public static class Title {
        public String defaultSource;
    }
}
