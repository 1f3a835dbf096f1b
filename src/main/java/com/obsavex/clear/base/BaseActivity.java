/*
 * Gives screens a fixed start-up sequence, a WeakHandler for runnables bounded by the activity's
 * lifetime, and a helper for status bar styling.
 */
package com.obsavex.clear.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.basic.core.util.WeakHandler;
import com.obsavex.clear.util.StatusBarUtil;

/**
 * Base for screens with a layout id: onCreate sets getLayoutId() as content view, then runs
 * initView and initData. It declares no initListener or mContext, which subclasses declare
 * themselves (that is why it does not extend base.viewbinding.BaseActivity).
 */
public abstract class BaseActivity extends AppCompatActivity {

    // Only runnables are posted to it; pending ones are dropped in onDestroy.
    public WeakHandler weakHandler = new WeakHandler(msg -> false);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before initAll, so initView can already find views.
        setContentView(getLayoutId());
        initAll();
    }

    /** initView, then initData. */
    protected void initAll() {
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * Empty hooks; subclasses override only what they need.
     */
    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Status bar colour (an ARGB value, 0 is transparent), full screen, and dark status bar icons.
     */
    public void setTheme(int statusBarColor, boolean fullScreen, boolean darkIcons) {
        // An overload of Activity.setTheme, not an override; it styles the window and leaves the
        // theme resource alone.
        getWindow().setStatusBarColor(statusBarColor);
        if (fullScreen) {
            // FLAG_FULLSCREEN hides the status bar, so the colour set above shows only when
            // fullScreen is false.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (darkIcons) {
            StatusBarUtil.setLightMode(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message, so none runs after destruction.
        weakHandler.removeCallbacksAndMessages(null);
    }
}
