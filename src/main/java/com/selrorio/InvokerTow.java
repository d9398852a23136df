/*
 * Places an AdViewLayout at the bottom center of the activity, wrapped to its content. The bottom
 * margin is Tools.height, which is already in pixels: 50 dp scaled by density, for example 100
 * pixels at density 2.0. Unlike Invoker, it ignores layout_cur and the config margins, and it
 * keeps no reference to the layout.
 */
package com.selrorio;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.PrireZa.PrireZaConfig;
import com.selrorio.tools.Tools;

public class InvokerTow implements AdViewInterface {

	public static int layout_cur = 5;
	public Tools tools = null;
	public InvokerTow(Activity activity) {
		inti(activity);
	}
	public void inti(Activity activity ){
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		if(tools == null){
			System.out.println("InvokerTow tools == null");
			tools = new Tools(activity);
		}
		layoutParams.bottomMargin = tools.height;
		
		AdViewLayout.setIsClose(PrireZaConfig.isCloseAD);
		AdViewLayout adViewLayout = new AdViewLayout(activity, PrireZaConfig.adviewID, tools);
		activity.addContentView(adViewLayout, layoutParams);
	}

	@Override
	public void onDisplayAd() {
	}

	@Override
	public void onClickAd() {
	}

}
