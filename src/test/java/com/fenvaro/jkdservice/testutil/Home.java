package com.fenvaro.jkdservice.testutil;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.fenvaro.jkdservice.ui.fragment.MainFragment;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The seed doctor (d1, 张明) logged in, the doctor's home (MainActivity) and reading its lists. Needs TestBackend.reset() first. */
public final class Home {

    private Home() {
    }

    /** The prefs and Hawk flags the doctor's login writes, with a token the backend stand-in issued. */
    public static Intent login() {
        Context c = RuntimeEnvironment.getApplication();
        PrefUtils.putString(c, "token", BackendServer.tokenFor("d1"));
        PrefUtils.putString(c, "doctor_id", "d1");
        PrefUtils.putString(c, "auditAuthority", "0");
        PrefUtils.putString(c, "officeId", "h1");
        PrefUtils.putString(c, "name", "张明");
        Hawk.put("hall_see", true);
        Hawk.put("huifu", true);
        return new Intent(c, MainActivity.class);
    }

    /** Logs the doctor in, opens the home screen the login opens and taps the bottom tab. */
    public static MainActivity open(int tabId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, login()).setup().get();
        activity.findViewById(tabId).performClick();
        return activity;
    }

    /** The bottom tab's page (0 会员列表, 1 在线问诊, 2 问诊消息, 3 患者大厅) once it exists. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity activity, int index) {
        MainFragment main = activity.findFragment(MainFragment.class);
        Ui.waitUntil(() -> main.getChildFragmentManager().findFragmentByTag(String.valueOf(index)) != null);
        return (T) main.getChildFragmentManager().findFragmentByTag(String.valueOf(index));
    }

    /** The text of the view with that id in each row of the list now laid out. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** Waits until the rows show these texts in the view with that id; fails showing what they show. */
    public static void shows(RecyclerView list, int id, String... texts) {
        List<String> expected = Arrays.asList(texts);
        try {
            Ui.waitUntil(() -> texts(list, id).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, texts(list, id));
        }
    }
}
