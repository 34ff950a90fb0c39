/*
 * Drives CommonWebViewActivity under Robolectric. The tests check how the activity sets up its
 * WebView and title bar from the launch extras, and what the JavaScript bridge registered as
 * "android" does when the page calls it. open launches the activity with the full set of patient
 * extras and keeps it in the activity field. It returns the bridge, which each test then calls
 * directly in place of page script. The finish, result and started intents that follow are read
 * back through Robolectric's shadows.
 */
package com.fenvaro.jkdservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    /**
     * Only compared back from the WebView's shadow, which records the last URL passed to loadUrl;
     * nothing is fetched.
     */
    private static final String URL = "https://app.service.example/yjkapp/recipe.html?id=p3&auditAuthority=1";

    private CommonWebViewActivity activity;

    /** Opens the page as the 驳回 tab does, with the patient's details. */
    private CommonWebViewActivity.AndroidInterfaceForJS open(boolean shenhe) {
        // "deletetitle" true is what the first test relies on to find the title bar GONE; "shenhe"
        // is passed through as given, so each test picks it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("deletetitle", true).putExtra("url", URL).putExtra("title", "电子处方")
                .putExtra("name", "陈刚").putExtra("sex", "男").putExtra("age", "58").putExtra("address", "安定门外大街20号")
                .putExtra("id", "p3").putExtra("customerId", "c5").putExtra("shenhe", shenhe);
        activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview_common);
        // Robolectric's WebView shadow keeps each object passed to addJavascriptInterface under
        // its name, so this reaches the very bridge instance the activity registered.
        return (CommonWebViewActivity.AndroidInterfaceForJS) shadowOf(web).getJavascriptInterface("android");
    }

    @Test
    public void loadsTheUrlAndHidesItsTitleBarWhenAsked() {
        open(false);
        assertEquals(URL, shadowOf((WebView) activity.findViewById(R.id.webview_common)).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_title).getVisibility());
        // the page has the native bridge, so its https content takes no http parts
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((WebView) activity.findViewById(R.id.webview_common)).getSettings().getMixedContentMode());

        // A second launch without "deletetitle" shows the opposite case: the title bar stays
        // visible and shows the "title" extra.
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("title", "详情").putExtra("url", URL);
        Activity shown = Robolectric.buildActivity(CommonWebViewActivity.class, plain).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.layout_title).getVisibility());
        assertEquals("详情", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void appAginClosesThePageWithTheResultTheListsWaitFor() {
        CommonWebViewActivity.AndroidInterfaceForJS bridge = open(true);
        // "false" leaves the page open and only "true" finishes it; the result is set with code 0
        // (Activity.RESULT_CANCELED) and a non-null data intent.
        bridge.appAgin("false");
        assertFalse(activity.isFinishing());
        bridge.appAgin("true");
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void openMoreShowsThePatientsDetails() {
        // openMore("true") starts MoreDetailActivity with the name, sex, age and customerId extras
        // copied over, then finishes the page.
        open(false).openMore("true");
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreDetailActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("陈刚", more.getStringExtra("name"));
        assertEquals("男", more.getStringExtra("sex"));
        assertEquals("58", more.getStringExtra("age"));
        assertEquals("c5", more.getStringExtra("customerId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reOpenWritesANewPrescriptionForThePatient() {
        CommonWebViewActivity.AndroidInterfaceForJS bridge = open(false);
        // With "false" the page only shows a toast and stays open; "true" starts OpenDrugActivity
        // with all six patient extras and finishes.
        bridge.reOpen("false");
        assertEquals("222222", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        bridge.reOpen("true");
        Intent drug = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenDrugActivity.class.getName(), drug.getComponent().getClassName());
        assertEquals("陈刚", drug.getStringExtra("name"));
        assertEquals("男", drug.getStringExtra("sex"));
        assertEquals("58", drug.getStringExtra("age"));
        assertEquals("安定门外大街20号", drug.getStringExtra("address"));
        assertEquals("p3", drug.getStringExtra("id"));
        assertEquals("c5", drug.getStringExtra("customerId"));
        assertTrue(activity.isFinishing());
    }
}
