package com.fenvaro.jkdservice.ui.activity.personal;

import android.content.Context;

import com.fenvaro.jkdservice.util.PrefUtils;

import backend.BackendServer;

import org.robolectric.RuntimeEnvironment;

/** The prefs LoginActivity writes for the seed doctor 张明 (d1), with a token the backend knows. */
final class Doctor {

    private Doctor() {
    }

    static void logIn() {
        Context app = RuntimeEnvironment.getApplication();
        PrefUtils.putString(app, "token", BackendServer.tokenFor("d1"));
        PrefUtils.putString(app, "auditAuthority", "0");
        PrefUtils.putString(app, "doctor_id", "d1");
        PrefUtils.putString(app, "name", "张明");
        PrefUtils.putString(app, "phone", "13800000001");
        PrefUtils.putString(app, "sex", "1");
        PrefUtils.putString(app, "sex_label", "男");
        PrefUtils.putString(app, "grjj", "从事心血管内科临床工作十二年。");
        PrefUtils.putString(app, "goodAt", "高血压、冠心病的诊治");
    }
}
