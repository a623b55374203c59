/*
 * Tests Utils helpers under Robolectric: network availability from the active network info, host
 * reachability against a listening TCP port, JavaScript handed to a WebView, and an email intent
 * built from a URL-encoded subject and body.
 */
package com.daltabex.rewardscash.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void networkIsAvailableOnlyWhenConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Utils.isNetworkAvailable(context));

        // With no active network info at all, isNetworkAvailable must return false rather than
        // fail.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Utils.isNetworkAvailable(context));
    }

    @Test
    public void hostIsAvailableWhileItsPortListens() throws Exception {
        // Port 0 lets the system pick a free port on loopback. Once the socket is closed nothing
        // listens there, so the same check must then fail.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = server.getLocalPort();
        assertTrue(Utils.hostAvailable("127.0.0.1", port));
        server.close();
        assertFalse(Utils.hostAvailable("127.0.0.1", port));
    }

    @Test
    public void callJsHandsScriptToWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The shadow records the scripts passed to evaluateJavascript, and that record is what the
        // assertion reads.
        Utils.callJs(webView, "refreshBalance(3)");
        assertEquals("refreshBalance(3)", Shadows.shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void emailIntentDecodesSubjectAndBody() {
        // The subject uses %20 and the body uses + and %3A, so decoding must handle both forms,
        // giving "Missing coins" and "Offer 7: no reward".
        Intent intent = Utils.newEmailIntent("help@localhost", "Missing%20coins", "Offer+7%3A+no+reward", "team@localhost");
        assertEquals("Missing coins", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Offer 7: no reward", intent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        assertArrayEquals(new String[]{"help@localhost"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[]{"team@localhost"}, intent.getStringArrayExtra(Intent.EXTRA_CC));
        // message/rfc822 is the MIME type of an email message, so email apps can take the intent.
        assertEquals("message/rfc822", intent.getType());
    }
}
