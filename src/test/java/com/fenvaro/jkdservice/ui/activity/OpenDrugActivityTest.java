/*
 * Tests OpenDrugActivity, the prescription screen, and holds static helpers that
 * DrugListActivityTest shares. startApp recreates what a doctor's login leaves behind, and open
 * launches the screen with patient extras and waits for its pick lists. pick plays the whole round
 * trip: a click, DrugListActivity built from the for-result intent, a row tap, confirm, and
 * receiveResult back. Intents pass through delivered in both directions, so their lists are
 * parcelled copies as between real activities. The tests fill the dose fields in the list rows and
 * read the toast that each save shows.
 */
package com.fenvaro.jkdservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.Api;
import com.fenvaro.jkdservice.app.CommonUtil;
import com.fenvaro.jkdservice.bean.entity.DrugEntity;
import com.fenvaro.jkdservice.bean.entity.EventQuisitonEntity;
import com.fenvaro.jkdservice.db.DrugDao;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OpenDrugActivityTest {

    /** What logging in as doctor d1 and the home screen's start leave: token, drug.db, drug dictionaries. */
    public static void startApp() {
        // Reset comes first, since the backend must answer the dictionary loads below.
        TestBackend.reset();
        Context app = RuntimeEnvironment.getApplication();
        PrefUtils.putString(app, "token", BackendServer.tokenFor("d1"));
        PrefUtils.putString(app, "doctor_id", "d1");
        // Puts drug.db in place; the three load calls fetch the dictionaries asynchronously, hence
        // the wait on all three Hawk keys.
        CommonUtil.copyDatabase(app, "drug.db");
        CommonUtil.loadUsage(app);
        CommonUtil.loadJldw(app);
        CommonUtil.loadPinlv(app);
        Ui.waitUntil(() -> Hawk.contains("drug_usage") && Hawk.contains("drug_jldw") && Hawk.contains("drug_pinlv"));
    }

    /** The prescription screen as the member card opens it, once it has built the pick lists. */
    static OpenDrugActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenDrugActivity.class)
                .putExtra("age", "68").putExtra("sex", "女").putExtra("address", "北京市东城区和平里3号")
                .putExtra("name", "王秀英").putExtra("customerId", "c1");
        OpenDrugActivity activity = Robolectric.buildActivity(OpenDrugActivity.class, intent).setup().get();
        // Both tables must be non-empty before a picker button is clicked, because the picker
        // intent carries them.
        Ui.waitUntil(() -> !DrugDao.getWestTable().isEmpty() && !DrugDao.getZYTable().isEmpty());
        return activity;
    }

    public static void layOut(View view, int height) {
        // Exactly 480 wide and the given height, then laid out and idled once so a RecyclerView
        // binds the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
        Ui.waitUntil(() -> true);
    }

    /** The intent as another activity receives it: through a Parcel, so its lists are copies. */
    static Intent delivered(Intent intent) {
        // Writing, rewinding with setDataPosition(0) and reading back gives a new Intent with new
        // extras; recycle returns the Parcel to the pool.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without this class loader, the DrugEntity parcelables in the copy's extras could not be
        // read back.
        copy.setExtrasClassLoader(DrugEntity.class.getClassLoader());
        return copy;
    }

    /** Picks the drug in the given row of the picker that the button opens, and confirms. */
    static void pick(OpenDrugActivity open, int button, int row) {
        open.findViewById(button).performClick();
        Ui.waitUntil(() -> true);
        // The request recorded by startActivityForResult is kept and passed to receiveResult, so
        // the result matches its request code.
        Intent request = shadowOf(open).getNextStartedActivityForResult().intent;
        DrugListActivity picker = Robolectric.buildActivity(DrugListActivity.class, delivered(request)).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        Ui.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        layOut(list, 800);
        // Laid out 800 high, so the requested row has a holder to tap.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        Ui.waitUntil(() -> true);
        shadowOf(open).receiveResult(request, shadowOf(picker).getResultCode(), delivered(shadowOf(picker).getResultIntent()));
        // The decor view is laid out 2000 high, so the new drug rows in rv_list and rv_list_zy get
        // holders that type can edit.
        layOut(open.getWindow().getDecorView(), 2000);
    }

    private OpenDrugActivity activity;
    /**
     * Collects each EventQuisitonEntity posted while this test instance is registered on EventBus.
     */
    private final List<EventQuisitonEntity> events = new ArrayList<>();

    @Subscribe
    public void onCounts(EventQuisitonEntity event) {
        events.add(event);
    }

    @Before
    public void start() {
        startApp();
    }

    /**
     * Edits the given field in the row at adapter position 1 of the given list.
     */
    private void type(int list, int field, String text) {
        RecyclerView rows = activity.findViewById(list);
        ((EditText) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(field)).setText(text);
    }

    private String save() {
        activity.findViewById(R.id.tv_save).performClick();
        Ui.waitUntil(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savesAWesternAndHerbalPrescriptionAndOpensIt() {
        activity = open();
        assertEquals("开方", text(R.id.tv_title));
        assertEquals("王秀英", text(R.id.tv_name));
        assertEquals("68", text(R.id.tv_age));
        ((EditText) activity.findViewById(R.id.et_zhenduan)).setText("原发性高血压");
        pick(activity, R.id.tv_online_drug, 2);
        type(R.id.rv_list, R.id.tv_jl, "0.3");
        type(R.id.rv_list, R.id.tv_day, "3");
        type(R.id.rv_list, R.id.tv_shuliang, "1");
        pick(activity, R.id.tv_online_drug_zy, 1);
        type(R.id.rv_list_zy, R.id.et_number, "10");
        ((EditText) activity.findViewById(R.id.et_fushu)).setText("7");
        ((CheckBox) activity.findViewById(R.id.cb_dj)).setChecked(true);
        // Every other part is filled; the save is still refused until et_jieshao has text.
        assertEquals("病症不能为空", save());

        ((EditText) activity.findViewById(R.id.et_jieshao)).setText("头晕一周");
        // Registered only around the successful save, so exactly one event is counted; finally
        // unregisters even if the wait times out.
        EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.tv_save).performClick();
            Ui.waitUntil(activity::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("处方保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("处方详情", page.getStringExtra("title"));
        // The opened page's URL is Api.CHUFANG followed by digits only.
        assertTrue(page.getStringExtra("url").matches(Pattern.quote(Api.CHUFANG) + "\\d+"));
    }

    @Test
    public void westernDrugsPickedAfterHerbsKeepTheHerbs() {
        activity = open();
        // Herbs first, then western drugs: each list keeps its single entry.
        pick(activity, R.id.tv_online_drug_zy, 1);
        pick(activity, R.id.tv_online_drug, 2);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list_zy)).getAdapter()).getData().size());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter()).getData().size());
    }

    @Test
    public void theSaveChecksEachPartInTurn() {
        // the prescription page's "reOpen" from a list that gave it no customerId
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenDrugActivity.class)
                .putExtra("name", "王秀英").putExtra("sex", "女").putExtra("age", "68").putExtra("address", "北京")
                .putExtra("id", "q1").putExtra("customerId", (String) null);
        // A null customerId reaches the screen, which is what the last save refuses.
        activity = Robolectric.buildActivity(OpenDrugActivity.class, intent).setup().get();
        // Waits for the herbal table to hold all four seeded herbs.
        Ui.waitUntil(() -> DrugDao.getZYTable().size() == 4);
        assertEquals("女", text(R.id.tv_sex));
        assertEquals("北京", text(R.id.tv_address));

        // Each save stops at the first missing part: diagnosis, drugs, western details, herb
        // amount, number of doses, then the patient id.
        assertEquals("请填写诊断内容", save());
        ((EditText) activity.findViewById(R.id.et_zhenduan)).setText("高血压");
        assertEquals("请选择药物", save());
        pick(activity, R.id.tv_online_drug, 0);
        assertEquals("请完善西药药品信息", save());
        type(R.id.rv_list, R.id.tv_jl, "0.5");
        type(R.id.rv_list, R.id.tv_day, "3");
        type(R.id.rv_list, R.id.tv_shuliang, "2");
        pick(activity, R.id.tv_online_drug_zy, 0);
        assertEquals("请填写中药药品数量", save());
        type(R.id.rv_list_zy, R.id.et_number, "10");
        assertEquals("请填写中药副数", save());
        ((EditText) activity.findViewById(R.id.et_fushu)).setText("7");
        assertEquals("患者id为空", save());
    }
}
