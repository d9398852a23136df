package com.PrireZa;

import android.app.Activity;

import com.selrorio.tools.Tools;

/**
 * 广告一次性开始
 */
public class PrirezaADStar {
	/**
	 * Shared state; each starAD or starADTow call overwrites context and prirezaWaps, so only the
	 * latest activity is held.
	 */
	private static PrireZaConfig prirezaConfig = null;
	private static PrireZaConfig prirezaConfigTow = null;
	public static String kugouID = "YOUR_KUGOU_ID";
	public static PrirezaDTN prirezaWaps = null;

	public static String appID = "YOUR_APP_ID";
	public static String servieKey = "YOUR_SECRET_KEY";

	private static Activity context = null;
	public static int defgon = 150;// 去广告需要花费的金币数
	public static boolean isKugou = false;

	public static void starAD(Activity activity) {
		context = activity;

		prirezaWaps = null;
		prirezaWaps = new PrirezaDTN(activity, appID, servieKey);
		prirezaWaps.setDefGon(defgon);
	}

	public static void starADTow(Activity activity) {
		context = activity;
		Tools tools = new Tools(context);
		// Ads and the points client are set up only when no remove-ads record has been saved; once
		// save() has written it, this whole branch is skipped.
		if (!tools.read()) {
			if (prirezaConfigTow == null) {
				prirezaConfigTow = new PrireZaConfig(context);
			}
			prirezaConfigTow.tools = tools;
			prirezaConfigTow.initAD(context, 1);

			prirezaWaps = null;
			prirezaWaps = new PrirezaDTN(activity, appID, servieKey);

			prirezaWaps.setDefGon(defgon);
			PrirezaADStar.iadpush();	
			PrirezaADStar.kugou(kugouID);
			PrirezaADStar.kuXui(context, kugouID);
		}
	}

	/**
	 * Releases the points client before the game exits.
	 */
	public static void finalizes() {
		if (prirezaWaps != null) {
			prirezaWaps.finalize();
		}
	}

	// The ad networks below are not in this build: each call is only logged.
	public static void iadpush() {
		System.out.println("iadpush: not in this build");
	}

	public static void kugou(String id) {
		System.out.println("kugou " + id + ": not in this build");
	}

	public static void kuXui(Activity activity, String id) {
		System.out.println("kuXui " + id + ": not in this build");
	}
}
