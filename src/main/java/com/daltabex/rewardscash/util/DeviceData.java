/*
 * Gathers device and network facts as strings, and many of them feed the query that
 * UrlBuilder.buildUrl signs. The facts are the Android ID, model, OS release, locale country, SIM
 * country, Wi-Fi SSID and BSSID, screen size, uptime and push token. Several getters, the static
 * Wi-Fi ones included, reach the system through MainActivity.instance, which must be set before
 * they are called. Country code, country name and resolution are computed on first request and
 * cached in the instance. Since buildUrl creates a fresh DeviceData per call, that cache lasts for
 * one URL.
 */
package com.daltabex.rewardscash.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.daltabex.rewardscash.MainActivity;

import java.util.Locale;

public class DeviceData{
    /**
     * Lazily filled caches; null means not computed yet.
     */
    private String countrycode = null;
    private String countryname = null;
	private String resolution = null;

	private String system = null;     // device model
	private String osversion = null;

	/**
	 * Model and OS release are read once here from Build constants.
	 */
	public DeviceData()
	{
		this.osversion = Build.VERSION.RELEASE;
		this.system = Build.MODEL;
	}

    public String getAndroidID(){
		return Settings.Secure.getString(MainActivity.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

    public String getUserAgent(){
		return MainActivity.USERAGENT;
	}

	public String getPhoneID()
	{
		return "";
	}
	
    /**
     * Takes the first configured locale on Android N and later, or the single legacy locale before
     * that, and caches its region code; a locale with no region gives a blank code, which is
     * cached as well.
     */
    public String getCountrycode(){
    	if (this.countrycode==null)
		{
            Locale current;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                current = MainActivity.instance.getResources().getConfiguration().getLocales().get(0);
            } else{
                current = MainActivity.instance.getResources().getConfiguration().locale;
            }
			this.countrycode = current.getCountry();
		}
    	return this.countrycode;
    }
    
	public String getCarrierCountry()
	{
        TelephonyManager manager = (TelephonyManager) MainActivity.instance.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM ISO code is upper-cased and trimmed, e.g. "us" becomes "US".
        String countryId = manager.getSimCountryIso().toUpperCase();
        return countryId.trim();
	}

	/**
	 * Returns null unless the active network is Wi-Fi and its connection info has a non-empty
	 * SSID; the value is passed on as the platform reports it.
	 */
	public static String getWifiSsid()
    {
        String ssid = null;
        final ConnectivityManager connMgr = (ConnectivityManager) MainActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
        {
            WifiManager wifiManager = (WifiManager)MainActivity.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo myWifiInfo = wifiManager.getConnectionInfo();
            if (myWifiInfo !=null && !TextUtils.isEmpty(myWifiInfo.getSSID())){
                ssid = myWifiInfo.getSSID();
            }
        }
        return ssid;
    }

    /**
     * Same checks as getWifiSsid, applied to the access point's BSSID.
     */
    public static String getWifiBssid()
    {
        String bssid = null;
        final ConnectivityManager connMgr = (ConnectivityManager) MainActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager)MainActivity.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo myWifiInfo = wifiManager.getConnectionInfo();
            if (myWifiInfo !=null && !TextUtils.isEmpty(myWifiInfo.getBSSID())){
                bssid = myWifiInfo.getBSSID();
            }
        }
        return bssid;
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getPushToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Time since boot including deep sleep, in whole seconds; integer division truncates, so
     * 125999 ms gives 125.
     */
    public static long getElapsedRuntimeInSec() {
        return SystemClock.elapsedRealtime() / 1000;
    }

    /**
     * Same locale choice as getCountrycode, but caches the country's display name, localized for
     * the default locale, instead of its code.
     */
    public String getCountryname(){
		if (this.countryname==null)
		{
            Locale current;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                current = MainActivity.instance.getResources().getConfiguration().getLocales().get(0);
            } else{
                current = MainActivity.instance.getResources().getConfiguration().locale;
            }
			this.countryname = current.getDisplayCountry();
		}
		return this.countryname;
	}

	/**
	 * Puts the longer side first, so a 1080 by 1920 portrait screen and its landscape form both
	 * give "1920x1080"; the result is cached, so a later rotation does not change it.
	 */
	public String getResolution()
	{
		if (this.resolution==null)
		{
			DisplayMetrics displaymetrics = new DisplayMetrics();

			WindowManager wm = (WindowManager) MainActivity.instance.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(displaymetrics);

			int srcWidth = displaymetrics.widthPixels;
			int srcHeight = displaymetrics.heightPixels;

			if(srcWidth > srcHeight )
				this.resolution = srcWidth+"x"+srcHeight;
			else
				this.resolution = srcHeight+"x"+srcWidth;
		}
		return this.resolution;
	}

	public String getSystem() { return this.system; }

	public String getOsversion() { return this.osversion; }
}
