/*
 * Maps a failed request's Throwable to a short user message by checking its type in order;
 * anything unmatched, including null, gets the generic message.
 */
package com.basic.core.http.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request error into a message for the user.
 */
public class ExceptionHandle {

    public static String handleException(Throwable e) {
        if (e instanceof HttpException) {
            // The HTTP status is embedded, so a 404 reply yields the network-error text followed
            // by "(404)".
            return "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            return "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败";
        }
        return "未知错误";
    }
}
