package com.lanveria;

/**
 * Ends the game the way the menu's exit does.
 */
public class ExtiGame {
	public static void extiGame() {
		// Ends the process at once, so no activity's onPause or onDestroy runs.
		System.exit(0);
	}
}
