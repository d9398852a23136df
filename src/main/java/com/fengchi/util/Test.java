package com.fengchi.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity of this package by its class name.
 */
public class Test {
	public void start(Activity activity, String className) {
		Intent intent = new Intent();
		// The class is looked up in this activity's own package; a name that matches no activity
		// there makes startActivity throw.
		intent.setClassName(activity, className);
		activity.startActivity(intent);
	}
}
