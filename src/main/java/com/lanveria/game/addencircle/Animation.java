/*
 * Sprite motion state: set starts at scale 1; Update and Update2 move by velocity, reduce vy by
 * 0.05 or 0.01, and shrink scale by 0.02 per step.
 */
package com.lanveria.game.addencircle;

public class Animation {

	float x, y, vx, vy, scal;
	int star;

	void set(float _x, float _y, float _vx, float _vy, int _star) {
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		star = (Math.abs(_star));
		scal = 1;

	}

	void power() {
		x += vx;
		y += vy;
	}

	void Update() {
		x += vx;
		y += vy;
		vy -= 0.05f;
		scal -= 0.02f;
	}
	void Update2() {
		x += vx;
		y += vy;
		vy -= 0.01f;
		scal -= 0.02f;
	}
	void forSplash() {
		scal += vx;
		if (scal > 1.2) {
			vx = -0.3f;
		}
		if (scal < 0) {
			x = y = -100;
		}

	}

}
