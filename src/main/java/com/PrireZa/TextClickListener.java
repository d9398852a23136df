/*
 * Opens TextActivity from the owning PrirezaADText screen when the view it is attached to is
 * clicked.
 */
package com.PrireZa;

import android.content.Intent;
import android.view.View;

class TextClickListener implements View.OnClickListener {
	final PrirezaADText owner;

	TextClickListener(final PrirezaADText owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View v) {
		this.owner.startActivity(new Intent(this.owner, TextActivity.class));
	}
}
