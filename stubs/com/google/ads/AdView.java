// Stand-in for the old ad SDK's banner (com.google.ads), which no registry serves: a plain box
// with the word AD, the banner's size in dp, that loads nothing.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setWidth((int) (size.width * density));
		setHeight((int) (size.height * density));
		setGravity(Gravity.CENTER);
		setText("AD");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}

	/**
	 * Loads nothing in this stub, unlike the SDK, which requests an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
