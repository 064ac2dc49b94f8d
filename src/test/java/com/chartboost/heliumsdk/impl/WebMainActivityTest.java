package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebMainActivityTest {

    private static WebView webView(WebMainActivity activity) {
        return (WebView) activity.binding.container.getChildAt(0);
    }

    private static int status(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    @Test
    public void loadsServedPageAndHidesProgressAtHundred() throws Exception {
        ActivityController<WebMainActivity> controller = Robolectric.buildActivity(WebMainActivity.class).setup();
        WebMainActivity activity = controller.get();
        WebView webView = webView(activity);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.1."));
        assertEquals(200, status(url));
        assertEquals(404, status(url + "/missing.html"));

        webView.getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, activity.binding.loadingView.getVisibility());
        webView.getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(View.GONE, activity.binding.errorView.getVisibility());

        controller.pause().stop().destroy();
        try {
            status(url);
            throw new AssertionError("server still answers after onDestroy");
        } catch (java.io.IOException expected) {
        }
    }

    @Test
    public void loadErrorShowsErrorViewAfterRetriesAndRetryReloads() {
        WebMainActivity activity = Robolectric.buildActivity(WebMainActivity.class).setup().get();
        WebView webView = webView(activity);
        String url = shadowOf(webView).getLastLoadedUrl() + "/page.html";
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, activity.binding.loadingView.getVisibility());

        for (int i = 0; i <= BaseWebViewClient.MAX_RETRIES; i++) {
            client.onReceivedError(webView, mainFrame(url), null);
        }
        assertEquals(BaseWebViewClient.MAX_RETRIES, shadowOf(webView).getReloadInvocations());
        assertEquals(View.VISIBLE, activity.binding.errorView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.retryButton.getVisibility());
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());

        activity.binding.retryButton.performClick();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(0, ((BaseWebViewClient) client).getRetryCount());
        assertEquals(View.GONE, activity.binding.errorView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.loadingView.getVisibility());
    }

    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
