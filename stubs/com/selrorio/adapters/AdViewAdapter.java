// Stand-in for the ad mediation SDK's adapter base (com.selrorio), which no registry serves: an
// adapter shows its network's ad for one ration.
package com.selrorio.adapters;

import com.selrorio.AdViewLayout;
import com.selrorio.obj.Ration;

import java.lang.ref.WeakReference;

public abstract class AdViewAdapter {
	protected final WeakReference<AdViewLayout> adViewLayoutReference;
	protected final Ration ration;

	public AdViewAdapter(AdViewLayout adViewLayout, Ration ration) {
		this.adViewLayoutReference = new WeakReference<AdViewLayout>(adViewLayout);
		this.ration = ration;
	}

	public abstract void handle();
}
