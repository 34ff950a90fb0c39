/*
 * Drives the inquiry tab, WenZhenFragment. The tab titles carry counts from the backend. The
 * text-inquiry page opens an inquiry's detail, and the detail's images open a full-screen pager at
 * the tapped image. The prescription page opens a prescription as a web page. Saving a
 * prescription and then posting an EventQuisitonEntity reloads the counts. A last test checks that
 * the text and video inquiry lists do not crash when a refused answer arrives after they are
 * removed. tabTitle reads a tab's text, and page waits for a child fragment of a given type.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.Api;
import com.fenvaro.jkdservice.bean.entity.EventQuisitonEntity;
import com.fenvaro.jkdservice.testutil.Home;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.BigImageActivity;
import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.fenvaro.jkdservice.ui.activity.QuisitonInfoActivity;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;
import com.fenvaro.jkdservice.ui.fragment.hall.find.BigImageTwoFragment;
import com.fenvaro.jkdservice.ui.fragment.quisiton.PrescriptionFragment;
import com.fenvaro.jkdservice.ui.fragment.quisiton.TuWenQuisiton;
import com.fenvaro.jkdservice.ui.fragment.quisiton.VideoQuisiton;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.ralledor.core.net.retrofit.ApiUrl;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WenZhenFragmentTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void countsAndTextInquiriesWhoseRowOpensTheDetailAndItsImages() {
        MainActivity activity = Home.open(R.id.tv_tab_wenzhen);
        WenZhenFragment wenzhen = Home.tab(activity, 1);
        // The seed doctor has 3 text inquiries and 5 prescriptions; only the first title is waited
        // on, and the second is read straight after.
        Ui.waitUntil(() -> "问诊(3)".equals(tabTitle(wenzhen, 0)));
        assertEquals("处方(5)", tabTitle(wenzhen, 1));

        // page waits until TuWenQuisiton is attached under the fragment's child manager before its
        // list is read.
        RecyclerView list = page(wenzhen.getChildFragmentManager(), TuWenQuisiton.class).getView().findViewById(R.id.rv_list);
        Home.shows(list, R.id.tv_name, "陈刚", "张伟", "王秀英");
        // Row 2 is the third one, 王秀英, whose detail below shows that name.
        list.getChildAt(2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuisitonInfoActivity.class.getName(), detail.getComponent().getClassName());

        // Building the detail from the captured intent shows that the intent's extras are enough
        // for it to show the member and the text.
        QuisitonInfoActivity info = Robolectric.buildActivity(QuisitonInfoActivity.class, detail).setup().get();
        assertEquals("王秀英", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("最近一周血压在150/95左右，早上起床头晕。", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView images = info.findViewById(R.id.rv_list);
        // The inquiry has two images, which appear only after setup, hence the wait.
        Ui.waitUntil(() -> images.getChildCount() == 2);
        // Tapping the second image passes every image url to the viewer, not only the tapped one.
        images.getChildAt(1).findViewById(R.id.iv_img).performClick();
        Intent big = shadowOf(info).getNextStartedActivity();
        assertEquals(2, big.getStringArrayListExtra("bigimg_url").size());

        BigImageActivity viewer = Robolectric.buildActivity(BigImageActivity.class, big).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens on index 1, the image that was tapped.
        assertEquals(1, pager.getCurrentItem());
        Fragment second = page(viewer.getSupportFragmentManager(), BigImageTwoFragment.class);
        // The second page's fragment receives the second url as its url argument.
        assertEquals(big.getStringArrayListExtra("bigimg_url").get(1), second.getArguments().getString("url"));
    }

    @Test
    public void prescriptionsOpenTheirPageAndTheCountsReloadAfterAPrescriptionIsSaved() throws Exception {
        MainActivity activity = Home.open(R.id.tv_tab_wenzhen);
        WenZhenFragment wenzhen = Home.tab(activity, 1);
        Ui.waitUntil(() -> "处方(5)".equals(tabTitle(wenzhen, 1)));
        // Clicking the child of mTablayout at index 1 switches the pager to the prescription page.
        wenzhen.mTablayout.getChildAt(1).performClick();
        assertEquals(1, wenzhen.mViewPager.getCurrentItem());

        RecyclerView list = page(wenzhen.getChildFragmentManager(), PrescriptionFragment.class).getView().findViewById(R.id.rv_list);
        // The rows run newest first; 王秀英 has two prescriptions and appears twice.
        Home.shows(list, R.id.tv_name, "张伟", "王秀英", "陈刚", "李建国", "王秀英");
        // The third row, 陈刚's, shows its audit state as 驳回.
        assertEquals("驳回", Home.texts(list, R.id.tv_chufang).get(2));
        list.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The first row is the newest prescription, p5; its page url is Api.CHUFANG with the id
        // appended.
        assertEquals(Api.CHUFANG + "p5", page.getStringExtra("url"));

        // what OpenDrugActivity does: the prescription is saved, then the event is posted
        new OkHttpClient().newCall(new Request.Builder().url(ApiUrl.SAVE_CF).post(new FormBody.Builder()
                .add("access_token", PrefUtils.getString(activity, "token", "")).add("customerId", "c1")
                .add("drugList", "[{\"ypmc\":\"阿司匹林肠溶片\"}]").build()).build()).execute().close();
        // The event is posted after the save has returned, so the reload sees the new row and the
        // title goes from 处方(5) to 处方(6).
        EventBus.getDefault().post(new EventQuisitonEntity(true));
        Ui.waitUntil(() -> "处方(6)".equals(tabTitle(wenzhen, 1)));
    }

    @Test
    public void aRefusedListArrivingAfterTheListClosedIsNoCrash() {
        // the login has lapsed: the backend refuses the list
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", "lapsed");
        // Each list fragment is hosted and then removed with commitNow, so the removal is complete
        // before the lock is released.
        for (Fragment list : new Fragment[] {TuWenQuisiton.newInstance(), VideoQuisiton.newInstance()}) {
            assertEquals(Collections.emptyList(), SignAppFragmentTest.crashes(() -> {
                synchronized (BackendServer.class) {    // the backend answers once the list is closed
                    HallFragmentTest.host(list, true).getSupportFragmentManager().beginTransaction().remove(list).commitNow();
                }
            }));
        }
    }

    private static String tabTitle(WenZhenFragment wenzhen, int index) {
        // Each tab is read as the TextView child of mTablayout at that index.
        return ((TextView) wenzhen.mTablayout.getChildAt(index)).getText().toString();
    }

    private static Fragment page(FragmentManager manager, Class<?> type) {
        // After the wait a fragment of the type is present, so get() finds one; where there are
        // several, the first is returned.
        Ui.waitUntil(() -> manager.getFragments().stream().anyMatch(type::isInstance));
        return manager.getFragments().stream().filter(type::isInstance).findFirst().get();
    }
}
