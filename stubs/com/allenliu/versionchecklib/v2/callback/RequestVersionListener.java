// Stand-in for AllenVersionChecker's RequestVersionListener (not served by a registry): hears the
// answer to a version request, on the main thread. Own code, written from the app's callers.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    /** The body of a successful (2xx) answer. */
    UIData onRequestVersionSuccess(String result);

    /** The request failed or the server answered with an error status. */
    void onRequestVersionFailure(String message);
}
