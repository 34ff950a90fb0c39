/*
 * Tests HallDetailActivity, the screen for one post of the hall list, opened with the exact intent
 * that a row of HallMainFragment builds. setUp resets the backend and stores account d1's token in
 * prefs, so comments sent here go out as d1. open sets the Hawk flag "huifu" before hosting the
 * fragment, and that flag decides whether ll_huifu shows. send waits for the header count to rise
 * and for the adapter's data list to be replaced, so reloads from successive sends never overlap.
 */
package com.fenvaro.jkdservice.ui.activity;

import static com.fenvaro.jkdservice.testutil.Ui.waitUntil;
import static com.fenvaro.jkdservice.ui.fragment.main.HallFragmentTest.footer;
import static com.fenvaro.jkdservice.ui.fragment.main.HallFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.HallCommentBean;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.ui.fragment.hall.HallMainFragment;
import com.fenvaro.jkdservice.ui.fragment.main.HallFragmentTest;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HallDetailActivityTest {

    private HallDetailActivity detail;
    private RecyclerView comments;

    @Before
    public void setUp() {
        TestBackend.reset();
        // The token is written before any screen is built, because the hall list and the comment
        // requests are made as d1.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("d1"));
    }

    /** Opens the post in the given row of the hall list, with the intent the row builds. */
    private void open(int row, boolean huifu) {
        // The flag must be in Hawk before the detail screen is created; with false, the first test
        // finds ll_huifu GONE.
        Hawk.put("huifu", huifu);
        AppCompatActivity hall = HallFragmentTest.host(new HallMainFragment(), true);
        RecyclerView posts = hall.findViewById(R.id.rv_list);
        // The seeded hall holds four posts; all of them are waited for so the tapped row has its
        // data bound.
        waitUntil(() -> posts.getAdapter().getItemCount() == 4);
        HallFragmentTest.row(posts, row).performClick();
        Intent intent = shadowOf(hall).getNextStartedActivity();
        // The detail screen is built from the intent the row started, rather than one built by
        // hand.
        detail = Robolectric.buildActivity(HallDetailActivity.class, intent).setup().get();
        comments = detail.findViewById(R.id.rv_comment_list);
    }

    private String shown(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private List<HallCommentBean.InforListBean> rows() {
        return ((BaseQuickAdapter<HallCommentBean.InforListBean, ?>) comments.getAdapter()).getData();
    }

    /**
     * Types a comment, sends it and waits until the count in the header has gone up and the send's
     * reload of the first page has replaced the rows, so that no two reloads are in flight at once.
     */
    private void send(String comment) {
        // Reads the header's comment count, which must be a plain number here, to wait for count +
        // 1.
        int count = Integer.parseInt(shown(R.id.tv_desc_comment));
        // Keeps the list object itself: rows() != before compares references, and becomes true
        // only once the reload has set a new data list.
        List<HallCommentBean.InforListBean> before = rows();
        ((EditText) detail.findViewById(R.id.et_commtent_content)).setText(comment);
        // Idles the main looper so whatever the text change posted runs before the tap reads the
        // input.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.bt_comment_send).performClick();
        waitUntil(() -> shown(R.id.tv_desc_comment).equals(String.valueOf(count + 1)) && rows() != before);
    }

    @Test
    public void aPostShowsItsHeaderCommentsAndImagesAndAnImageOpensTheFullPicture() {
        open(2, false);
        // Comments load after the screen opens; the seeded post has two.
        waitUntil(() -> rows().size() == 2);

        assertEquals(View.GONE, detail.findViewById(R.id.ll_huifu).getVisibility());
        assertEquals("刘芳", shown(R.id.tv_name));
        assertEquals("孩子发烧38.5度需要去医院吗？", shown(R.id.tv_desc_title));
        assertEquals("2024-04-01 21:10:00", shown(R.id.tv_desc_time));
        assertEquals("2", shown(R.id.tv_desc_comment));
        // Adapter position 0 is taken by a header (an empty post shows 2 items, with the empty
        // view at 1), so the newest comment sits at position 1.
        assertEquals("注意多喝水，两次退烧药间隔不少于4小时。", text(comments, 1, R.id.tv_reply_content));
        assertEquals("孙丽", text(comments, 1, R.id.tv_reply_name));
        assertEquals("已显示所有评论", footer(comments));

        RecyclerView images = detail.findViewById(R.id.rv_desc_content);
        assertEquals(2, images.getAdapter().getItemCount());
        // Tapping the second image opens BigImageActivity with every image URL of the post and
        // position 1.
        HallFragmentTest.row(images, 1).findViewById(R.id.iv_image).performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(Arrays.asList("http://api.service.example/files/photo1.png", "http://api.service.example/files/photo2.png"),
                big.getStringArrayListExtra("bigimg_url"));
        assertEquals(1, big.getIntExtra("position", -1));
    }

    @Test
    public void anEmptyCommentIsRefusedAndASentOneIsListedAndCounted() {
        open(2, true);
        waitUntil(() -> rows().size() == 2);
        // An empty send is refused with a toast and leaves the count at 2.
        detail.findViewById(R.id.bt_comment_send).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertEquals("2", shown(R.id.tv_desc_comment));

        send("体温超过39度请及时就医。");
        waitUntil(() -> rows().size() == 3);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", shown(R.id.tv_desc_comment));
        // The sent comment comes first under d1's name, and the input box is cleared.
        assertEquals("体温超过39度请及时就医。", text(comments, 1, R.id.tv_reply_content));
        assertEquals("张明", text(comments, 1, R.id.tv_reply_name));
        assertEquals("", shown(R.id.et_commtent_content));
    }

    @Test
    public void commentsPageByTenAndAfterASendTheyReloadFromTheFirstPage() {
        open(0, true);
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        // With no comments the adapter holds two items: the header and the empty view at position
        // 1.
        assertEquals("暂无评论", text(comments, 1, R.id.tv_empty));
        for (int i = 1; i <= 11; i++) {
            // Eleven sends, each waiting for its own reload; the last reload leaves the first page
            // of ten rows.
            send("第" + i + "条");
        }
        waitUntil(() -> rows().size() == 10);

        // Reaching position 11, just past the header and ten comments, loads the next page, which
        // holds the one remaining comment: 11 rows and the all-shown footer.
        HallFragmentTest.row(comments, 11);
        waitUntil(() -> rows().size() == 11);
        assertEquals("已显示所有评论", footer(comments));

        // Back to the top; a twelfth send reloads from the first page, so the rows drop back to
        // ten.
        HallFragmentTest.row(comments, 0);
        send("第12条");
        waitUntil(() -> rows().size() == 10);

        // a next page that fails comes in on the footer's retry
        BackendServer.gatewayDown("<html><body><h1>502 Bad Gateway</h1></body></html>");
        // While the backend answers with this HTML page, the next-page request fails and the
        // footer shows its fail view; gatewayDown(null) restores normal answers.
        HallFragmentTest.row(comments, 11);
        waitUntil(() -> HallFragmentTest.row(comments, 11).findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        BackendServer.gatewayDown(null);
        // Clicking the failed footer retries the same page and brings in the last two comments.
        HallFragmentTest.row(comments, 11).performClick();
        waitUntil(() -> rows().size() == 12);
        // Twelve distinct ids show that no comment appears on both the first page and the retried
        // second page.
        Set<String> ids = new HashSet<>();
        for (HallCommentBean.InforListBean row : rows()) {
            ids.add(row.id);
        }
        assertEquals(12, ids.size());
    }
}
