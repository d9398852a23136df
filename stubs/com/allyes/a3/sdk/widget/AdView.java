// Stand-in for an ad network SDK's banner (com.allyes.a3.sdk), which no registry serves: a plain
// box with the word AD that loads nothing, so its listener is never called.
package com.allyes.a3.sdk.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.allyes.a3.sdk.base.AdListener;

public class AdView extends TextView {
	public AdView(Activity activity, String appId) {
		super(activity);
		setGravity(Gravity.CENTER);
		setText("AD");
		setBackgroundColor(Color.rgb(40, 80, 160));
	}

	public void setAdListener(AdListener listener) {
	}
}
