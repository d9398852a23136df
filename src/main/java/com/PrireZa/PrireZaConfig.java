package com.PrireZa;

import android.app.Activity;
import android.content.Context;

import com.selrorio.Invoker;
import com.selrorio.InvokerTow;
import com.selrorio.tools.Tools;

/**
 * 广告设置: where the banner goes and which mediation key it uses.
 */
public class PrireZaConfig {
	// layout_size: 1 为铺满宽度, 2 为包裹内容
	public static int layout_size = 1;
	// 边距 (dp)
	public static int topMg = 0;
	/**
	 * Margins are in dp, so they scale with the screen: at hdpi, a top margin of 10 gives 15 px.
	 */
	public static int butMg = 0;
	public static int lefMg = 0;
	public static int rigMg = 0;
	// 广告条是否带关闭按钮
	public static boolean isCloseAD = true;
	public static String adviewID = "YOUR_ADVIEW_KEY";

	/**
	 * Made for each instance from the given context; initAD does not use it.
	 */
	public Tools tools = null;

	public PrireZaConfig(Context context) {
		tools = new Tools(context);
	}

	/**
	 * Builds the banner: type 1 is the top banner of Invoker, any other type the bottom banner of
	 * InvokerTow.
	 */
	public void initAD(Activity activity, int type) {
		if (type == 1) {
			new Invoker(activity, true);
		} else {
			// Any type other than 1, including 0 or a negative, lands here.
			new InvokerTow(activity);
		}
	}
}
