package com.daltabex.rewardscash;

import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;

public abstract class Crypto {
    public static String sha1(String s) {
        MessageDigest messageDigest;
        String result;
        String hash = "";

        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(s.getBytes());
            result = (new BigInteger(1, messageDigest.digest())).toString(16);

            // BigInteger drops leading zeros, so they are put back up to the 40 hex digits of a
            // SHA-1 digest.
            while (result.length() < 40) {
                result = "0" + result;
            }

            hash = result;
        } catch (Exception e) {
            Log.v("GENERATE_HASH_FAIL", "GenerateHashFail");
        }

        // Returns the empty string when hashing fails, so callers cannot tell a failure from a
        // real hash by its type alone.
        return hash;
    }
}
