/*
 * A greenDAO entity for one stored rule row, with its id, path, rule text and mode behind plain
 * getters and setters.
 */
package com.obsavex.clear.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A junk rule row of clear.db: a path and the JSON of its Rules; mode 0/1 junk files, 4 ad junk,
 * 5 uninstall residue.
 */
@Entity
public class JunkBean {
    /**
     * The id is a Long rather than a long, so a row that has not been saved can carry a null id.
     */
    @Id
    private Long id;
    private String path;
    private String rule;
    private int mode;

    public JunkBean(Long id, String path, String rule, int mode) {
        this.id = id;
        this.path = path;
        this.rule = rule;
        this.mode = mode;
    }

    /**
     * The empty constructor leaves the id, path and rule null and the mode at 0.
     */
    public JunkBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRule() {
        return this.rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
