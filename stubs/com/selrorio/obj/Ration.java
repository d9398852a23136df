// Stand-in for the ad mediation SDK's ration (com.selrorio), which no registry serves: one ad
// network's turn, with the key that network is given.
package com.selrorio.obj;

public class Ration {
	public static final int ALLYES = 1, DIANDONG = 2;

	public final int type;
	public final String key;

	public Ration(int type, String key) {
		this.type = type;
		this.key = key;
	}
}
