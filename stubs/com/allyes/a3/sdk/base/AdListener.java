// Stand-in for an ad network SDK's listener (com.allyes.a3.sdk), which no registry serves.
package com.allyes.a3.sdk.base;

import com.allyes.a3.sdk.widget.AdView;

public interface AdListener {
	void onClick(String url);

	void onDismissScreen();

	void onReceiveAdStatus(AdView adView, StatusCode code);
}
