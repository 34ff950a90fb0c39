/*
 * Same full-screen image page as BigImageOneFragment; newInstance stores the url through withUrl.
 */
package com.fenvaro.jkdservice.ui.fragment.hall.find;

public class BigImageSixFragment extends BigImageOneFragment {

    public static BigImageSixFragment newInstance(String url) {
        return withUrl(new BigImageSixFragment(), url);
    }
}
