/*
 * A GridView that measures to its full content height, showing all rows inside a scrolling parent.
 */
package com.seldato.pp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
		super(context);
	}

    public MyGridView(Context context, AttributeSet atts) {
        super(context, atts);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)   
	{   
	    // Shifted by two because a MeasureSpec keeps its mode in the top two bits.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, 
	            MeasureSpec.AT_MOST);   
	    super.onMeasure(widthMeasureSpec, expandSpec);   
	}
}
