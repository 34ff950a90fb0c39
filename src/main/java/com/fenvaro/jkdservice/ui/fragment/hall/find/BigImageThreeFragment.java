/*
 * Same full-screen image page as BigImageOneFragment; newInstance stores the url through withUrl.
 */
package com.fenvaro.jkdservice.ui.fragment.hall.find;

public class BigImageThreeFragment extends BigImageOneFragment {

    public static BigImageThreeFragment newInstance(String url) {
        return withUrl(new BigImageThreeFragment(), url);
    }
}
