/*
 * Builds request URLs whose query strings carry key/value pairs and, when a publisher secret is
 * set, a hash parameter computed from those pairs. buildApiUrl sends only an account id and a
 * timestamp under a path joined to the base URL. buildUrl collects the device profile from
 * DeviceData plus the optional advertising info. Both fill a HashMap, append each entry as a query
 * parameter, then pass the same map and the secret to Signature to get the hash. Instances keep
 * only the base URL, secret and advertising info given at construction.
 */
package com.daltabex.rewardscash.util;

import android.net.Uri;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.HashMap;
import java.util.Map;

public class UrlBuilder
{

    private static final String TAG = "UrlBuilder";
    private static final String API_ACCID = "accid";
    private static final String GAID = "gaid";
    private static final String ANDROID_ID = "android_id";
    private static final String DEVICE_ID = "device_id";
    private static final String COUNTRY_CODE = "country_code";
    private static final String SYSTEM = "system";
    private static final String OS_VERSION = "osversion";
    private static final String RESOLUTION = "resolution";
    private static final String GAID_ENABLED = "gaid_enabled";
    private static final String RUNTIME = "rt";
    private static final String SSID = "ssid";
    private static final String BSSID = "bssid";
    private static final String LOCALE = "locale";
    private static final String PUSH = "push";
    private static final String CARRIER_COUNTRY = "carrier_country";
    private static final String TIMESTAMP = "timestamp";
    private static final String HASH = "hash";

    private String mResourceUrl;
    private String mSecret;
    /**
     * Null when the two-argument factory is used; buildUrl then sends an empty ad id.
     */
    private AdvertisingIdClient.Info info;

    public static UrlBuilder newBuilder(String resourceUrl, String publisherSecret, AdvertisingIdClient.Info adInfo)
    {
        return new UrlBuilder(resourceUrl, publisherSecret, adInfo);
    }

    protected UrlBuilder(String resourceUrl, String publisherSecret, AdvertisingIdClient.Info adInfo)
    {
        mResourceUrl = resourceUrl;
        mSecret = publisherSecret;
        info = adInfo;
    }


    public static UrlBuilder newBuilder(String resourceUrl, String publisherSecret)
    {
        return new UrlBuilder(resourceUrl, publisherSecret);
    }

    protected UrlBuilder(String resourceUrl, String publisherSecret) {
        mResourceUrl = resourceUrl;
        mSecret = publisherSecret;
    }

    public String buildApiUrl(final String path, final String accId)
    {

        // HashMap iteration order is unspecified, so parameter order in the URL is not fixed; the
        // hash is computed from the map, not from the URL text.
        final HashMap<String, String> keyValueParams = new HashMap<String, String>();
        keyValueParams.put(API_ACCID, accId);
        keyValueParams.put(TIMESTAMP, getCurrentTimestampAsString());

        // The path is joined by plain concatenation, so base and path must agree on the slash
        // between them, e.g. "/api" + "/user".
        final Uri uri = Uri.parse(mResourceUrl + path);
        final Uri.Builder builder = uri.buildUpon();

        for (Map.Entry<String, String> entry : keyValueParams.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        // The hash is appended after the loop and is not in the map, so it does not cover itself;
        // a null or whitespace-only secret leaves the URL without a hash.
        if (StringUtils.notNullNorEmpty(mSecret)) {
            builder.appendQueryParameter(HASH, Signature.generateSignatureForParameters(keyValueParams, mSecret));
        }

        return builder.build().toString();
    }

    public String buildUrl()
    {
        final DeviceData d = new DeviceData();

        final HashMap<String, String> keyValueParams = new HashMap<String, String>();

        // gaid_enabled is "1" when the user has limited ad tracking, and "0" otherwise or when no
        // advertising info was given.
        if (info!=null) {
            keyValueParams.put(GAID, info.getId());
            keyValueParams.put(GAID_ENABLED, info.isLimitAdTrackingEnabled() ? "1" : "0");
        }
        else
        {
            keyValueParams.put(GAID, "");
            keyValueParams.put(GAID_ENABLED, "0");
        }

        keyValueParams.put(ANDROID_ID, d.getAndroidID());
        keyValueParams.put(DEVICE_ID, d.getPhoneID());
        keyValueParams.put(COUNTRY_CODE, d.getCountrycode());
        keyValueParams.put(SYSTEM, d.getSystem());
        keyValueParams.put(OS_VERSION, d.getOsversion());
        keyValueParams.put(RESOLUTION, d.getResolution());
        keyValueParams.put(RUNTIME, String.format("%d", DeviceData.getElapsedRuntimeInSec()));

        // Null results are replaced with empty values, so these keys appear both in the query and
        // in the map passed to Signature.
        final String ssid = DeviceData.getWifiSsid();
        if (ssid != null) {
            keyValueParams.put(SSID, ssid);
        } else {
            keyValueParams.put(SSID, "");
        }

        final String bssid = DeviceData.getWifiBssid();
        if (bssid != null) {
            keyValueParams.put(BSSID, bssid);
        } else {
            keyValueParams.put(BSSID, "");
        }

        final String carrierCountry = d.getCarrierCountry();
        if (carrierCountry != null) {
            keyValueParams.put(CARRIER_COUNTRY, carrierCountry);
        } else {
            keyValueParams.put(CARRIER_COUNTRY, "");
        }

        final String locale = DeviceData.getLocale();
        if (locale != null) {
            keyValueParams.put(LOCALE, locale);
        } else {
            keyValueParams.put(LOCALE, "");
        }

        final String push = DeviceData.getPushToken();
        if (push != null) {
            keyValueParams.put(PUSH, push);
        } else {
            keyValueParams.put(PUSH, "");
        }

        keyValueParams.put(LOCALE, DeviceData.getLocale());

        // Seconds since the epoch, put in the map before the hash is computed, so the hash covers
        // it.
        keyValueParams.put(TIMESTAMP, getCurrentTimestampAsString());

        // Unlike buildApiUrl, no path is added; the base URL is used as is, and buildUpon keeps
        // any query it already has.
        final Uri uri = Uri.parse(mResourceUrl);
        final Uri.Builder builder = uri.buildUpon();

        for (Map.Entry<String, String> entry : keyValueParams.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        if (StringUtils.notNullNorEmpty(mSecret)) {
            builder.appendQueryParameter(HASH, Signature.generateSignatureForParameters(keyValueParams, mSecret));
        }

        return builder.build().toString();
    }

    /**
     * Integer division drops the milliseconds, e.g. 12345999 ms gives "12345".
     */
    private String getCurrentTimestampAsString()
    {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

}
