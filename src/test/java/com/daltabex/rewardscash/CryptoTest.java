/*
 * Checks that Crypto.sha1 returns forty lowercase hex digits, using a second input whose digest
 * starts with zeros that must be kept.
 */
package com.daltabex.rewardscash;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CryptoTest {
    @Test
    public void sha1IsFortyHexDigitsWithLeadingZerosKept() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Crypto.sha1("abc"));
        assertEquals("00ddc02e237c742dac8c0d64f6631dedcb9db248", Crypto.sha1("x148"));
    }
}
