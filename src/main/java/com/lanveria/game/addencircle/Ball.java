/*
 * Holds one ball's color plus check and animation state for callers.
 */
package com.lanveria.game.addencircle;

public class Ball {

	int color = 0;
	boolean isChecked = false;
	int animation = 0;
	int ballAni;

	public Ball(int _color) {
		color = _color;
	}
	void setBall(int _color) {
		color = _color;
	}

}
