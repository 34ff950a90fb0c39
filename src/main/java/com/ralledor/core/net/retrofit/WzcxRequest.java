/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralledor.core.net.retrofit;

public class WzcxRequest {
}
