package com.seldato.image.download;

/**
 * Its one method returns its argument unchanged, null included.
 */
public class StringTools {
	/**
	 * Hands the text back as it is: the encoded address is not decoded in this build.
	 */
	public static String decode(String text) {
		return text;
	}
}
