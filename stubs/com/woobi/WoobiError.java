package com.woobi;

/**
 * Stand-in for the Woobi offer-wall SDK's error type, which no registry here serves.
 */
public class WoobiError {
}
