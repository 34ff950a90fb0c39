/*
 * Checks that the web view screen puts the title extra in its header, loads the url extra into the
 * WebView it holds as the first child of its container, and finishes on the back icon. The
 * WebView's shadow only records the last loaded url, so nothing is fetched.
 */
package com.fenvaro.jkdservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheTitleAndLoadsTheUrlFromTheExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "处方详情").putExtra("url", "http://app.service.example/yjkapp/recipe.html?id=7");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();

        assertEquals("处方详情", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // mllWebView is read directly. The WebView is expected at child index 0.
        WebView web = (WebView) activity.mllWebView.getChildAt(0);
        assertEquals("http://app.service.example/yjkapp/recipe.html?id=7", shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.icon_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
