/*
 * Gives every screen one setup path. onCreate registers with EventBus if the subclass opts in,
 * then calls initView, initData and initListener in that order. onDestroy undoes the registration
 * and drops pending handler messages. Messages posted through weakHandler reach the overridable
 * handleMessage. setTopStyle binds the shared toolbar layout, makes it the action bar and styles
 * its title and back icon; pressing the home item then acts as a back press.
 */
package com.obsavex.clear.base.viewbinding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.basic.core.util.LogcatUtil;
import com.basic.core.util.WeakHandler;
import com.obsavex.clear.R;
import com.obsavex.clear.databinding.NewToolbarBinding;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    //Context
    public Context mContext = this;
    protected NewToolbarBinding toolbarBinding;

    protected boolean isAdd = true;

    /**
     * Forwards each message to this activity's handleMessage, which returns false for all of them
     * unless a subclass overrides it.
     */
    public WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return BaseActivity.this.handleMessage(msg);
        }
    });

    protected boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus must give the same answer here and in onDestroy, or a registration is left
        // behind or an unregister runs without one.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are reported in pairs to the analytics agent so it can track page
        // visits.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected boolean useEventBus() {
        return false;
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 配置顶部样式信息
     */
    protected void setTopStyle(View view, String toolbar_title) {
        setTopStyle(view, true, toolbar_title);
    }

    /**
     * 配置顶部样式信息
     */
    protected void setTopStyle(View view) {
        // Uses the activity's own title and the white style.
        setTopStyle(view, true, getTitle().toString());
    }

    /**
     * 配置顶部样式信息
     *
     * @param white_style 是否采用亮色模式，若是，则icon和文字都使用白色
     */
    protected void setTopStyle(View view, boolean white_style, String toolbar_title) {
        toolbarBinding = NewToolbarBinding.bind(view);
        if (toolbarBinding != null && toolbarBinding.toolbar != null) {
            setSupportActionBar(toolbarBinding.toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is blanked so only the custom title TextView of the bound layout
            // shows text.
            getSupportActionBar().setTitle("");
            toolbarBinding.title.setText(toolbar_title);
            // If white_style is true, the title text and the back icon are white; if false, both
            // are black.
            toolbarBinding.title.setTextColor(ContextCompat.getColor(mContext, white_style ? R.color.color_white : R.color.color_black));
            toolbarBinding.toolbar.setNavigationIcon(white_style ? R.drawable.back_white_icon : R.drawable.back_icon_black);
        }
    }

    /**
     * 点击事件处理
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                LogcatUtil.d("点击事件：");
                onBackPressed();
                break;
        }
        // The home case still falls through to the superclass, and its return value is what the
        // caller gets.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so none reach handleMessage
        // after destruction.
        weakHandler.removeCallbacksAndMessages(null);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
