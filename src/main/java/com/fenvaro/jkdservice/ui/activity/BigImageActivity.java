/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the launching Intent. onCreate
 * first sets up the big-image loader with Glide and a black status bar, then inflates the layout
 * and reads the "bigimg_url" list and the "position" index. judgeFragmentNumber builds one
 * fragment per URL into mFragments. A FragmentPagerAdapter reads mFragments to feed the ViewPager,
 * which then opens on the requested page. The activity registers itself as the page-change
 * listener, but its three callbacks do nothing.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.ui.fragment.hall.find.BigImageFiveFragment;
import com.fenvaro.jkdservice.ui.fragment.hall.find.BigImageFourFragment;
import com.fenvaro.jkdservice.ui.fragment.hall.find.BigImageOneFragment;
import com.fenvaro.jkdservice.ui.fragment.hall.find.BigImageSixFragment;
import com.fenvaro.jkdservice.ui.fragment.hall.find.BigImageThreeFragment;
import com.fenvaro.jkdservice.ui.fragment.hall.find.BigImageTwoFragment;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;

public class BigImageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Pages in display order, where index i holds the fragment for imageUrls[i]; the adapter reads
     * its size and entries directly, so it must be filled before setAdapter runs.
     */
    private ArrayList<Fragment> mFragments;


    /**
     * Taken from the "bigimg_url" extra; stays null when that extra is absent.
     */
    private ArrayList<String> imageUrls;
    /**
     * Index of the page to open first; it falls back to 0 when the "position" extra is missing.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up before setContentView and before any fragment exists, so image views that load
        // through BigImageViewer already have a Glide-backed loader.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));
        Sofia.with(this)
                .statusBarBackground(Color.BLACK);
        setContentView(R.layout.activity_big_image);
        ButterKnife.bind(this);
        imageUrls = getIntent().getStringArrayListExtra("bigimg_url");
        position = getIntent().getIntExtra("position", 0);

        mFragments = new ArrayList<>();
        // A null or empty list skips fragment creation, so mFragments stays empty and the pager
        // gets zero pages instead of failing on imageUrls.size().
        if (imageUrls != null && imageUrls.size() > 0) {
            judgeFragmentNumber();
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // The position parameter of getItem is the page index the pager asks for, not the
        // activity's field of the same name.
        mViewPager.setAdapter(new FragmentPagerAdapter(supportFragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mViewPager.addOnPageChangeListener(this);
        // Called after setAdapter so the pager has pages to select; for example, position 2 with
        // five URLs opens on the third image.
        mViewPager.setCurrentItem(position);
    }


    // 每张图片对应一个Fragment，只处理一到六张的情况
    private void judgeFragmentNumber() {
        // Adds fragments in URL order and gives each slot its own fragment class, so URL k goes to
        // the k-th class; with four URLs, pages 0 to 3 get the One to Four fragments holding URLs
        // 0 to 3. A count above six matches no case, so no fragments are added and the pager is
        // empty.
        switch (imageUrls.size()) {
            case 1:
                mFragments.add(BigImageOneFragment.newInstance(imageUrls.get(0)));
                break;
            case 2:
                mFragments.add(BigImageOneFragment.newInstance(imageUrls.get(0)));
                mFragments.add(BigImageTwoFragment.newInstance(imageUrls.get(1)));
                break;
            case 3:
                mFragments.add(BigImageOneFragment.newInstance(imageUrls.get(0)));
                mFragments.add(BigImageTwoFragment.newInstance(imageUrls.get(1)));
                mFragments.add(BigImageThreeFragment.newInstance(imageUrls.get(2)));
                break;
            case 4:
                mFragments.add(BigImageOneFragment.newInstance(imageUrls.get(0)));
                mFragments.add(BigImageTwoFragment.newInstance(imageUrls.get(1)));
                mFragments.add(BigImageThreeFragment.newInstance(imageUrls.get(2)));
                mFragments.add(BigImageFourFragment.newInstance(imageUrls.get(3)));

                break;
            case 5:
                mFragments.add(BigImageOneFragment.newInstance(imageUrls.get(0)));
                mFragments.add(BigImageTwoFragment.newInstance(imageUrls.get(1)));
                mFragments.add(BigImageThreeFragment.newInstance(imageUrls.get(2)));
                mFragments.add(BigImageFourFragment.newInstance(imageUrls.get(3)));
                mFragments.add(BigImageFiveFragment.newInstance(imageUrls.get(4)));
                break;
            case 6:
                mFragments.add(BigImageOneFragment.newInstance(imageUrls.get(0)));
                mFragments.add(BigImageTwoFragment.newInstance(imageUrls.get(1)));
                mFragments.add(BigImageThreeFragment.newInstance(imageUrls.get(2)));
                mFragments.add(BigImageFourFragment.newInstance(imageUrls.get(3)));
                mFragments.add(BigImageFiveFragment.newInstance(imageUrls.get(4)));
                mFragments.add(BigImageSixFragment.newInstance(imageUrls.get(5)));
                break;
        }
    }

    /**
     * These listener callbacks are empty, so selecting or scrolling a page has no effect beyond
     * what the pager shows.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
