/*
 * Checks UrlBuilder's two kinds of URL. The first is the API URL, with an account id, a current
 * timestamp and a hash that is left out when the secret is blank. The second is the device URL,
 * whose advertising-ID fields are checked with and without AdvertisingIdClient info.
 */
package com.daltabex.rewardscash.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.daltabex.rewardscash.Crypto;
import com.daltabex.rewardscash.MainActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlBuilderTest {
    private static final String SERVER = "http://localhost:8080/";

    @Test
    public void apiUrlSignsAccountAndTimestampUnlessSecretIsBlank() {
        Uri uri = Uri.parse(UrlBuilder.newBuilder(SERVER, "s3cret").buildApiUrl("api/balance", "acc42"));
        assertTrue(uri.toString().startsWith(SERVER + "api/balance?"));
        assertEquals("acc42", uri.getQueryParameter("accid"));
        String timestamp = uri.getQueryParameter("timestamp");
        // The timestamp is in seconds and must be within a minute of the clock when the test runs.
        assertTrue(Math.abs(Long.parseLong(timestamp) - System.currentTimeMillis() / 1000) < 60);
        // The hash covers accid and timestamp in key order, joined by '&', with the secret
        // appended as Signature builds it, for example accid=acc42&timestamp=T followed by s3cret.
        assertEquals(Crypto.sha1("accid=acc42&timestamp=" + timestamp + "s3cret"), uri.getQueryParameter("hash"));

        // A secret made only of spaces counts as blank, so accid is still sent but no hash is.
        Uri unsigned = Uri.parse(UrlBuilder.newBuilder(SERVER, "  ").buildApiUrl("api/balance", "acc42"));
        assertEquals("acc42", unsigned.getQueryParameter("accid"));
        assertFalse(unsigned.getQueryParameterNames().contains("hash"));
    }

    @Test
    public void advertisingIdIsSentWhenGivenAndEmptyOtherwise() {
        // The activity is started so that MainActivity.instance is set before buildUrl reads the
        // device.
        Robolectric.buildActivity(MainActivity.class).setup();

        AdvertisingIdClient.Info info = new AdvertisingIdClient.Info("38400000-8cf0-11bd-b23e-10b96e40000d", true);
        Uri withId = Uri.parse(UrlBuilder.newBuilder(SERVER, "s3cret", info).buildUrl());
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", withId.getQueryParameter("gaid"));
        assertEquals("1", withId.getQueryParameter("gaid_enabled"));

        // Without info, the gaid parameter is present but empty, and gaid_enabled is 0.
        Uri withoutId = Uri.parse(UrlBuilder.newBuilder(SERVER, "s3cret").buildUrl());
        assertEquals("", withoutId.getQueryParameter("gaid"));
        assertEquals("0", withoutId.getQueryParameter("gaid_enabled"));
    }
}
