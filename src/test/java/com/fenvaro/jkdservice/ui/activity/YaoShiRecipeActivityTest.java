/*
 * Checks the pharmacist's prescription record screen, where four tabs in a view pager each hold a
 * fragment whose list shows the pharmacist's prescriptions filtered by status. Setup logs in as a
 * pharmacist, checks that the login leads to this screen and builds it from the login's intent. A
 * default uncaught-exception handler collects what any thread throws into crashes, so tests can
 * assert that failed, empty or late answers throw nothing. The handler is restored after each
 * test. The list helper finds a tab's list through the fragment manager, and row waits for a
 * position and lays the list out before returning its view.
 */
package com.fenvaro.jkdservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.personal.PersonalActivity;
import com.orhanobut.hawk.Hawk;
import com.ralledor.core.net.retrofit.ApiUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class YaoShiRecipeActivityTest {

    private YaoShiRecipeActivity activity;
    /** What the app's threads throw, which on a device would crash it. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    /**
     * The handler is global to the JVM, so the previous one is kept and put back after each test.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void logInAsPharmacist() {
        // The old handler is saved before it is replaced, or the restore would put back the
        // collector itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        TestBackend.reset();
        Intent next = Session.login(Session.PHARMACIST);
        // The login's next screen must be this one, and its intent is reused so the screen starts
        // as it would after a real login.
        assertEquals(YaoShiRecipeActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(YaoShiRecipeActivity.class, next).setup().get();
    }

    @After
    public void restoreTheDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    @Test
    public void fourTabsListThePharmacistsQueueByStatus() {
        assertEquals("审方记录", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        String[] titles = {"全部", "待审核", "已审核", "驳回"};
        // The expected status labels per tab, in list order: the all tab holds four records, and
        // the other tabs hold the subsets by status.
        String[][] labels = {{"待审核", "驳回", "待审核", "已审核"}, {"待审核", "待审核"}, {"已审核"}, {"驳回"}};
        assertEquals(4, tabs.getTabCount());
        for (int tab = 0; tab < 4; tab++) {
            assertEquals(titles[tab], tabs.getTabAt(tab).getText().toString());
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab, false);
            // list is called only after setCurrentItem, because a tab's fragment view exists only
            // once the pager has created that page.
            RecyclerView list = list(tab);
            // Waiting for any data before checking the exact count keeps an empty list from a load
            // still in flight from failing the count.
            Ui.waitUntil(() -> data(list).size() > 0);
            assertEquals(labels[tab].length, data(list).size());
            for (int i = 0; i < labels[tab].length; i++) {
                assertEquals(labels[tab][i], ((TextView) row(list, i).findViewById(R.id.tv_state)).getText().toString());
            }
        }
    }

    @Test
    public void eachStatusHasItsColourAndIcon() {
        RecyclerView list = list(0);
        // The colour and icon pairs for the all tab's rows, in the same order as its labels:
        // pending, rejected, pending, approved.
        Object[][] expected = {{R.color.tab_select, R.mipmap.daishenhe_icon}, {R.color.public_red_color_FE463C, R.mipmap.bohui_icon},
                {R.color.tab_select, R.mipmap.daishenhe_icon}, {R.color.public_mormal_green_00CE49, R.mipmap.shenhetongguo_icon}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(list, i);
            // The colour resource is resolved through the activity, because the text view holds
            // the resolved colour value, not its id.
            assertEquals(activity.getResources().getColor((Integer) expected[i][0]), ((TextView) row.findViewById(R.id.tv_state)).getCurrentTextColor());
            ImageView icon = row.findViewById(R.id.image_state);
            // getCreatedFromResId gives the drawable resource the icon was loaded from.
            assertEquals((int) (Integer) expected[i][1], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aRowOpensItsPrescriptionPageAndTheListReloadsOnReturn() {
        RecyclerView list = list(0);
        row(list, 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // a pending prescription is opened for this pharmacist to audit
        assertEquals(ApiUrl.ONLINE_CHUFANG + "p5&auditAuthority=1&auditedPharmacistId=y1", page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("deletetitle", false));
        assertTrue(page.getBooleanExtra("shenhe", false));

        // The reloaded data equal the old data, so a new list object is what shows that the result
        // triggered a reload.
        List<?> before = data(list);
        // receiveResult delivers the result as if the prescription page had returned, with result
        // code 0 and an empty intent.
        shadowOf(activity).receiveResult(page, 0, new Intent());
        Ui.waitUntil(() -> data(list) != before);
        assertEquals(4, data(list).size());

        // Running the main looper lets the reload's rebinding finish before row 1 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 1).performClick();
        // a rejected one is only viewed
        assertEquals(ApiUrl.ONLINE_CHUFANG + "p3&auditAuthority=1", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aRejectedPrescriptionsReOpenWritesANewOneForItsPatient() {
        // The drug screen built below has its usage spinner checked, so all three Hawk entries are
        // waited for before it is built.
        Ui.waitUntil(() -> Hawk.contains("drug_usage") && Hawk.contains("drug_jldw") && Hawk.contains("drug_pinlv"));
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        // Tab 3 lists the rejected prescription.
        row(list(3), 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The web screen is built from the captured intent. Its JavaScript interface named android
        // is then called as the page would call it.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        ((CommonWebViewActivity.AndroidInterfaceForJS) shadowOf((WebView) web.findViewById(R.id.webview_common))
                .getJavascriptInterface("android")).reOpen("true");
        // reOpen starts the drug screen. Building it from that intent shows the patient's name,
        // sex and a four-entry usage list.
        OpenDrugActivity drug = Robolectric.buildActivity(OpenDrugActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        assertEquals("陈刚", ((TextView) drug.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("男", ((TextView) drug.findViewById(R.id.tv_sex)).getText().toString());
        Spinner usage = drug.findViewById(R.id.sp_select);
        assertEquals(4, usage.getAdapter().getCount());
        assertEquals("口服", usage.getAdapter().getItem(0));
    }

    @Test
    public void aFailedRequestShowsTheErrorViewFromTheMainThread() throws InterruptedException {
        BackendServer.stop(); // the next TestBackend.reset() starts it again
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Tab 3 comes first and then tab 0, so each move lands far enough away that the page's
        // view is made again.
        for (int tab : new int[] {3, 0}) {
            pager.setCurrentItem(tab, false); // the page's view is made again, and loads again
            RecyclerView list = list(tab);
            Thread.sleep(500); // the request has failed by now; the list waits for the main thread
            // The list is still empty after the failure because the error view is added on the
            // main thread, which has not yet run.
            assertEquals(0, list.getAdapter().getItemCount());
            Ui.waitUntil(() -> list.getAdapter().getItemCount() == 1);
            assertNotNull(row(list, 0).findViewById(R.id.ll_refrsh));
        }
    }

    @Test
    public void anErrorPageOrAnEmptyAnswerShowsTheErrorView() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // An HTML error page and an empty body are both answers that are not a list, and each must
        // become the error view without any thread throwing.
        for (String answer : new String[] {"<html><body>502 Bad Gateway</body></html>", ""}) {
            BackendServer.gatewayDown(answer);
            for (int[] shown : new int[][] {{3, 2}, {0, 1}}) { // the shown pages' views are made again, and load again
                pager.setCurrentItem(shown[0], false);
                for (int tab : shown) {
                    RecyclerView list = list(tab);
                    // The wait also stops when a crash arrives, so the assert below reports the
                    // exception instead of timing out.
                    Ui.waitUntil(() -> !crashes.isEmpty() || list.getAdapter().getItemCount() == 1);
                    // Comparing toString puts any caught exceptions into the failure message.
                    assertEquals("[]", crashes.toString());
                    assertNotNull(row(list, 0).findViewById(R.id.ll_refrsh));
                }
            }
        }
    }

    @Test
    public void listsAnsweredAfterTheScreenClosedAreDropped() throws InterruptedException {
        synchronized (BackendServer.class) { // the backend answers once the screen is gone
            ActivityController<YaoShiRecipeActivity> screen = Robolectric.buildActivity(YaoShiRecipeActivity.class, activity.getIntent()).setup();
            ((ViewPager) screen.get().findViewById(R.id.viewpager)).setCurrentItem(3, false); // all four tabs ask
            screen.pause().stop().destroy();
        }
        // Leaves time for the held-back answers to reach the destroyed screen, so any exception
        // they cause lands in crashes.
        Thread.sleep(1000);
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aRefreshThatFindsNothingPendingShowsTheEmptyView() throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        RecyclerView list = list(1);
        Ui.waitUntil(() -> data(list).size() == 2);
        // the director hands both pending prescriptions to the other pharmacist
        for (String id : new String[] {"p5", "p2"}) {
            Request dispatch = new Request.Builder().url(ApiUrl.HOST + ApiUrl.PAIDAN_UPDATE_SHENFANGREN).post(new FormBody.Builder()
                    .add("id", id).add("distrAuditedPharmacistId", "y2").add("adjustUserId", "z1").build()).build();
            // Try-with-resources closes each response, and the body must report success before the
            // refresh means anything.
            try (Response answer = new OkHttpClient().newCall(dispatch).execute()) {
                assertTrue(answer.body().string().contains("\"success\":true"));
            }
        }
        // The list's direct parent is the swipe layout that the pull acts on.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        Ui.pullToRefresh(swipe);
        // The indicator stops when the reload is done, and then the data are empty while the list
        // shows one row, the empty view.
        Ui.waitUntil(() -> !swipe.isRefreshing());
        assertEquals(0, data(list).size());
        assertEquals("暂无相关问诊", ((TextView) row(list, 0).findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void mineOpensThePersonalPage() {
        // On this screen the tv_save view carries the mine label and opens the personal page.
        TextView mine = activity.findViewById(R.id.tv_save);
        assertEquals("我的", mine.getText().toString());
        mine.performClick();
        assertEquals(PersonalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinOneAndAHalfSecondsLeaves() throws InterruptedException {
        // A 1600 ms pause outlasts the 1.5-second window, so the second press only shows the toast
        // again, and the third, within the window, finishes.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.app_exit_toast_msg), ShadowToast.getTextOfLatestToast());
        Thread.sleep(1600);
        // Clearing the toasts makes the next check see a new toast, not the first one.
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.app_exit_toast_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    /**
     * Finds the tab's fragment by class among those the fragment manager holds. It throws when the
     * pager has not created that page.
     */
    private RecyclerView list(int tab) {
        Class<?>[] kinds = {com.fenvaro.jkdservice.ui.fragment.yaoshifragment.YaoShiAllFragment.class,
                com.fenvaro.jkdservice.ui.fragment.yaoshifragment.YaoShiWaitFragment.class,
                com.fenvaro.jkdservice.ui.fragment.yaoshifragment.YaoShiEdFragment.class,
                com.fenvaro.jkdservice.ui.fragment.yaoshifragment.YaoShiBHFragment.class};
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kinds[tab].isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("tab " + tab + " not shown");
    }

    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Waits for the row, lays the list out and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        // The explicit layout binds holders for the current data, because
        // findViewHolderForAdapterPosition returns null for an unbound position.
        Ui.waitUntil(() -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
