package com.fenvaro.jkdservice.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;
import com.fenvaro.jkdservice.ui.activity.login.LoginActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The update check that the launcher, LoginActivity, runs as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppHelperTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /** Starts the app from its launcher and waits until the backend's version answer has reached the check. */
    private void startApp() {
        ShadowLog.clear();
        Robolectric.buildActivity(LoginActivity.class).setup();
        Ui.waitUntil(() -> ShadowLog.getLogsForTag("jkdservice").stream()
                .anyMatch(log -> log.msg.startsWith("onRequestVersionSuccess")));
    }

    @Test
    public void aNewerVersionShowsTheDialogWithTheRemark() {
        BackendServer.publishVersion("2", "修复已知问题");
        startApp();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("医生服务", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void theSameVersionShowsNothing() {
        startApp();   // the seed's version is the app's own, 1

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
