// Stand-in for the Hyphenate IM SDK (no registry serves it): the error of a synchronous IM call.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
