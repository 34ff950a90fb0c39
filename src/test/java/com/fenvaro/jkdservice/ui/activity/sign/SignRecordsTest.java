/*
 * Tests the two record lists reached from the member card: sign records and prescription records,
 * both shown in rv_sign_app after the app start shared with OpenDrugActivityTest. open builds the
 * screen with a customerId extra, waits for the first page and lays the list out, so rows can be
 * read through their view holders. Besides the rows, the tests check the empty view for a member
 * without records. They also check the error view shown when no member id is passed, whose tap
 * loads again.
 */
package com.fenvaro.jkdservice.ui.activity.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.Api;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.OpenDrugActivityTest;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The member's sign records (SignRecordActivity) and prescription records (SignCFRrcord). */
@RunWith(RobolectricTestRunner.class)
public class SignRecordsTest {

    private Activity activity;
    private RecyclerView list;

    @Before
    public void logIn() {
        OpenDrugActivityTest.startApp();
    }

    /** The screen as the member card opens it, once the first page has come and been laid out. */
    private void open(Class<? extends Activity> screen, String customerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("customerId", customerId);
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        list = activity.findViewById(R.id.rv_sign_app);
        // An item count above zero is also met by the empty or error view, which the adapter
        // counts as one item. The same wait therefore serves the failure test.
        Ui.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // A layout pass is needed before text() reads rows, since findViewHolderForAdapterPosition
        // only finds holders for rows that have been laid out.
        OpenDrugActivityTest.layOut(list, 800);
    }

    private String text(int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSignRecordsNewestFirst() {
        open(SignRecordActivity.class, "c1");
        assertEquals("签约记录", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Member c1 has two sign records, and the later one comes first.
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("王秀英", text(0, R.id.tv_name));
        assertEquals("慢病管理包/2025-05-05", text(0, R.id.tv_sign_type));
        // On this row, tv_phone holds a date.
        assertEquals("2024-05-06", text(0, R.id.tv_phone));
        assertEquals("家庭医生签约/2024-05-05", text(1, R.id.tv_sign_type));
    }

    @Test
    public void noRecordsShowTheEmptyViewAndAFailedLoadTheErrorViewWhoseTapLoadsAgain() {
        open(SignRecordActivity.class, "c3");
        assertNotNull(list.getChildAt(0).findViewById(R.id.iv_empty));

        // With a null customerId the load fails, so the list's single child is the error view with
        // its retry area.
        open(SignCFRrcord.class, null);
        View retry = list.getChildAt(0).findViewById(R.id.ll_refrsh);
        // The dialog shown by the first load is kept so that a newer one can be told apart from
        // it.
        Dialog loading = ShadowDialog.getLatestDialog();
        retry.performClick();
        // A newer dialog shows that the tap started a fresh load.
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog() != loading);
    }

    @Test
    public void listsThePrescriptionRecordsAndARowOpensItsPage() {
        open(SignCFRrcord.class, "c3");
        assertEquals("处方记录", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("张伟", text(0, R.id.tv_name));
        assertEquals("高脂血症", text(0, R.id.tv_content_title));
        // The two rows carry different button labels, so the label depends on each record.
        assertEquals("查看处方", text(0, R.id.tv_chufang));
        assertEquals("我要开方", text(1, R.id.tv_chufang));

        // Tapping the whole row, not its button, opens the page for prescription p5.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("处方详情", page.getStringExtra("title"));
        assertEquals(Api.CHUFANG + "p5", page.getStringExtra("url"));
    }
}
