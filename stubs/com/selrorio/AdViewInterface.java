// Stand-in for the ad mediation SDK's banner callbacks (com.selrorio), which no registry serves.
package com.selrorio;

public interface AdViewInterface {
	void onDisplayAd();

	void onClickAd();
}
