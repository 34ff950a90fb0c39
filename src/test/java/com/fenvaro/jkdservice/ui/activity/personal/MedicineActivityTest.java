/*
 * Drives MedicineActivity under Robolectric, with a doctor logged in against the test backend, and
 * checks the prescription records it loads into its recycler view. setUp builds a fresh activity
 * for each test. The tests then poll with Ui.waitUntil until the expected single row appears,
 * because the list only fills once the backend reply has come. The tab strip switches the list
 * between records not yet collected and collected ones. A row's view button starts WebViewActivity
 * on that prescription's page.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.Api;
import com.fenvaro.jkdservice.testutil.Forms;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MedicineActivityTest {

    private MedicineActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Order matters here: the backend reset and the login come before setup(), which runs the
        // activity's lifecycle, so the activity sees this state from its first screen.
        TestBackend.reset();
        Session.login(Session.DOCTOR);
        activity = Robolectric.buildActivity(MedicineActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
    }

    /** Waits until the list shows exactly one record, with this diagnosis, and returns its row. */
    private View waitForRecord(String diagnosis) {
        // Both conditions are polled together because a count of one alone would also match the
        // empty view, which the last test shows is itself a single child.
        Ui.waitUntil(() -> list.getChildCount() == 1
                && diagnosis.equals(text(list.getChildAt(0), R.id.tv_text)));
        return list.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the tab strip's direct child at this index. As the tests use it, index 0 is the
     * not-collected tab and index 1 the collected one.
     */
    private void selectTab(int position) {
        ((ViewGroup) activity.findViewById(R.id.tab_layout_sign)).getChildAt(position).performClick();
    }

    @Test
    public void showsTheRecordsNotYetCollectedAndOpensAPrescription() {
        assertEquals("取药记录", Forms.text(activity, R.id.tv_title));
        View row = waitForRecord("心脾两虚");
        assertEquals("王秀英", text(row, R.id.tv_name));
        assertEquals("2024-04-08 11:20:00", text(row, R.id.tv_timer));

        row.findViewById(R.id.tv_See).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("处方详情", page.getStringExtra("title"));
        // The URL is the CHUFANG prefix with the record's id appended, here p4.
        assertEquals(Api.CHUFANG + "p4", page.getStringExtra("url"));
    }

    @Test
    public void theTabsSwitchBetweenNotCollectedAndCollected() {
        waitForRecord("心脾两虚");

        selectTab(1);
        View row = waitForRecord("原发性高血压");
        assertEquals("取药时间：2024-04-02 15:00:00", text(row, R.id.medicine_timer));

        selectTab(0);
        waitForRecord("心脾两虚");

        // Once its only record is no longer collected, the collected tab shows its empty view.
        BackendServer.update("prescriptions", "id", "p1", "dispensary", "0");
        // The collected tab is selected again after the backend change so it fetches anew. Only
        // the iv_empty lookup tells the empty view apart from a record row.
        selectTab(1);
        Ui.waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.iv_empty) != null);
    }
}
