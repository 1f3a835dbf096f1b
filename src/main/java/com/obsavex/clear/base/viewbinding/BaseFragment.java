/*
 * Base for fragments with a fixed start-up order: initView and initListener run once the view
 * exists, and initData runs when the activity is created. useEventBus decides whether the fragment
 * is registered with EventBus for each view lifetime. Handler messages go to the overridable
 * handleMessage, and mContext is set between attach and detach.
 */
package com.obsavex.clear.base.viewbinding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.basic.core.util.WeakHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 1.父类抽象
 * 2.设置必须初始化项
 */
public abstract class BaseFragment extends Fragment {
    //Context
    public Context mContext;

    /**
     * 管理Fragment创建
     */
    public BaseFragment(@LayoutRes int contentLayoutId) {
        // Passing the layout id to Fragment lets its default onCreateView inflate that layout,
        // which the override below returns.
        super(contentLayoutId);
    }

    /**
     * With this constructor the default onCreateView returns null, so a subclass has to override
     * it or onViewCreated, and with it initView, never runs.
     */
    public BaseFragment() {
    }

    public WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return BaseFragment.this.handleMessage(msg);
        }
    });

    protected boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the onAttach value with the host activity. onDetach sets it back to null.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Returns the view inflated from the constructor's layout id, or null when none was given.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are dropped when the view goes away, even though the fragment object
        // may live on.
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    protected boolean useEventBus() {
        return false;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
