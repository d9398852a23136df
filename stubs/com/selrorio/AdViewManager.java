// Stand-in for the ad mediation SDK's ration manager (com.selrorio), which no registry serves: it
// hands out the rations in turn and stops once every one has been tried without an ad shown.
package com.selrorio;

import com.selrorio.obj.Ration;

import java.util.List;

public class AdViewManager {
	private final List<Ration> rations;
	private int next = 0;
	private int tried = 0;

	AdViewManager(List<Ration> rations) {
		this.rations = rations;
	}

	Ration nextRation() {
		if (tried >= rations.size())
			return null;
		tried++;
		Ration ration = rations.get(next);
		next = (next + 1) % rations.size();
		return ration;
	}

	/**
	 * An adapter shows its ad: the count of rations tried without one starts again.
	 */
	public void resetRollover() {
		tried = 0;
	}
}
