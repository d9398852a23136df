/*
 * Shows a splash image from the assets with a grow-and-shrink animation, then after about two
 * seconds opens MoreGameActivity and finishes itself. onCreate builds the view and starts a
 * background thread on this activity. run counts down on that thread and launches the next screen.
 */
package com.lanveria;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

public class LogoActivity extends Activity implements Runnable{
	private ImageView imageView = null;
	private Bitmap logoBitmap = null;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        LinearLayout frameLayout = new LinearLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        
        layoutParams.gravity = Gravity.CENTER;
        // May be null if the asset cannot be opened; the view then shows only its white
        // background.
        logoBitmap = creatImage("splash.png");		
		imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.WHITE);
		imageView.setImageBitmap(logoBitmap);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(700);
		alphaAnimation.setRepeatCount(1);
		alphaAnimation.setRepeatMode(Animation.REVERSE);		
		// Scales from 1x to 1.5x around the view's centre. With one reversed repeat it grows for
		// 700 ms, then shrinks back, 1400 ms in all.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f,
				1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(700);
		scaleAnimation.setRepeatCount(1);
		scaleAnimation.setRepeatMode(Animation.REVERSE);
		imageView.startAnimation(scaleAnimation);
		addContentView(imageView, layoutParams);		
		
		new Thread(this).start();
    }
	 private Bitmap creatImage(String fileName ) {		
			Bitmap image = null;		
			AssetManager am = getResources().getAssets();		
			try {
				InputStream is = am.open(fileName);
				image = BitmapFactory.decodeStream(is);
				is.close();
				}
			catch (IOException e) {
				e.printStackTrace();
				}
			return image;
	 }

	@Override
	public void run() {
		
		// Twenty ticks of 100 ms give a delay of about two seconds. An interrupted sleep skips the
		// decrement, so the wait stretches by one tick.
		long time = 20;
		boolean isRun = true;
		while (isRun) {
			try {
				Thread.sleep(100);
				time--;
				if (time <= 0) {
					isRun = false;
					Intent nextActivity = new Intent(this, MoreGameActivity.class);
			        startActivity(nextActivity);	 
			        finish();
				}
			} catch (InterruptedException e) {
				
				e.printStackTrace();
			}
		}
	}

}
