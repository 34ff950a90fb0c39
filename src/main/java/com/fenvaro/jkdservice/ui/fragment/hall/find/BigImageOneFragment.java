/*
 * newInstance puts the url into the fragment's arguments under the key "url". After the layout is
 * inflated, onViewCreated reads the url back and hands it to the BigImageView as a Uri. Keeping
 * the url in the arguments bundle rather than in a field lets it survive the fragment being
 * recreated by the system.
 */
package com.fenvaro.jkdservice.ui.fragment.hall.find;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvaro.jkdservice.R;
import com.github.piasy.biv.view.BigImageView;

/**
 * 大图浏览的一页：全屏显示参数 url 的图片。其余几页（Two 至 Six）与它相同
 */
public class BigImageOneFragment extends Fragment {

    public static BigImageOneFragment newInstance(String url) {
        return withUrl(new BigImageOneFragment(), url);
    }

    /**
     * Generic so each subclass's newInstance gets its own type back without a cast; the key "url"
     * must match the one onViewCreated reads.
     */
    protected static <T extends Fragment> T withUrl(T fragment, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_big_image, container, false);
    }

    /**
     * Relies on the fragment having been made through withUrl; with no arguments, getArguments()
     * returns null and this throws.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BigImageView) view.findViewById(R.id.big_image)).showImage(Uri.parse(getArguments().getString("url")));
    }
}
