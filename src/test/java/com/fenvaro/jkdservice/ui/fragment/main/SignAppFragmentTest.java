/*
 * Drives the sign tab of the home screen under Robolectric. The tests cover searching members by
 * phone, ID card number or part of a name, opening a member's card, paging after a full first page
 * or a refused next page, and the doctor's online switch, whose state is read back through the
 * onlineState preference. Two package-private helpers are used by the other fragment tests as
 * well: crashes collects what the app's threads died of while an action runs, and shows tells
 * whether a view tree displays a text.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.SignAppAdapter;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.testutil.Home;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.fenvaro.jkdservice.ui.activity.sign.SignInfoActivity;
import com.fenvaro.jkdservice.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SignAppFragmentTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void membersAreFoundByPhoneIdCardOrNameAndARowOpensTheMemberCard() {
        MainActivity activity = Home.open(R.id.tv_tab_sign);
        SignAppFragment sign = Home.tab(activity, 0);
        RecyclerView list = sign.mRvSignApp;
        // Changing searchEdt alone narrows the rows, without the button; each of the next three
        // searches leaves one member.
        Home.shows(list, R.id.tv_name, "王秀英", "李建国", "张伟", "刘芳", "陈刚");

        sign.searchEdt.setText("13900000002");
        Home.shows(list, R.id.tv_name, "李建国");
        sign.searchEdt.setText("110105197904120031");
        Home.shows(list, R.id.tv_name, "张伟");
        // A name search matches part of a name: 刘 finds 刘芳.
        sign.searchEdt.setText("刘");
        Home.shows(list, R.id.tv_name, "刘芳");
        // For this row, tv_sign_type holds the phone and tv_sign_time the sign state text.
        assertEquals("13900000004", Home.texts(list, R.id.tv_sign_type).get(0));
        assertEquals("未签约", Home.texts(list, R.id.tv_sign_time).get(0));

        // A row click passes the member bean as the Serializable extra bean; c4 is the member that
        // the name search found.
        list.getChildAt(0).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("c4", ((SignBean.InforListBean) card.getSerializableExtra("bean")).id);

        // Pressing the button with no text shows a toast instead of searching.
        sign.searchEdt.setText("");
        sign.searchBtn.performClick();
        assertEquals("请输入查询条件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullPageLoadsTheNextOneAndAnEmptyNextPageKeepsTheMembersShown() {
        // The 15 added members and the 5 seed ones make 20, exactly one full page, so the list
        // asks for a second page that has no rows.
        for (int i = 0; i < 15; i++) {
            BackendServer.add("members", "id", "m" + i, "name", "会员" + i, "officeId", "h1", "sex", "1", "age", "30",
                    "tel", "1370000000" + (i % 10), "signState", "0");
        }
        MainActivity activity = Home.open(R.id.tv_tab_sign);
        SignAppFragment sign = Home.tab(activity, 0);
        SignAppAdapter adapter = (SignAppAdapter) sign.mRvSignApp.getAdapter();
        Ui.waitUntil(() -> adapter.getData().size() == 20);

        sign.mRvSignApp.scrollToPosition(adapter.getItemCount() - 1);
        // The wait also ends if the data was emptied, so that case fails at the assertion below
        // instead of waiting for a footer that never comes. This tab's end text differs from the
        // message tab's.
        Ui.waitUntil(() -> adapter.getData().isEmpty() || shows(sign.mRvSignApp, "没有更多数据了"));
        assertEquals(20, adapter.getData().size());
    }

    @Test
    public void aRefusedNextPageEndsTheFooterAndKeepsTheMembersShown() {
        for (int i = 0; i < 15; i++) {
            BackendServer.add("members", "id", "m" + i, "name", "会员" + i, "officeId", "h1", "tel", "1370000000" + (i % 10));
        }
        SignAppFragment sign = Home.tab(Home.open(R.id.tv_tab_sign), 0);
        SignAppAdapter adapter = (SignAppAdapter) sign.mRvSignApp.getAdapter();
        Ui.waitUntil(() -> adapter.getData().size() == 20);
        // the login has lapsed: the backend refuses the next page
        PrefUtils.putString(sign.getActivity(), "token", "lapsed");
        sign.mRvSignApp.scrollToPosition(adapter.getItemCount() - 1);
        Ui.waitUntil(() -> shows(sign.mRvSignApp, "没有更多数据了"));
        assertEquals(20, adapter.getData().size());
    }

    @Test
    public void theOnlineSwitchIsShownToDoctorsAndTurnsTheirStateOver() {
        MainActivity activity = Home.open(R.id.tv_tab_sign);
        SignAppFragment sign = Home.tab(activity, 0);
        // For the seeded doctor the switch is visible, and the first read stores onlineState 0.
        assertEquals(View.VISIBLE, sign.ivGif.getVisibility());
        Ui.waitUntil(() -> "0".equals(PrefUtils.getString(activity, "onlineState", "")));

        // A click turns the state over, from 0 to 1, and the new state is written to onlineState.
        sign.ivGif.performClick();
        Ui.waitUntil(() -> "1".equals(PrefUtils.getString(activity, "onlineState", "")));
        // the backend keeps it: the home opened again reads the doctor online
        PrefUtils.putString(activity, "onlineState", "");
        Home.open(R.id.tv_tab_sign);
        Ui.waitUntil(() -> "1".equals(PrefUtils.getString(activity, "onlineState", "")));

        // a server failing with an empty answer leaves the switch as it was
        BackendServer.gatewayDown("");
        // A crash on any thread during the click, or in the two seconds after it, would appear in
        // this list.
        assertEquals(Collections.emptyList(), crashes(() -> sign.ivGif.performClick()));
        assertEquals("1", PrefUtils.getString(activity, "onlineState", ""));
    }

    @Test
    public void leavingTheHomeBeforeTheOnlineStateComesBackIsNoCrash() {
        assertEquals(Collections.emptyList(), crashes(() -> {
            synchronized (BackendServer.class) {    // the backend answers once the doctor has left
                // setup() takes the activity through create, start and resume. pause, stop and
                // destroy then close it while the BackendServer lock is still held.
                ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, Home.login()).setup();
                Home.tab(home.get(), 0);
                home.pause().stop().destroy();
            }
        }));
    }

    /** What the app's threads died of (a crash on a device) while the action ran and up to two seconds after. */
    static List<Throwable> crashes(Runnable action) {
        // A thread-safe list, because the handler adds from the dying thread while the test thread
        // reads.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The default handler covers every thread that has no handler of its own, so the previous
        // one is kept and restored in finally, even when the action throws.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            action.run();
            long end = System.currentTimeMillis() + 2000;
            // The wait returns at the first crash, or once the two seconds are past.
            Ui.waitUntil(() -> !crashes.isEmpty() || System.currentTimeMillis() > end);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        return crashes;
    }

    /**
     * True when any view in the subtree of root, root included, shows a text containing the given
     * one; Android's search ignores case.
     */
    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
