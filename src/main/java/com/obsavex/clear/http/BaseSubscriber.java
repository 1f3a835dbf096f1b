/*
 * Sorts server replies by status code before subclasses see them. Status 200 goes to onSuccess,
 * 201 clears the stored user flag, access token and token without calling any callback, 2 is
 * dropped, and any other status reaches the onError(T) hook. Transport failures are only logged.
 */
package com.obsavex.clear.http;

import com.basic.core.app.AppContext;
import com.basic.core.http.exception.ExceptionHandle;
import com.basic.core.util.LogcatUtil;
import com.basic.core.util.NetworkUtil;
import com.obsavex.clear.entity.http.HttpResult;
import com.obsavex.clear.util.SharedPreferenceUtil;

import rx.Subscriber;

public abstract class BaseSubscriber <T extends HttpResult> extends Subscriber<T> {

    private String mErrorMsg = "";

    @Override
    public void onStart() {
        super.onStart();
        // 没网也要请求
        NetworkUtil.isConnected(AppContext.getAppContext());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {
        if (t.getStatus() == 200) {
            onSuccess(t);
        } else if (t.getStatus() == 201) {
            SharedPreferenceUtil.getInstance().saveString("flag_user", "");
            SharedPreferenceUtil.getInstance().saveAccessToken("");
            SharedPreferenceUtil.getInstance().saveString("token", "");
        } else if (t.getStatus() == 2) {
            // status 2 is ignored
        } else {
            onError(t);
        }
    }

    /**
     * Empty by default; subclasses override it to react to non-success statuses.
     */
    protected void onError(T t) {
    }

    protected abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The message is computed once per subscriber; any later throwable logs the first text.
        if (mErrorMsg.isEmpty()) {
            mErrorMsg = ExceptionHandle.handleException(e);
        }
        LogcatUtil.d(mErrorMsg);
        LogcatUtil.d(e.getMessage());
    }
}
