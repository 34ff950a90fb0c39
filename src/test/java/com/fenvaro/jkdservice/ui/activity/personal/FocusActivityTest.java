/*
 * Tests the followed-members list, where each row has a follow label that changes with every tap
 * through a backend request. setUp logs the doctor in and keeps the ActivityController, so a test
 * can run the screen through stop and restart. label waits until a row shows the given name and
 * returns its label. tap clicks that label, waits for the new text and checks that exactly one
 * dialog was shown.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.testutil.Forms;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.sign.SignInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FocusActivityTest {

    /**
     * Kept so that theFollowLabelTurnsOverWithEachTap can cycle the lifecycle and have the list
     * loaded again.
     */
    private ActivityController<FocusActivity> controller;
    private FocusActivity activity;

    @Before
    public void setUp() {
        TestBackend.reset();
        Session.login(Session.DOCTOR);
        controller = Robolectric.buildActivity(FocusActivity.class).setup();
        activity = controller.get();
    }

    /** The follow label of the member's row, once the list shows it. */
    private TextView label(String name) {
        RecyclerView list = activity.findViewById(R.id.rv_focus);
        // A single-slot array lets the lambda hand the found row out, because locals captured by a
        // lambda must be effectively final.
        View[] row = new View[1];
        Ui.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView shown = list.getChildAt(i).findViewById(R.id.tv_fans_name);
                if (shown != null && name.contentEquals(shown.getText())) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0].findViewById(R.id.tv_focus_name);
    }

    /** Taps the member's follow label: one request (one progress dialog), then the row's new label. */
    private void tap(String name, String expected) {
        // Counts the dialogs shown before the tap. Exactly one more afterwards means one request
        // with its progress dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        label(name).performClick();
        Ui.waitUntil(() -> expected.contentEquals(label(name).getText()));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void listsTheFollowedMembersAndARowOpensTheMemberCard() {
        assertEquals("我的关注", Forms.text(activity, R.id.tv_title));
        // A mutual follow and a one-way follow show different labels.
        assertEquals("互相关注", label("王秀英").getText().toString());
        assertEquals("已关注", label("张伟").getText().toString());

        ((View) label("张伟").getParent()).performClick();
        // Tapping the row, the label's parent, opens the card for member c3.
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("c3", ((SignBean.InforListBean) card.getSerializableExtra("bean")).id);
    }

    @Test
    public void theFollowLabelTurnsOverWithEachTap() {
        // Each member toggles between the unfollowed label and its earlier label. A mutual follow
        // comes back as mutual, not one-way.
        tap("张伟", "关注");
        tap("张伟", "已关注");
        tap("王秀英", "关注");
        tap("王秀英", "互相关注");

        // Back on the screen after unfollowing both, the list is empty and shows its empty view.
        tap("张伟", "关注");
        tap("王秀英", "关注");
        // Running pause through resume has the screen fetch the list again. With both members
        // unfollowed, the data comes back empty.
        controller.pause().stop().restart().start().resume();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.rv_focus)).getAdapter();
        Ui.waitUntil(() -> adapter.getData().isEmpty());
        // getItemCount is 1 with empty data because the adapter counts its empty view.
        assertEquals(1, adapter.getItemCount());
    }
}
