/*
 * Starts MainActivity under Robolectric and checks that its WebView loads the server URL with
 * every device parameter. The test recomputes the hash on its own from the sorted query and the
 * publisher secret and compares it with the one in the URL.
 */
package com.daltabex.rewardscash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startLoadsSignedDeviceUrl() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(activity, MainActivity.instance);

        // setContentView makes the WebView the only child of the content frame, so child 0 is the
        // WebView.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        Uri uri = Uri.parse(url);
        assertTrue(url, url.startsWith(activity.getString(R.string.server_url) + "?"));

        TreeSet<String> keys = new TreeSet<>(uri.getQueryParameterNames());
        for (String key : new String[]{"android_id", "device_id", "country_code", "system", "osversion", "resolution",
                "gaid", "gaid_enabled", "rt", "ssid", "bssid", "carrier_country", "locale", "push", "timestamp", "hash"}) {
            assertTrue(key, keys.contains(key));
        }
        assertTrue(uri.getQueryParameter("push").length() > 0);
        assertTrue(uri.getQueryParameter("resolution").matches("\\d+x\\d+"));

        // The hash is left out of what is signed, and the TreeSet gives the same key order that
        // Signature gets from its TreeMap.
        keys.remove("hash");
        StringBuilder signed = new StringBuilder();
        for (String key : keys) {
            signed.append(signed.length() > 0 ? "&" : "").append(key).append('=').append(uri.getQueryParameter(key));
        }
        signed.append(activity.getString(R.string.publisher_secret));
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
        // %040x pads the digest to forty hex digits, so leading zeros are kept, as Crypto.sha1
        // keeps them.
        assertEquals(String.format("%040x", new BigInteger(1, digest)), uri.getQueryParameter("hash"));
    }
}
