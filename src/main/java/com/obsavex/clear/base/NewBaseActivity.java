/*
 * Only reorders initAll; layout setup and everything else come from BaseActivity.
 */
package com.obsavex.clear.base;

/**
 * Like BaseActivity, but initData runs before initView, so the data is ready when initView
 * starts work that reads it.
 */
public abstract class NewBaseActivity extends BaseActivity {

    @Override
    protected void initAll() {
        initData();
        initView();
    }
}
