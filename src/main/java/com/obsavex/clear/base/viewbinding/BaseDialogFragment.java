/*
 * Base for dialog fragments. The constructor's layout id is inflated in onCreateView, initView and
 * initListener run in onViewCreated, and initData runs later in onActivityCreated. A subclass
 * either supplies its own Dialog through attachDialog or returns null to get the default one. When
 * useEventBus opts in, EventBus registration follows the view: it is registered in onCreateView
 * and unregistered in onDestroyView, where pending handler messages are also dropped. mContext
 * holds the host activity from onCreate until onDetach.
 */
package com.obsavex.clear.base.viewbinding;

import android.app.Dialog;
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
import androidx.fragment.app.DialogFragment;

import com.basic.core.util.WeakHandler;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragment extends DialogFragment {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Context
     */
    protected Context mContext;

    protected View mRootView;

    protected WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return BaseDialogFragment.this.handleMessage(msg);
        }
    });

    private int mContentLayoutId;

    /**
     * A layout id of 0 makes onCreateView defer to the superclass instead of inflating.
     */
    public BaseDialogFragment(@LayoutRes int contentLayoutId) {
        super();
        mContentLayoutId = contentLayoutId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // attachDialog is called once for this test and again for the return value, so a subclass
        // that builds a new Dialog on each call has the second one shown.
        if (attachDialog() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return attachDialog();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering per view, and unregistering in onDestroyView, lets a view that is created
        // again register afresh.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (mContentLayoutId != 0) {
            return inflater.inflate(mContentLayoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initListener, so listeners can be attached to views that initView
        // has already prepared.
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
        // Pending messages are released along with the view, the context reference on detach.
        weakHandler.removeCallbacksAndMessages(null);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        mRootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    protected boolean useEventBus() {
        return false;
    }

    protected boolean handleMessage(Message msg) {
        return false;
    }
    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract Dialog attachDialog();
}
