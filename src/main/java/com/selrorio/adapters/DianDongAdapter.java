/*
 * Ad adapter for DianDong banners in the rotating AdViewLayout, using the same steps as the other
 * adapters. If the layout or its activity has been collected, handle returns and nothing is
 * scheduled. Otherwise it makes an AdView from ration.key, listens to it, posts it to the layout's
 * handler for display, and asks for a delayed rotation. Success and failure callbacks only log.
 */
package com.selrorio.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.selrorio.AdViewLayout;
import com.selrorio.AdViewTargeting;
import com.selrorio.obj.Extra;
import com.selrorio.obj.Ration;
import com.nd.diandong.AdListener;
import com.nd.diandong.AdView;

public class DianDongAdapter extends AdViewAdapter implements AdListener {
	private static final String TAG = "DianDong";

	public DianDongAdapter(AdViewLayout adViewLayout, Ration ration) {
		super(adViewLayout, ration);

	}

	@Override
	public void handle() {

		if (AdViewTargeting.getRunMode() == AdViewTargeting.RunMode.TEST) {
			Log.d("AdView SDK v1.7.2", "Into Youmi");
		}

		AdViewLayout adViewLayout = adViewLayoutReference.get();
		if (adViewLayout == null)
			return;

		Extra extra = adViewLayout.extra;

		Color.rgb(extra.bgRed, extra.bgGreen, extra.bgBlue);
		Color.rgb(extra.fgRed, extra.fgGreen, extra.fgBlue);

		Activity activity = adViewLayout.activityReference.get();
		// Without a live activity there is nothing to show the ad in, and no further rotation is
		// requested.
		if (activity == null)
			return;

		String appId = ration.key;

		AdView adView = new AdView((Activity) adViewLayout.getContext(),appId);
		adView.setAdListener(this);
		// The rollover is reset before the new view is posted, so this network is treated as the
		// one that served.
		adViewLayout.adViewManager.resetRollover();
		adViewLayout.handler.post(new AdViewLayout.ViewAdRunnable(adViewLayout, adView));
		adViewLayout.rotateThreadedDelayed();
	}

	@Override
	public void receiveSucceed() {
		Log.d(TAG, "接收广告成功！");
	}

	@Override
	public void receiveFailed() {
		Log.d(TAG, "接收广告失败！");
	}

}
