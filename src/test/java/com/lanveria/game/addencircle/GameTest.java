package com.lanveria.game.addencircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * The game as a player meets it: Start's screens driven by taps, with frames drawn through the
 * renderer's root and a GL that ignores every call.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Every GL call returns null, so frames run without a GL context.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
	private ActivityController<Start> controller;
	private Start start;
	private GameRenderer gr;
	private Group root;

	@Before
	public void open() {
		// the sounds are short tones that play for 200 ms
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// Sound is a static, so each test starts with it on.
		M.setValue = true;
		launch();
	}

	private void launch() {
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		gr = start.mGR;
		root = gr.root;
	}

	private void frames(int n) {
		for (int k = 0; k < n; k++)
			root.draw(gl);
	}

	private void touch(int action, float x, float y) {
		// Maps world -1..1 to pixels with y flipped: on a 480 px wide screen, x 0.5 gives (0.25 +
		// 0.5) * 480 = 360, and y 1 is the top row.
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (x / 2 + 0.5f) * M.ScreenWidth,
				(0.5f - y / 2) * M.ScreenHieght, 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	private boolean ghostsFlying() {
		for (int i = 0; i < root.Xsize; i++)
			for (int j = 0; j < root.Ysize; j++)
				if (root.is_Left[i][j] || root.is_Right[i][j] || root.is_UP[i][j] || root.is_Down[i][j])
					return true;
		return false;
	}

	/** Lets the birds drop in, then the ghosts of the last tap fly out. */
	private void settle() {
		// Capped at 400 frames, so a screen that never settles ends the wait instead of hanging.
		for (int k = 0; k < 400 && (M.GameScreen == M.GameGoingStart || ghostsFlying()); k++)
			frames(1);
		frames(2);
	}

	private void tapBird(int i, int j) {
		tap(root.pos_img_x[i][j], root.pos_img_y[i][j]);
	}

	/** Taps the first bird of the lowest state until the level is won or lost. */
	private void playLevel() {
		settle();
		while (M.GameScreen == M.GamePlay) {
			int bi = -1, bj = -1;
			// Negative states mark empty cells and are skipped.
			for (int i = 0; i < root.Xsize; i++)
				for (int j = 0; j < root.Ysize; j++)
					if (root.bubble_state_check[i][j] >= 0
							&& (bi < 0 || root.bubble_state_check[i][j] < root.bubble_state_check[bi][bj])) {
						bi = i;
						bj = j;
					}
			tapBird(bi, bj);
			settle();
		}
	}

	private float nestX(int n) {
		// Three nests to a row: nest 4 is column 1, row 1, and nest 12 starts row 4.
		return -0.6f + (n % 3) * (0.18f + gr.mImg_nest.width());
	}

	private float nestY(int n) {
		return 0.6f - (n / 3) * (0.05f + gr.mImg_nest.Hieght());
	}

	private float panelButtonY() {
		// Panel buttons sit on the panel's bottom edge, half the panel's height down and raised by
		// half a button.
		return -gr.mTex_BGScreen.Hieght() / 2f + gr.mTex_menu[0].Hieght() / 2f;
	}

	private void back() {
		start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private Intent nextStarted() {
		return shadowOf(start).getNextStartedActivity();
	}

	private void toFirstLevel() {
		frames(1);
		tap(0, 0);
		assertEquals(M.GameMenu, M.GameScreen);
		tap(-0.4f, 0.6f);
		assertEquals(M.GameLevel, M.GameScreen);
		tap(nestX(0), nestY(0));
		assertEquals(M.GameGoingStart, M.GameScreen);
		assertEquals(1, gr.Level);
	}

	@Test
	public void everyLevelIsWonInTurnUpToTheEndScreen() {
		toFirstLevel();
		int total = 0;
		// Level 30 ends on its own completion screen, and every other level offers the next one.
		for (int level = 1; level <= 30; level++) {
			assertEquals(level, gr.Level);
			playLevel();
			assertEquals("level " + level, level == 30 ? M.GameComp30 : M.GameComp, M.GameScreen);
			// Winning a level opens the one after it.
			assertEquals(level + 1, gr.LevelOpen);
			total += gr.mScore;
			// The middle panel button goes on to the next level.
			if (level < 30)
				tap(0.04f, panelButtonY());
		}
		// The saved total is the sum of the level scores; -1 would mean nothing was saved.
		assertEquals(total, start.getSharedPreferences("X", Context.MODE_PRIVATE).getInt("mScore", -1));
		frames(101);
		// reset, on the left of the end panel, clears the total score
		tap(-gr.mTex_BGScreen.width() / 2f + gr.mImg_reset[0].width() / 2f - .02f, panelButtonY());
		assertEquals(0, start.getSharedPreferences("X", Context.MODE_PRIVATE).getInt("mScore", -1));
		tap(gr.mTex_BGScreen.width() / 2f - gr.mTex_menu[0].width() / 2f, panelButtonY());
		assertEquals(M.GameMenu, M.GameScreen);

		// a nest in the last row of a page opens its own level, on either page
		tap(-0.4f, 0.6f);
		tap(nestX(12), nestY(12));
		assertEquals(13, gr.Level);
		assertEquals(M.GameGoingStart, M.GameScreen);
		back();
		tap(-0.4f, 0.6f);
		// Page-down sits just above the bottom edge of the screen.
		tap(0, -1f + gr.mImg_pagedown.Hieght() - 0.02f);
		assertEquals(1, gr.levelscreen);
		// Page 0 holds levels 1 to 15, so nest 14 on page 1 is 14 + 1 + 15 = level 30.
		tap(nestX(14), nestY(14));
		assertEquals(30, gr.Level);

		// what was won stays when the game starts again
		controller.pause().stop().destroy();
		launch();
		// LevelOpen 31 means all 30 levels are still open after the restart.
		assertEquals(31, gr.LevelOpen);
	}

	/** Two birds of one chain, tapped before the ghosts meet, spend both touches on it. */
	private void loseLevel() {
		int i = 0, j = 0;
		// Walks the cells with j first, wrapping into the next i, until it finds a bird.
		while (root.bubble_state_check[i][j] < 0) {
			j = (j + 1) % root.Ysize;
			i += j == 0 ? 1 : 0;
		}
		// The next bird further along j in the same column.
		int below = j + 1;
		while (root.bubble_state_check[i][below] < 0)
			below++;
		tapBird(i, j);
		tapBird(i, below);
		// Level 2 gives two touches, and both are now spent.
		assertEquals(0, gr.TouchLeft);
		settle();
		assertEquals(M.GameOver, M.GameScreen);
	}

	@Test
	public void aLostLevelOffersRetryAndMenuAndPauseResumes() {
		toFirstLevel();
		playLevel();
		assertEquals(M.GameComp, M.GameScreen);
		tap(0.04f, panelButtonY());
		settle();
		assertEquals(2, gr.Level);
		loseLevel();
		tap(gr.mTex_BGScreen.width() / 2f - gr.mTex_menu[0].width() / 2f, panelButtonY());
		assertEquals(M.GameMenu, M.GameScreen);
		tap(-0.4f, 0.6f);
		tap(nestX(1), nestY(1));
		settle();
		loseLevel();
		tap(-gr.mTex_BGScreen.width() / 2f + gr.mTex_reply[0].width() / 3f - .01f, panelButtonY());
		assertEquals(M.GameGoingStart, M.GameScreen);
		// Retrying gives level 2's two touches back.
		assertEquals(2, gr.TouchLeft);
		settle();
		// The pause button sits near the top of the screen.
		tap(0, 0.74f);
		assertEquals(M.GamePause, M.GameScreen);
		tap(0.05f, panelButtonY());
		assertEquals(M.GamePlay, M.GameScreen);
		back();
		assertEquals(M.GamePause, M.GameScreen);
		tap(-gr.mTex_BGScreen.width() / 2f + gr.mTex_reply[0].width() / 2f, panelButtonY());
		assertEquals(M.GameGoingStart, M.GameScreen);
		settle();
		tap(0, 0.74f);
		tap(gr.mTex_BGScreen.width() / 2f - gr.mTex_menu[0].width() / 2f, panelButtonY());
		assertEquals(M.GameMenu, M.GameScreen);
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		frames(1);
		tap(0, 0);
		// help and back
		tap(0.1f, -0.4f);
		assertEquals(M.GameHelp, M.GameScreen);
		frames(1);
		// Help's back button is at the bottom right.
		tap(1f - gr.mTex_menu[0].width() / 2 - 0.02f, gr.mTex_menu[0].Hieght() - 1 - 0.02f);
		assertEquals(M.GameMenu, M.GameScreen);
		// the sound switch
		tap(0.2f, 0.3f);
		assertFalse(M.setValue);
		tap(0.2f, 0.3f);
		assertTrue(M.setValue);
		// locked levels are eggs, and a tap on one opens nothing
		tap(-0.4f, 0.6f);
		// Counted in an array so that the anonymous class can change it.
		int[] eggs = { 0 };
		gr.mImglevelegg = new SimplePlane(1, 1, 0.05f, 0.05f) {
			@Override
			public void drawPos(GL10 gl, float x, float y) {
				eggs[0]++;
			}
		};
		frames(1);
		// Only level 1 is open, so 14 of the page's 15 nests show eggs.
		assertEquals(14, eggs[0]);
		tap(nestX(1), nestY(1));
		assertEquals(M.GameLevel, M.GameScreen);
		back();
		// rate opens this game's store page
		tap(0.5f, -0.72f);
		assertEquals("market://details?id=com.lanveria.game.addencircle", nextStarted().getDataString());
		// more games opens List, and List's close button comes back to the menu
		tap(-0.6f, -0.1f);
		Intent list = nextStarted();
		assertEquals(List.class.getName(), list.getComponent().getClassName());
		List screen = Robolectric.buildActivity(List.class, list).setup().get();
		// Set to a screen other than the menu, so the test shows that the close button changes it.
		M.GameScreen = M.GameLevel;
		screen.findViewById(R.id.ImageButton01).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(M.GameMenu, M.GameScreen);
		// back on the menu opens the exit screen; its back button returns, its exit ends
		back();
		assertEquals(M.GameADD2, M.GameScreen);
		tap(0.55f, -0.7f);
		assertEquals(M.GameMenu, M.GameScreen);
		back();
		tap(-0.55f, -0.7f);
		assertTrue(start.isFinishing());
	}

	@Test
	public void settingsAreWrittenOnlyThroughAnActivity() {
		M.WriteSettings(start, "settings", "42");
		assertEquals("42", M.ReadSettings(start, "settings"));
		// A value written through the application context is not stored, so the read gives the
		// default "0".
		M.WriteSettings(start.getApplicationContext(), "other", "7");
		assertEquals("0", M.ReadSettings(start, "other"));
	}

	@Test
	public void bannerShowsOnlyOnSomeScreens() throws Exception {
		assertNotNull(start.adView.getParent());
		// hidden while the birds drop in, shown again on the splash
		M.GameScreen = M.GameGoingStart;
		// Visibility changes are posted to the UI thread, so the looper runs before the check.
		gr.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, start.adView.getVisibility());
		M.GameScreen = M.GameSplash;
		gr.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, start.adView.getVisibility());
	}
}
