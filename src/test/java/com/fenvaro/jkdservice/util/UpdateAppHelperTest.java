package com.fenvaro.jkdservice.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.personal.ShanChangActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppHelperTest {

    private static final String URL = "http://api.service.example/commonApi/api2/common/version/queryNewVersion";

    private Activity activity;

    @Before
    public void setUp() {
        TestBackend.reset();
        activity = Robolectric.buildActivity(ShanChangActivity.class).setup().get();
    }

    /** Runs a check and waits until the backend's answer has reached the listener. */
    private void check() {
        ShadowLog.clear();
        UpdateAppHelper.checkVersion(activity, URL);
        Ui.waitUntil(() -> ShadowLog.getLogsForTag("jkdservice").stream()
                .anyMatch(log -> log.msg.startsWith("onRequestVersionSuccess")));
    }

    @Test
    public void aNewerVersionShowsTheDialogWithTheRemark() {
        BackendServer.publishVersion("2", "修复已知问题");
        check();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("医生服务", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void theSameOrAnOlderVersionShowsNothing() {
        check();   // the seed's version is the app's own, 1
        BackendServer.publishVersion("0", "旧版本");
        check();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
