/*
 * Tests HallFragment hosted alone in a plain AppCompatActivity. Before each test a token for
 * doctor d1 is stored, and before hosting the hall_see flag is put into Hawk. The flag decides
 * between a notice alone and two tabs, each holding a child fragment whose rv_list pages through
 * posts with a load-more footer. The last test grows the data past one page. It then breaks the
 * next page load, first by a gateway failure and then by a token the backend refuses. After each
 * failure the footer must offer a retry, and a tap must load the rest once the cause is gone.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import static com.fenvaro.jkdservice.testutil.Ui.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.HallBean;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.ui.activity.HallDetailActivity;
import com.fenvaro.jkdservice.ui.fragment.hall.HallMainFragment;
import com.fenvaro.jkdservice.ui.fragment.hall.MyFaBuFragment;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The hall tab hosted in a plain activity, as the doctor home's 患者大厅 tab hosts it. */
@RunWith(RobolectricTestRunner.class)
public class HallFragmentTest {

    @Before
    public void setUp() {
        TestBackend.reset();
        // The token is made by the backend for d1, so the hall requests act for that doctor
        // without a login screen.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("d1"));
    }

    /** Hosts a fragment as the only content of an activity, with hall_see as the login stored it. */
    public static AppCompatActivity host(Fragment fragment, boolean hallSee) {
        // The flag is put before the fragment is added, because the first test reads the
        // visibility of the notice and tabs right after host returns.
        Hawk.put("hall_see", hallSee);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The row at the position, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) {
        // The scroll is repeated inside the poll, since a row only gets a view holder once it has
        // been laid out in view, and the footer row can be off screen.
        waitUntil(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The text the list's footer shows: the one visible line of the load-more view. */
    public static String footer(RecyclerView list) {
        // The footer is the adapter's last item. The loop returns the text of the first visible
        // child, cast to TextView, or null when no child is visible.
        ViewGroup footer = (ViewGroup) row(list, list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < footer.getChildCount(); i++) {
            if (footer.getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((TextView) footer.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Each poll collects the lists of child fragments of the given page type whose views exist,
     * until at least one is found. The first one is used.
     */
    private RecyclerView list(HallFragment hall, Class<?> page) {
        List<RecyclerView> found = new ArrayList<>();
        waitUntil(() -> {
            for (Fragment child : hall.getChildFragmentManager().getFragments()) {
                if (page.isInstance(child) && child.getView() != null) {
                    found.add(child.getView().findViewById(R.id.rv_list));
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    @Test
    public void withoutHallSeeOnlyTheNoticeShows() {
        HallFragment hall = HallFragment.newInstance();
        host(hall, false);

        assertEquals(View.VISIBLE, hall.getView().findViewById(R.id.ll_hall_quanxian).getVisibility());
        assertEquals(View.GONE, hall.getView().findViewById(R.id.tab_layout).getVisibility());
        assertEquals(View.GONE, hall.getView().findViewById(R.id.viewPager).getVisibility());
        // With the flag off, no child fragments are added at all.
        assertEquals(0, hall.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void theHallListsEveryPostUpToTheLastPageAndARowOpensThePost() {
        HallFragment hall = HallFragment.newInstance();
        AppCompatActivity activity = host(hall, true);
        TabLayout tabs = hall.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("患者大厅", tabs.getTabAt(0).getText().toString());
        assertEquals("我的回复", tabs.getTabAt(1).getText().toString());
        assertEquals(View.GONE, hall.getView().findViewById(R.id.ll_hall_quanxian).getVisibility());

        RecyclerView list = list(hall, HallMainFragment.class);
        // three posts, newest first, then the footer: a short page ends the paging
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("膝盖上下楼梯疼", text(list, 0, R.id.tv_notice_title));
        // Row 2 is the oldest of the three posts. It shows 2 replies and an empty reply field on
        // this tab.
        assertEquals("孩子发烧38.5度需要去医院吗？", text(list, 2, R.id.tv_notice_title));
        assertEquals("2", text(list, 2, R.id.tv_huifu_number));
        assertEquals("", text(list, 2, R.id.tv_reply_content));
        // The short page leaves the footer on its no-more-data text.
        assertEquals("没有更多数据了", footer(list));

        row(list, 2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HallDetailActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries the tapped post as a parcelable, here post a1.
        assertEquals("a1", ((HallBean.InforListBean) started.getParcelableExtra("bean")).getId());
    }

    @Test
    public void myRepliesListOnlyThePostsTheDoctorCommentedOnWithTheComment() {
        HallFragment hall = HallFragment.newInstance();
        host(hall, true);
        ((TabLayout) hall.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();

        RecyclerView list = list(hall, MyFaBuFragment.class);
        // Two items: the one post the doctor commented on, and the footer.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("孩子发烧38.5度需要去医院吗？", text(list, 0, R.id.tv_notice_title));
        // This tab fills the reply field with the doctor's comment behind a label prefix.
        assertEquals("评论:精神状态好可以先物理降温，持续高热超过三天请到医院就诊。", text(list, 0, R.id.tv_reply_content));
    }

    @Test
    public void aNextPageThatFailedOrWasRefusedIsOfferedAgainAndComesOnATap() {
        // Adds 20 posts, a10 to a29, by c2, each with a comment by d1, so both tabs outgrow one
        // page. The loop index serves as the day of each date.
        for (int i = 10; i < 30; i++) {
            BackendServer.add("articles", "id", "a" + i, "creater", "c2", "title", "咨询" + i, "content", "内容" + i,
                    "createdate", "2024-03-" + i + " 08:00:00");
            BackendServer.add("comments", "id", "k" + i, "hallArticleId", "a" + i, "creater", "d1",
                    "commentContent", "回复" + i, "createdate", "2024-03-" + i + " 09:00:00");
        }
        HallFragment hall = HallFragment.newInstance();
        host(hall, true);
        for (Class<?> page : new Class<?>[] {HallMainFragment.class, MyFaBuFragment.class}) {
            ((TabLayout) hall.getView().findViewById(R.id.tab_layout)).getTabAt(page == HallMainFragment.class ? 0 : 1).select();
            // Each pass selects the tab for its page type before looking up that tab's list.
            RecyclerView list = list(hall, page);
            // 21 items means a full first page of 20 rows plus the footer, so a further page is
            // expected.
            waitUntil(() -> list.getAdapter().getItemCount() == 21);
            // With the gateway failing, the next page load fails and the footer turns to its retry
            // text. gatewayDown(null) then lifts the failure.
            BackendServer.gatewayDown("");
            waitUntil(() -> "加载失败，点击重试".equals(footer(list)));
            BackendServer.gatewayDown(null);
            // the login has lapsed: the backend refuses the page
            String token = PrefUtils.getString(RuntimeEnvironment.getApplication(), "token", "");
            PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", "lapsed");
            // Row 20 is the footer. Tapping it retries, but with the lapsed token the backend
            // refuses and the retry text comes back.
            row(list, 20).performClick();
            waitUntil(() -> "加载失败，点击重试".equals(footer(list)));
            PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
            // With the token restored, the tap loads the remaining posts, and the short last page
            // ends paging.
            row(list, 20).performClick();
            waitUntil(() -> list.getAdapter().getItemCount() > 21 && "没有更多数据了".equals(footer(list)));
        }
    }
}
