/*
 * Builds the banner AdViewLayout for an activity and can place it on top of its content. The frame
 * size comes from PrireZaConfig.layout_size, the position from layout_cur, and the margins from
 * PrireZaConfig values in dp, which are converted to pixels. The newest layout is kept in the
 * static adViewLayout, and construction also starts Umeng analytics for the activity.
 */
package com.selrorio;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.PrireZa.PrireZaConfig;
import com.selrorio.tools.Tools;
import com.umeng.analytics.MobclickAgent;

public class Invoker implements AdViewInterface {


	public static int layout_cur = 5;
	public static AdViewLayout adViewLayout = null;
	public Tools tools = null;
	public Invoker(Activity activity, boolean layers) {
		inti(activity, layers);
		// Umeng analytics calls run after inti, and they run even when inti returned early.
		MobclickAgent.onError(activity);
		MobclickAgent.updateOnlineConfig(activity);
		MobclickAgent.onResume(activity);
	}

	public void inti(Activity activity, boolean layers) {
		LayoutParams layoutParams = null;
		// layout_size: 1 为铺满宽度, 2 为包裹内容
		if (PrireZaConfig.layout_size == 1) {
			System.out.println("LayoutParams.FILL_PARENT");
			layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		} else if (PrireZaConfig.layout_size == 2) {
			System.out.println("LayoutParams.WRAP_CONTENT");
			layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}

		// A layout_size other than 1 or 2 leaves no params, so no new AdViewLayout is made and the
		// static adViewLayout keeps its previous value.
		if (layoutParams == null) {
			System.out.println("layoutParams 为空");
			return;
		}
		if (layout_cur == 5) {// 上中
			layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		} else if (layout_cur == 7) {// 下中
			layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		} else {
			layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}

		// Checked after the block above, so a value of 2 replaces that block's bottom-center
		// gravity with plain BOTTOM.
		if (layout_cur == 2) {// 下
			layoutParams.gravity = Gravity.BOTTOM;
		}
		
		if(tools == null){
			System.out.println("tools为空");
			tools = new Tools(activity);
		}
		// Config margins are in dp: a topMg of 10 at density 1.5 gives 15 pixels.
		layoutParams.topMargin = (int) (PrireZaConfig.topMg * tools.getDisplayMetrics().density);
		layoutParams.bottomMargin = (int) (PrireZaConfig.butMg * tools
				.getDisplayMetrics().density);
		System.out.println("layoutParams.bottomMargin = "+layoutParams.bottomMargin);
		layoutParams.leftMargin = (int) (PrireZaConfig.lefMg * tools.getDisplayMetrics().density);
		layoutParams.rightMargin = (int) (PrireZaConfig.rigMg * tools.getDisplayMetrics().density);

		AdViewLayout.setIsClose(PrireZaConfig.isCloseAD);
		adViewLayout = new AdViewLayout(activity, 
				PrireZaConfig.adviewID, tools);
		// With layers false the layout is created and stored but never added to the screen.
		if (layers)
			activity.addContentView(adViewLayout, layoutParams);
	}

	@Override
	public void onDisplayAd() {
	}

	@Override
	public void onClickAd() {
	}
}
