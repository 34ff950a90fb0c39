/*
 * Same full-screen image page as BigImageOneFragment; newInstance stores the url through withUrl.
 */
package com.fenvaro.jkdservice.ui.fragment.hall.find;

public class BigImageTwoFragment extends BigImageOneFragment {

    public static BigImageTwoFragment newInstance(String url) {
        return withUrl(new BigImageTwoFragment(), url);
    }
}
