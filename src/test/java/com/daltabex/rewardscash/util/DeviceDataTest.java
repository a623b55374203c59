/*
 * Tests DeviceData under Robolectric against shadowed system services: the order of the screen
 * sides, the case of the carrier country, and when Wi-Fi names are reported. Each test starts
 * MainActivity first, because DeviceData reads the device through MainActivity.instance, which
 * onCreate sets.
 */
package com.daltabex.rewardscash.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.daltabex.rewardscash.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void resolutionPutsLongerSideFirst() {
        // At mdpi a screen of 320 by 470 dp is 320 by 470 pixels, and both orientations must
        // report 470x320, with the longer side first.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp-port-mdpi");
        assertEquals("470x320", new DeviceData().getResolution());
        RuntimeEnvironment.setQualifiers("w470dp-h320dp-land-mdpi");
        assertEquals("470x320", new DeviceData().getResolution());
    }

    @Test
    public void carrierCountryIsUpperCased() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country is set in lower case, and DeviceData must return it in upper case.
        Shadows.shadowOf(telephony).setSimCountryIso("de");
        assertEquals("DE", new DeviceData().getCarrierCountry());
    }

    @Test
    public void wifiNamesOnlyOnWifi() {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(wifi).setSSID("Home");
        Shadows.shadowOf(wifi).setBSSID("02:00:00:aa:bb:cc");
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        Shadows.shadowOf(wifiManager).setConnectionInfo(wifi);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With a mobile network active, both Wi-Fi getters return null even though the Wi-Fi
        // manager holds connection info.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertNull(DeviceData.getWifiSsid());
        assertNull(DeviceData.getWifiBssid());

        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // On Wi-Fi, the SSID set as Home is expected back wrapped in double quotes, while the
        // BSSID comes back exactly as set.
        assertEquals("\"Home\"", DeviceData.getWifiSsid());
        assertEquals("02:00:00:aa:bb:cc", DeviceData.getWifiBssid());
    }
}
