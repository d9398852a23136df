/*
 * Sets up a full-screen window that keeps the screen on, records the screen size in M, then shows
 * GameRenderer through a GLSurfaceView with a bottom-centred banner laid over it. Screen state
 * lives in M.GameScreen: onCreate starts it at the splash, the back key moves between screens, and
 * touches go straight to the renderer's root group. The lifecycle methods pause and resume both
 * the renderer and the view.
 */
package com.lanveria.game.addencircle;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.PrireZa.PrirezaADStar;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * The game's activity: a full-screen GL view drawn by GameRenderer, with a banner over it.
 */
public class Start extends Activity {
	GameRenderer mGR = null;
	AdView adView = null;
	private GLSurfaceView mGLView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Group turns touches into the -1..1 world with the screen's size.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		M.ScreenWidth = dm.widthPixels;
		M.ScreenHieght = dm.heightPixels;

		mGR = new GameRenderer(this);
		mGLView = new GLSurfaceView(this);
		mGLView.setRenderer(mGR);
		setContentView(mGLView);

		adView = new AdView(this, AdSize.BANNER, M.MY_AD_UNIT_ID);
		// addContentView lays the banner over the GL view instead of replacing it.
		addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest());

		M.GameScreen = M.GameSplash;
		PrirezaADStar.starADTow(this);
	}

	/**
	 * Touches are handled here on the UI thread, since their handlers open dialogs and activities.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGR.root.TouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		// Back moves from the menu to the exit screen, from play to pause, and from any other
		// screen to the menu.
		if (M.GameScreen == M.GameMenu) {
			M.GameScreen = M.GameADD2;
		} else if (M.GameScreen == M.GamePlay) {
			// As the pause button does.
			M.stop(this);
			M.GameScreen = M.GamePause;
		} else {
			M.GameScreen = M.GameMenu;
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGR.pause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		mGR.Resume();
	}
}
