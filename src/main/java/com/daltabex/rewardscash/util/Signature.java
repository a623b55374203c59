package com.daltabex.rewardscash.util;

import com.daltabex.rewardscash.Crypto;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs query parameters with the publisher secret.
 */
public abstract class Signature {
    /**
     * SHA-1 of the parameters sorted by key as key=value joined by '&', followed by the secret, so
     * the hash does not depend on the map's order.
     */
    public static String generateSignatureForParameters(Map<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders keys by String order, so {b=2, a=1} signs "a=1&b=2" plus the secret; a
        // null key throws here.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // The secret follows with no separator, and an empty map signs the secret alone.
        sb.append(secret);
        return Crypto.sha1(sb.toString());
    }
}
