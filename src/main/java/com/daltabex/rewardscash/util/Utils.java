/*
 * Stateless Android helpers for checking connectivity, probing a host over TCP, running JavaScript
 * in a WebView across API levels, and building an email share intent.
 */
package com.daltabex.rewardscash.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.webkit.WebView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URLDecoder;

/**
 * General multi-purpose Utils handling class.
 */
public abstract class Utils {
    /**
     * True while the active network is connected or still connecting, so a link that is only
     * coming up already counts as available.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Opens and closes a TCP connection, blocking the caller for up to 10000 ms; any IOException,
     * such as an unresolved host or a timeout, gives false.
     */
    public static boolean hostAvailable(String hostname, int port) {

        try (Socket socket = new Socket()) {
            SocketAddress socketAddress = new InetSocketAddress(hostname, port);
            socket.connect(socketAddress, 10000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * evaluateJavascript exists from KitKat on; older WebViews run the script through a
     * javascript: URL instead.
     */
    public static void callJs(WebView wv, String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv.evaluateJavascript(js, null);
        } else {
            wv.loadUrl(String.format("javascript:%s", js));
        }
    }

    /**
     * Subject and body are URL-decoded, so "a+b%21" becomes "a b!", and the body is then parsed as
     * HTML; if decoding fails, both extras are skipped but the intent is still returned.
     */
    public static Intent newEmailIntent(String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        try {
            subject = URLDecoder.decode(subject,"UTF-8");
            body = URLDecoder.decode(body,"UTF-8");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        // mail apps read EXTRA_CC as an address array
        intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }
}
