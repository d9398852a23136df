// Stand-in for the analytics SDK (com.umeng.analytics), which no registry serves: its calls do
// nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onError(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	/**
	 * Does nothing in this stub, unlike Umeng, which records the session.
	 */
	public static void onResume(Context context) {
	}
}
