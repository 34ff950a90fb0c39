/*
 * Unchecked exception carrying a server message, raised by HttpRequest's result functions.
 */
package com.ralledor.core.net.retrofit;

public class ApiException extends RuntimeException {

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
