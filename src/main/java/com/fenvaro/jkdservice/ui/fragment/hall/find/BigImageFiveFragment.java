/*
 * Same full-screen image page as BigImageOneFragment; newInstance stores the url through withUrl.
 */
package com.fenvaro.jkdservice.ui.fragment.hall.find;

public class BigImageFiveFragment extends BigImageOneFragment {

    public static BigImageFiveFragment newInstance(String url) {
        return withUrl(new BigImageFiveFragment(), url);
    }
}
