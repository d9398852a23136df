/*
 * Ad adapter that shows one AllYes banner in the rotating AdViewLayout. handle reads the layout
 * and its activity through weak references and gives up quietly if either is gone. It then builds
 * the banner with ration.key, posts it to the layout's handler to be shown, and schedules the next
 * rotation. The listener callbacks only log whether an ad arrived.
 */
package com.selrorio.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.selrorio.AdViewLayout;
import com.selrorio.AdViewTargeting;
import com.selrorio.obj.Extra;
import com.selrorio.obj.Ration;
import com.allyes.a3.sdk.base.AdListener;
import com.allyes.a3.sdk.base.StatusCode;
import com.allyes.a3.sdk.widget.AdView;

public class AllYesAdapter extends AdViewAdapter implements AdListener {//   如果要实现广告回调必须加上AdListener

	public AllYesAdapter(AdViewLayout adViewLayout, Ration ration) {
		super(adViewLayout, ration);

	}

	@Override
	public void handle() {

		if (AdViewTargeting.getRunMode() == AdViewTargeting.RunMode.TEST) {
			Log.d("AdView SDK v1.7.2", "Into Youmi");
		}

		// The layout is held weakly, so it may already have been collected; returning here skips
		// both showing an ad and scheduling the next rotation.
		AdViewLayout adViewLayout = adViewLayoutReference.get();
		if (adViewLayout == null) {
			return;
		}
		Extra extra = adViewLayout.extra;
		Color.rgb(extra.bgRed, extra.bgGreen, extra.bgBlue);
		Color.rgb(extra.fgRed, extra.fgGreen, extra.fgBlue);

		Activity activity = adViewLayout.activityReference.get();
		if (activity == null) {
			return;
		}

		// ration.key is the network's ad ID for this slot.
		AdView adView = new AdView((Activity) adViewLayout.getContext(),ration.key);
		adView.setAdListener(this);
		adViewLayout.adViewManager.resetRollover();
		// The view is added through the handler, so the work runs on the thread that owns the
		// layout and not on the caller's.
		adViewLayout.handler.post(new AdViewLayout.ViewAdRunnable(adViewLayout, adView));
		adViewLayout.rotateThreadedDelayed();
	}

	@Override
	public void onClick(String string) {

	}

	@Override
	public void onDismissScreen() {

	}

	@Override
	public void onReceiveAdStatus(AdView adView, StatusCode code) {
		// Only logs the result; a failed ad neither stops nor speeds up the rotation scheduled in
		// handle.
		if (code == StatusCode.SUCCESS)
			Log.d("AdView SDK v1.7.2", "receive Ad sucess!");
		else
			Log.d("AdView SDK v1.7.2", "receive Ad failed!");
	}
}
