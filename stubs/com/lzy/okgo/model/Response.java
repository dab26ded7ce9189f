// Replacement for OkGo's response: not rebuilt; holds the body (null when no answer came back).
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
