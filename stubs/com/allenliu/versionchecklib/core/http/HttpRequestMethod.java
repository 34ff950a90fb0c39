// Stand-in for AllenVersionChecker's HttpRequestMethod (not served by a registry): how a version
// request is sent; POST sends the parameters as a form. Own code, written from the app's callers.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    POST
}
