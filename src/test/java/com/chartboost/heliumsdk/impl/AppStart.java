package com.chartboost.heliumsdk.impl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start: runs the manifest's launcher activity with the real Application in Robolectric and
 * prints what the screen holds. Run it with {@code mvn -B -o test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher activity: " + activity.getClass().getName());

        WebView webView = find(activity.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(webView).getLastLoadedUrl();
        System.out.println("WebView loaded: " + url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        String page = read(connection.getInputStream());
        System.out.println("Served page: HTTP " + connection.getResponseCode() + " "
                + connection.getContentType() + ", " + page.length() + " chars, title \""
                + page.replaceAll("(?s).*<title>(.*)</title>.*", "$1") + "\"");

        System.out.println("Screen at start:");
        print(activity.findViewById(android.R.id.content), "  ");
        // Robolectric's WebView fetches nothing: the page was fetched above; here the WebView's
        // page-load callbacks run as a real WebView would call them.
        webView.getWebViewClient().onPageStarted(webView, url, null);
        webView.getWebChromeClient().onProgressChanged(webView, 100);
        webView.getWebViewClient().onPageFinished(webView, url);
        System.out.println("Screen after the page loaded:");
        print(activity.findViewById(android.R.id.content), "  ");
        controller.pause().stop().destroy();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String visibility = view.getVisibility() == View.VISIBLE ? "visible"
                : view.getVisibility() == View.GONE ? "gone" : "invisible";
        String extra = view instanceof WebView ? " url=" + ((WebView) view).getUrl()
                : view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + visibility + extra);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
