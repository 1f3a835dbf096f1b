/*
 * Wraps a status and a typed payload. The fields are private and have no setters, so only
 * reflection or this class can set them.
 */
package com.obsavex.clear.entity.http;

/**
 * Envelope of every server answer: {"status":..,"data":..}.
 */
public class HttpResult<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
