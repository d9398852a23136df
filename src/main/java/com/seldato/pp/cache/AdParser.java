package com.seldato.pp.cache;

/**
 * Accepts any object, including null, and has no effect.
 */
public class AdParser {
	public static void ignore(Object o) {
		// intentionally does nothing
	}
}
