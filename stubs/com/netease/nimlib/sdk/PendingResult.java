// Stand-in for the NetEase NIM SDK (no registry serves it): a request under way, whose result
// goes to the callback set on it.
package com.netease.nimlib.sdk;

public class PendingResult<T> {

    private RequestCallback<T> callback;

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    public RequestCallback<T> getCallback() {
        return callback;
    }
}
