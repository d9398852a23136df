// Stand-in for the ad mediation SDK's targeting settings (com.selrorio), which no registry
// serves: only the run mode, which is NORMAL.
package com.selrorio;

public class AdViewTargeting {
	public enum RunMode {
		NORMAL, TEST
	}

	private static RunMode runMode = RunMode.NORMAL;

	public static RunMode getRunMode() {
		return runMode;
	}
}
