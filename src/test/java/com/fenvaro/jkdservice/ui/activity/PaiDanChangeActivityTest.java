/*
 * Checks the director's dispatch list and the screen that changes a prescription's auditing
 * pharmacist, running against a backend that is reset before each test under a director session.
 * The row helper waits until the adapter holds enough items, then forces a layout so a view holder
 * exists at that position. Tests change the backend directly by updating records, sending an error
 * page or stopping it, then refresh the screen and check the data, the empty view or the error
 * view. One test reads a pharmacist's pending queue with a raw HTTP request before and after a
 * confirmed choice.
 */
package com.fenvaro.jkdservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The director's dispatch list and the change of a prescription's auditing pharmacist. */
@RunWith(RobolectricTestRunner.class)
public class PaiDanChangeActivityTest {

    /**
     * The reset runs before the login, so every test starts from the same seeded records and the
     * login is made against the reset backend.
     */
    @Before
    public void logInAsDirector() {
        TestBackend.reset();
        Session.login(Session.DIRECTOR);
    }

    /**
     * Returns the item view at an adapter position. The wait comes first because the list fills
     * asynchronously. The explicit measure and layout bind holders for the current data, because
     * findViewHolderForAdapterPosition returns null for a position with no bound holder. The
     * 4000-pixel height leaves room for several rows.
     */
    private static View row(RecyclerView list, int position) {
        Ui.waitUntil(() -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView in the row, or the cast fails the test with a
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePendingPrescriptionsAndOpensTheChangeForARow() {
        // The controller is kept so the activity can later be cycled through stop and restart as
        // if returning from another screen.
        ActivityController<PaiDanChangeActivity> controller = Robolectric.buildActivity(PaiDanChangeActivity.class).setup();
        PaiDanChangeActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("张伟", text(row(list, 0), R.id.tv_name));
        assertEquals("CF202404030001", text(row(list, 1), R.id.tv_number));
        assertEquals("待审核", text(row(list, 1), R.id.tv_state));
        // Two pending prescriptions are seeded, and row 1 is p2, as the click below shows.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        row(list, 1).performClick();
        // getNextStartedActivity only takes the intent the click started, so the change screen
        // itself is not created here.
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePDPersonActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("p2", change.getStringExtra("chufangId"));

        // The same records come back on reload, so only a new list object shows that the screen
        // fetched again; the wait below compares identity, not content.
        List<?> before = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        controller.pause().stop().restart().start().resume();
        Ui.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != before);
    }

    @Test
    public void aRefreshWithNothingLeftEmptiesTheListAndAGatewayErrorShowsTheErrorView() {
        PaiDanChangeActivity activity = Robolectric.buildActivity(PaiDanChangeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits until the first load shows both rows before the records change, so the refresh
        // below is what empties the list.
        row(list, 1);
        // Changing the audit status of both listed prescriptions leaves the pending query with
        // nothing to return.
        BackendServer.update("prescriptions", "id", "p2", "auditStatus", "1");
        BackendServer.update("prescriptions", "id", "p5", "auditStatus", "1");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipRefresh);
        Ui.pullToRefresh(refresh);
        Ui.waitUntil(() -> adapter.getData().isEmpty());
        // An empty list still has one row, the empty view, so row 0 exists and holds the empty
        // text.
        assertEquals("暂无相关派单", text(row(list, 0), R.id.tv_empty));

        // From here the backend answers with an HTML page instead of JSON, and the second refresh
        // must turn that into the error view with its retry area.
        BackendServer.gatewayDown("<html><body><h1>502 Bad Gateway</h1></body></html>");
        Ui.pullToRefresh(refresh);
        Ui.waitUntil(() -> row(list, 0).findViewById(R.id.ll_refrsh) != null);
    }

    @Test
    public void aConfirmedPharmacistTakesThePrescription() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChangePDPersonActivity.class)
                .putExtra("chufangId", "p2");
        ChangePDPersonActivity activity = Robolectric.buildActivity(ChangePDPersonActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals("李芳", text(row(grid, 0), R.id.tv_name));
        assertEquals("赵敏", text(row(grid, 1), R.id.tv_name));
        // Searching for the quoted id avoids matching a longer id that merely contains p2.
        assertFalse(queue("y2").contains("\"p2\""));

        row(grid, 1).performClick();
        // Running the main looper lets the dialog that the click posted appear before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定选择该审方人", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // y2's queue is read only after the screen finishes, so the change has been sent by then.
        Ui.waitUntil(activity::isFinishing);
        assertTrue(queue("y2").contains("\"p2\""));
    }

    @Test
    public void theReviewerListShowsTheErrorViewOffLineAndItsRetryLoadsIt() {
        // With the backend stopped, the first load fails, and the grid's only row is the error
        // view.
        BackendServer.stop();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChangePDPersonActivity.class)
                .putExtra("chufangId", "p2");
        ChangePDPersonActivity activity = Robolectric.buildActivity(ChangePDPersonActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        Ui.waitUntil(() -> row(grid, 0).findViewById(R.id.ll_refrsh) != null);

        TestBackend.reset();
        // After the reset a new token for z1 is stored under the token key, so the retried request
        // carries one the restarted backend issued.
        PrefUtils.putString(activity, "token", BackendServer.tokenFor("z1"));
        row(grid, 0).findViewById(R.id.ll_refrsh).performClick();
        Ui.waitUntil(() -> ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 2);
    }

    /** The pending queue of a pharmacist, as the backend answers it. */
    private static String queue(String pharmacist) throws Exception {
        // Posts page 1 of up to 20 under the given pharmacist's token and returns the raw body,
        // which callers search for a quoted id.
        FormBody form = new FormBody.Builder().add("access_token", BackendServer.tokenFor(pharmacist))
                .add("pageNo", "1").add("pageSize", "20").add("type", "1").add("auditAuthority", "1").add("auditStatus", "0").build();
        Request request = new Request.Builder().url("http://api.service.example/sysUserApi/api2/doctor/inquirys/queryPrescriptionListById").post(form).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
