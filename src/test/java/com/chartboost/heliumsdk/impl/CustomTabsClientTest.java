package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsClientTest {

    /** A browser's Custom Tabs service that keeps the session callback it is given. */
    static class Browser extends ICustomTabsService.Stub {
        final boolean accepts;
        ICustomTabsCallback session;

        Browser(boolean accepts) { this.accepts = accepts; }

        @Override public boolean newSession(ICustomTabsCallback cb) { session = cb; return accepts; }
        @Override public boolean warmup(long flags) { return false; }
        @Override public boolean newSessionWithExtras(ICustomTabsCallback cb, Bundle b) { return false; }
        @Override public boolean mayLaunchUrl(ICustomTabsCallback cb, Uri u, Bundle b, List<Bundle> l) { return false; }
        @Override public Bundle extraCommand(String name, Bundle b) { return null; }
        @Override public boolean updateVisuals(ICustomTabsCallback cb, Bundle b) { return false; }
        @Override public boolean requestPostMessageChannel(ICustomTabsCallback cb, Uri u) { return false; }
        @Override public boolean requestPostMessageChannelWithExtras(ICustomTabsCallback cb, Uri u, Bundle b) { return false; }
        @Override public int postMessage(ICustomTabsCallback cb, String m, Bundle b) { return 0; }
        @Override public boolean validateRelationship(ICustomTabsCallback cb, int r, Uri u, Bundle b) { return false; }
        @Override public boolean receiveFile(ICustomTabsCallback cb, Uri u, int p, Bundle b) { return false; }
    }

    private static CustomTabsClient bind(Browser browser) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName("com.browser", "com.browser.TabsService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.browser"),
                name, browser);
        CustomTabsClient[] client = new CustomTabsClient[1];
        assertTrue(CustomTabsClient.bindCustomTabsService(app, "com.browser", new ServiceConnector() {
            @Override public void onCustomTabsServiceConnected(ComponentName n, CustomTabsClient c) { client[0] = c; }
            @Override public void onServiceDisconnected(ComponentName n) { }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(client[0]);
        assertEquals(name, client[0].componentName);
        return client[0];
    }

    @Test
    public void boundServiceOpensSessionWhoseEventsReachTheCallback() throws Exception {
        Browser browser = new Browser(true);
        int[] event = {-1};
        CustomTabsSession session = bind(browser).newSession(new SessionCallback() {
            @Override public void onNavigationEvent(int navigationEvent, Bundle extras) { event[0] = navigationEvent; }
        });
        assertNotNull(session);
        assertSame(session.callback, browser.session.asBinder());
        browser.session.onNavigationEvent(2, null);
        assertEquals(2, event[0]);
    }

    @Test
    public void refusedSessionGivesNull() {
        assertNull(bind(new Browser(false)).newSession(new SessionCallback()));
    }
}
