package com.woobi;

import android.content.Context;

/**
 * Stand-in for the Woobi offer-wall SDK, an ad service that no registry here serves: it shows no
 * offers and only tells the registered listener that it is initialised.
 */
public class Woobi {
    public static void init(Context context, String appId, WoobiEventListener listener) {
        listener.onInitialized();
    }
}
