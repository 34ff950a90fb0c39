// Stand-in for the Hyphenate IM SDK (no registry serves it): the callback of an IM request.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
