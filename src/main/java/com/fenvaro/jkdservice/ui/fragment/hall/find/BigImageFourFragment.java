/*
 * Same full-screen image page as BigImageOneFragment; newInstance stores the url through withUrl.
 */
package com.fenvaro.jkdservice.ui.fragment.hall.find;

public class BigImageFourFragment extends BigImageOneFragment {

    public static BigImageFourFragment newInstance(String url) {
        return withUrl(new BigImageFourFragment(), url);
    }
}
