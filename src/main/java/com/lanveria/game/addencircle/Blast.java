/*
 * Index plus byte counter; set also resets the counter to 5.
 */
package com.lanveria.game.addencircle;

public class Blast {
	int no;
	byte count;

	public Blast(int _no, int _clr) {
		no = _no;
		count = (byte) _clr;
	}

	public void set(int _no) {
		no = _no;
		count = 5;
	}
}
