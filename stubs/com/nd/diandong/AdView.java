// Stand-in for an ad network SDK's banner (com.nd.diandong), which no registry serves: a plain
// box with the word AD that loads nothing, so its listener is never called.
package com.nd.diandong;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Activity activity, String appId) {
		super(activity);
		setGravity(Gravity.CENTER);
		setText("AD");
		setBackgroundColor(Color.rgb(160, 60, 40));
	}

	public void setAdListener(AdListener listener) {
	}
}
