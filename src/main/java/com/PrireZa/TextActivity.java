/*
 * Shows one fixed line of text as its whole content, with no listeners, so the text ad's path ends
 * here.
 */
package com.PrireZa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen that the text ad opens.
 */
public class TextActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("广告详情");
		setContentView(text);
	}
}
