package com.seldato.image.download;

/**
 * Holds only static settings, so it is never instantiated.
 */
public class Config {
	/**
	 * Folder under external storage in front of "kuzaipic3/"; empty, or ending with "/".
	 */
	public static String pathPrefix = "";
}
