// Stand-in for the points wall SDK's client (com.datouniao.AdPublisher), which no registry serves.
// It keeps the points balance in this process, starting at 0, and answers on the main thread as
// the SDK's server would. It has no offers, so nothing but AddAmount adds points.
package com.datouniao.AdPublisher;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class AppConnect {
	private static final String CURRENCY = "金币";
	private static float amount = 0;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AppConfig config;

	private AppConnect(AppConfig config) {
		this.config = config;
	}

	public static AppConnect getInstance(AppConfig config) {
		return new AppConnect(config);
	}

	public void GetAmount(final GetAmountNotifier notifier) {
		handler.post(new Runnable() {
			public void run() {
				notifier.GetAmountResponse(CURRENCY, amount);
			}
		});
	}

	public void SpendAmount(final int points, final SpendNotifier notifier) {
		handler.post(new Runnable() {
			public void run() {
				if (points > amount) {
					notifier.GetSpendResponseFailed("too few " + CURRENCY);
					return;
				}
				amount -= points;
				notifier.GetSpendResponse(CURRENCY, amount);
			}
		});
	}

	public void AddAmount(final int points, final AddNotifier notifier) {
		handler.post(new Runnable() {
			public void run() {
				amount += points;
				notifier.GetAddResponse(CURRENCY, amount);
			}
		});
	}

	public void ShowAdsOffers() {
		Toast.makeText(config.ctx, "no offers", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void finalize() {
		config = null;
		handler.removeCallbacksAndMessages(null);
	}
}
