/*
 * Groups one typed section's items and file entries for display.
 */
package com.obsavex.clear.entity;

import com.obsavex.clear.mvp.model.bean.FileBean;

import java.util.List;

public class MainType {

    public List<MainItem> eles;
    public List<FileBean> fileBeans;
    public int type;

}
