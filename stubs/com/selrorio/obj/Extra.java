// Stand-in for the ad mediation SDK's banner colours (com.selrorio), which no registry serves:
// white text on black.
package com.selrorio.obj;

public class Extra {
	public int bgRed = 0, bgGreen = 0, bgBlue = 0;
	public int fgRed = 255, fgGreen = 255, fgBlue = 255;
}
