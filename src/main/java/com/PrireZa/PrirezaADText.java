/*
 * Shows one full-screen text view as its content, and a click on that text starts TextActivity, as
 * AdsTest checks.
 */
package com.PrireZa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A text ad: tapping its text opens TextActivity.
 */
public class PrirezaADText extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("点击查看详情");
		text.setOnClickListener(new TextClickListener(this));
		setContentView(text);
	}
}
