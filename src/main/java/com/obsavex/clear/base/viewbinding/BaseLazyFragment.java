/*
 * lazyLoad therefore waits until the fragment first resumes, not merely until it is created.
 */
package com.obsavex.clear.base.viewbinding;

import androidx.annotation.LayoutRes;

/**
 * A BaseFragment that runs lazyLoad on its first onResume and myOnResume on every onResume.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * Per instance: a new fragment instance loads again, but a recreated view alone does not reset
     * it.
     */
    private boolean isLoaded;

    public BaseLazyFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
        // Also runs on the first resume, right after lazyLoad.
        myOnResume();
    }

    protected abstract void lazyLoad();

    protected abstract void myOnResume();
}
