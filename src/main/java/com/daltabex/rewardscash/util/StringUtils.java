package com.daltabex.rewardscash.util;

/**
 * General multi-purpose String handling class.
 */
public abstract class StringUtils {

	/**
	 * Returns the String without leading and trailing whitespaces
	 * (for null objects returns null)
	 */
	public static String trim(String value)
	{
		// Null-safe, unlike String.trim.
		return value != null ? value.trim() : null;
	}

	/**
	 * Checks if the given String is null or empty (just whitespace characters)
	 */
	public static final boolean nullOrEmpty(String string) {
		// Whitespace-only strings count as empty, so "  " returns true.
		return string == null || trim(string).equals("");
	}

	/**
	 * Checks if the given String is not null and not empty (just whitespace characters)
	 */
	public static final boolean notNullNorEmpty(String string) {
		return !nullOrEmpty(string);
	}

}
