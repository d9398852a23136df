// Stand-in for the ad mediation SDK's banner layout (com.selrorio), which no registry serves. It
// hands the rations of its key in turn to their network's adapter, one at the start and the next
// after each delay, and with setIsClose(true) shows a close button that offers to remove the ads.
package com.selrorio;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrorio.adapters.AdViewAdapter;
import com.selrorio.adapters.AllYesAdapter;
import com.selrorio.adapters.DianDongAdapter;
import com.selrorio.obj.Extra;
import com.selrorio.obj.Ration;
import com.selrorio.tools.Tools;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class AdViewLayout extends RelativeLayout {
	public static final int ROTATE_MILLIS = 30000;
	private static boolean isClose = false;

	public final WeakReference<Activity> activityReference;
	public final Extra extra = new Extra();
	public final AdViewManager adViewManager;
	public final Handler handler = new Handler(Looper.getMainLooper());
	private final Tools tools;
	private View adView = null;

	public static void setIsClose(boolean close) {
		isClose = close;
	}

	public AdViewLayout(Activity activity, String key, Tools tools) {
		super(activity);
		this.activityReference = new WeakReference<Activity>(activity);
		this.tools = tools;
		this.adViewManager = new AdViewManager(Arrays.asList(new Ration(Ration.ALLYES, key),
				new Ration(Ration.DIANDONG, key)));
		if (isClose)
			addCloseButton();
		rotateAd();
	}

	private void addCloseButton() {
		ImageView close = new ImageView(getContext());
		close.setImageDrawable(tools.getDrawable());
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tools.getJiFengButton(AdViewLayout.this, false, tools.title[0],
						tools.tooFewPointsMessage(), tools.buttonText[0], tools.buttonText[1]);
			}
		});
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_TOP);
		params.addRule(ALIGN_PARENT_RIGHT);
		addView(close, params);
	}

	public void rotateThreadedDelayed() {
		handler.postDelayed(new Runnable() {
			public void run() {
				rotateAd();
			}
		}, ROTATE_MILLIS);
	}

	private void rotateAd() {
		Ration ration = adViewManager.nextRation();
		if (ration == null)
			return;
		AdViewAdapter adapter = ration.type == Ration.ALLYES ? new AllYesAdapter(this, ration)
				: new DianDongAdapter(this, ration);
		adapter.handle();
	}

	/**
	 * Puts an ad view into the layout in place of the one before, under the close button.
	 */
	public static class ViewAdRunnable implements Runnable {
		private final AdViewLayout layout;
		private final View adView;

		public ViewAdRunnable(AdViewLayout layout, View adView) {
			this.layout = layout;
			this.adView = adView;
		}

		public void run() {
			layout.removeView(layout.adView);
			layout.adView = adView;
			layout.addView(adView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, layout.tools.height));
		}
	}
}
