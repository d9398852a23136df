/*
 * Runs a 5-by-6 grid touch puzzle drawn with OpenGL ES. Both draw(gl) and TouchEvent(event) switch
 * on M.GameScreen to pick a per-screen draw or handler method, and the handlers move between
 * screens by assigning M.GameScreen. A level starts with initGame, which loads the grid through
 * FillLevels; touching a cell either lowers its state or, at state 0, blasts it and launches four
 * ghost sprites along the axes, and checkcoll lets those sprites lower or chain-blast the cells
 * they cross. gameLogic, run from DrawGamePlay on each play frame, ends the level as lost or won
 * and saves progress to SharedPreferences. Grid state lives in parallel [Xsize][Ysize] arrays,
 * while shared counters such as Level, TouchLeft and mMenuSel live on the GameRenderer.
 */
package com.lanveria.game.addencircle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import com.PrireZa.PrirezaADStar;
import com.lanveria.ExtiGame;
import com.lanveria.MoreGameButton;

import javax.microedition.khronos.opengles.GL10;

/**
 * Extends Mesh so the renderer can call draw(gl) every frame. One instance keeps all per-level
 * grid state across levels, so initGame must run before any play screen is drawn.
 */
public class Group extends Mesh {
	/**
	 * Renderer that supplies textures, the random source and the Android context, and holds the
	 * shared counters (Level, LevelOpen, TouchLeft, YouTouch, mScore, mMenuSel) that this class
	 * both reads and writes.
	 */
	GameRenderer mGR = null;

	public Group(GameRenderer gr) {
		mGR = gr;
		// The arrays must exist before any draw or touch reaches the play code; initGame only
		// fills them. Field initializers at the end of the class run before this constructor body,
		// so Xsize and Ysize already hold 5 and 6 here.
		initVar();
	}

	/**
	 * Allocates every per-cell array at Xsize by Ysize. It is called only from the constructor, so
	 * the arrays are made once and later levels reuse them, relying on initGame to reset each one.
	 */
	public void initVar() {
		bubble_state_check = new int[Xsize][Ysize];
		bubble_gamecheck = new int[Xsize][Ysize];
		mBall = new Ball[Xsize][Ysize];
		poscount = new float[Xsize][Ysize];
		BlastCnt = new int[Xsize][Ysize];
		for (int i = 0; i < Xsize; i++) {
			for (int j = 0; j < Ysize; j++) {
				// Each cell gets its own Ball so that initGame can give every cell an independent
				// animation phase.
				mBall[i][j] = new Ball(0);
			}
		}
		pos_img_x = new float[Xsize][Ysize];
		pos_img_y = new float[Xsize][Ysize];
		is_blast = new boolean[Xsize][Ysize];
		pos_mid_x = new float[Xsize][Ysize];
		pos_mid_y = new float[Xsize][Ysize];
		moveLeft_X = new float[Xsize][Ysize];
		moveRight_X = new float[Xsize][Ysize];
		moveUP_X = new float[Xsize][Ysize];
		moveDown_X = new float[Xsize][Ysize];
		moveLeft_Y = new float[Xsize][Ysize];
		moveRight_Y = new float[Xsize][Ysize];
		moveUP_Y = new float[Xsize][Ysize];
		moveDown_Y = new float[Xsize][Ysize];
		blast = new float[Xsize][Ysize];
		is_Left = new boolean[Xsize][Ysize];
		is_Right = new boolean[Xsize][Ysize];
		is_UP = new boolean[Xsize][Ysize];
		is_Down = new boolean[Xsize][Ysize];
		blastcount = new int[Xsize][Ysize];
	}

	/**
	 * Resets one level. It clears per-cell drop, blast and direction state, picks a background,
	 * loads the level through FillLevels, then copies the grid into bubble_state_check and lays
	 * out the cell positions. Every caller then sets GameGoingStart, so the board always drops in
	 * after a reset.
	 */
	public void initGame() {
		Log.d("In it gamee", "In init Gameeeeee");
		for (int i = 0; i < Xsize; i++) {
			for (int j = 0; j < Ysize; j++) {

				// 0.6 is the drop-in start height. During GameGoingStart, DrawGamePlay lowers it
				// toward pos_img_y.
				poscount[i][j] = 0.6f;
				BlastCnt[i][j] = 0;
				is_UP[i][j] = false;
				is_Right[i][j] = false;
				is_Left[i][j] = false;
				is_Down[i][j] = false;

			}
		}
		// nextInt(5) gives 0 to 4. DrawGamePlay wraps this with % mImg_bg.length, while the menu,
		// level and help screens always use index 5.
		bgimg = mGR.mRand.nextInt(5);
		blinkcount = 0;
		// Distance a ghost sprite moves per frame in world units, where the screen spans -1 to 1.
		// A sprite crossing the full width takes about 50 frames.
		movespeed = 0.04f;
		// Must come before the copy loop below, because it sets tempLevel for the current Level.
		FillLevels();
		for (int i = 0; i < Xsize; i++) {
			for (int j = 0; j < Ysize; j++) {
				bubble_state_check[i][j] = tempLevel[i][j];
				// -1 makes Math.abs select blast frame 1 until the first blast step in
				// DrawGamePlay raises it to 0.
				blastcount[i][j] = -1;
				// Gives a random start phase of 0 to 99 so the birds do not animate in step.
				// Math.abs keeps the phase non-negative, because nextInt() % 100 can be negative.
				mBall[i][j].ballAni = Math.abs(mGR.mRand.nextInt() % 100);

				is_blast[i][j] = false;
				// The target for every cell is -1, so checkResult reports a win only when all
				// cells have been cleared.
				bubble_gamecheck[i][j] = -1;
				if (bubble_state_check[i][j] >= 0) {
					// x = -0.79 + i * (width + 0.013); with a width of 0.3, column i = 2 lands at
					// -0.164. The width is read from mTexBird[0][i] and the height from
					// mTexBird[0][j], so mTexBird[0] needs at least Ysize (6) entries.
					pos_img_x[i][j] = (i * (mGR.mTexBird[0][i].width() + 0.013f)) + (-0.79f);

					// y is 0.5 for row 0 and drops by one cell height plus 0.03 per row. Once play
					// starts, gameLogic recomputes both coordinates for live cells using a 0.015
					// horizontal gap.
					pos_img_y[i][j] = 0.5f - (j * (mGR.mTexBird[0][j].Hieght() + 0.03f));
				} else {

					pos_img_x[i][j] = (i * (mGR.mTexBird[0][i].width() + 0.013f)) + (-0.79f);

					pos_img_y[i][j] = 0.5f - (j * (mGR.mTexBird[0][j].Hieght() + 0.03f));

				}
			}
		}
	}

	/**
	 * For each level, sets the touch budget TouchLeft, a copy of it in tampTab that keeps its
	 * value while TouchLeft is counted down, and clears YouTouch and the score. It then loads the
	 * grid from M.transpose of that level's table. A Level outside 1 to 30 matches no case and
	 * leaves tempLevel and the touch counts unchanged. initGame indexes tempLevel as
	 * [Xsize][Ysize], so each table must yield at least 5 by 6 cells.
	 */
	public void FillLevels() {
		// The score restarts with each level; gameLogic adds it to the stored total only when the
		// level is completed.
		mGR.mScore = 0;
		switch (mGR.Level) {
		case 1:
			mGR.TouchLeft = 1;
			tampTab = 1;
			mGR.YouTouch = 0;
			// Level 1 allows a single touch, so its grid has to be cleared by one blast and the
			// chain that blast starts.
			tempLevel = (M.transpose(GameLevel.level1));
			break;
		case 2:
			mGR.TouchLeft = 2;
			tampTab = 2;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level2));
			break;
		case 3:
			mGR.TouchLeft = 4;
			tampTab = 4;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level3));
			break;
		case 4:
			mGR.TouchLeft = 2;
			tampTab = 2;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level4));
			break;
		case 5:
			mGR.TouchLeft = 4;
			tampTab = 4;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level5));
			break;
		case 6:
			mGR.TouchLeft = 3;
			tampTab = 3;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level6));
			break;
		case 7:
			mGR.TouchLeft = 4;
			tampTab = 4;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level7));
			break;
		case 8:
			mGR.TouchLeft = 2;
			tampTab = 2;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level8));
			break;
		case 9:
			mGR.TouchLeft = 3;
			tampTab = 3;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level9));
			break;
		case 10:
			mGR.TouchLeft = 5;
			tampTab = 5;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level10));
			break;
		case 11:
			mGR.TouchLeft = 4;
			tampTab = 4;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level11));
			break;
		case 12:
			mGR.TouchLeft = 4;
			tampTab = 4;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level12));
			break;
		case 13:
			mGR.TouchLeft = 6;
			tampTab = 6;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level13));
			break;
		case 14:
			mGR.TouchLeft = 2;
			tampTab = 2;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level14));
			break;
		case 15:
			mGR.TouchLeft = 5;
			tampTab = 5;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level15));
			break;
		case 16:
			mGR.TouchLeft = 2;
			tampTab = 2;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level16));
			break;
		case 17:
			mGR.TouchLeft = 3;
			tampTab = 3;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level17));
			break;
		case 18:
			mGR.TouchLeft = 4;
			tampTab = 4;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level18));
			break;
		case 19:
			mGR.TouchLeft = 4;
			tampTab = 4;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level19));
			break;
		case 20:
			mGR.TouchLeft = 5;
			tampTab = 5;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level20));
			break;
		case 21:
			mGR.TouchLeft = 5;
			tampTab = 5;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level21));
			break;
		case 22:
			mGR.TouchLeft = 3;
			tampTab = 3;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level22));
			break;
		case 23:
			mGR.TouchLeft = 4;
			tampTab = 4;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level23));
			break;
		case 24:
			mGR.TouchLeft = 4;
			tampTab = 4;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level24));
			break;
		case 25:
			mGR.TouchLeft = 6;
			tampTab = 6;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level25));
			break;
		case 26:
			mGR.TouchLeft = 3;
			tampTab = 3;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level26));
			break;

		case 27:
			mGR.TouchLeft = 5;
			tampTab = 5;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level27));
			break;
		case 28:
			mGR.TouchLeft = 3;
			tampTab = 3;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level28));
			break;
		case 29:
			mGR.TouchLeft = 4;
			tampTab = 4;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level29));
			break;
		case 30:
			mGR.TouchLeft = 3;
			tampTab = 3;
			mGR.YouTouch = 0;
			tempLevel = (M.transpose(GameLevel.level30));
			break;

		}
	}

	@Override
	public void draw(GL10 gl) {
		// Runs once per frame. All play-related screens share DrawGamePlay, which also draws the
		// pause and result panels over the board.
		switch (M.GameScreen) {
		case M.GameMenu:
			DrawMenu(gl);
			break;
		case M.GamePlay:
		case M.GamePause:
		case M.GameGoingStart:
		case M.GameComp:
		case M.GameOver:
		case M.GameComp30:
			DrawGamePlay(gl);
			break;
		case M.GameHelp:
		case M.GameAbout:
			DrawHelpOrAbt(gl);
			break;
		case M.GameADD:
			// Nothing is drawn for GameADD; the screen is switched straight back to the menu,
			// which is drawn from the next frame on.
			M.GameScreen = M.GameMenu;
			break;

		case M.GameSplash:
			mGR.mTex_Splash1.draw(gl);
			// Pulses the splash button. Scalx starts at 0 from the field default and grows by 0.03
			// per frame. After it passes 1.4 it shrinks until it falls below 0.9, so it then
			// swings between about 0.9 and 1.4.
			if (Scalx > 1.4f)
				Scaly = -0.03f;
			if (Scalx < .9f)
				Scaly = 0.03f;

			Scalx = Scalx + Scaly;
			mGR.mTex_menu[0].drawScal(gl, Scalx, Scalx, -0.5f, -0.7f);
			break;

		case M.GameLevel:
			DrawLevel(gl);
			break;
		case M.GameADD2:
			mGR.mImgBanner.draw(gl);
			break;
		}
	}

	public boolean TouchEvent(MotionEvent event) {
		// Routes each touch to the handler for the current screen. The method always returns true,
		// so every event is reported as consumed. GameGoingStart has no case, so touches made
		// during the drop-in are ignored.
		switch (M.GameScreen) {
		case M.GameMenu:
			HandleMenu(event);
			break;
		case M.GamePlay:
			HandleGame(event);
			break;
		case M.GamePause:
			HandlePause(event);
			break;
		case M.GameHelp:
		case M.GameAbout:
			HandleHelp(event);
			break;
		case M.GameComp:
		case M.GameOver:
			HandleGameoverPause(event);
			break;
		case M.GameLevel:
			HandleLevel(event);
			break;
		case M.GameComp30:
			HandleGameComp30(event);
			break;
		case M.GameADD:
			HandleADD(event);
			break;
		case M.GameADD2:
			HandleADD2(event);
			break;

		case M.GameSplash:
			// A release anywhere on the splash goes to the menu.
			if (event.getAction() == MotionEvent.ACTION_UP) {

				M.GameScreen = M.GameMenu;
			}
			break;
		}
		return true;

	}

	public void DrawAnimation(GL10 gl) {

	}

	// Click Menu
	boolean HandleMenu(MotionEvent event) {

		// On press, records the button under the finger in mMenuSel and in that button's own flag.
		// DrawMenu uses these to hide the normal image and show the pressed one. On release, the
		// code acts only if the finger is still over the same button, so sliding off a button
		// cancels it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Clears all flags first so that only the button under this press stays highlighted.
			// If hit boxes overlap, the test that comes later decides mMenuSel.
			mGR.mMenuSel = mGR.mPlaySel = mGR.mSoundsel = mGR.mAbtSel = mGR.mHelpSel = mGR.mExitSel = 0;
			// Hit box: half the texture size around the drawn position (-0.4, 0.6), widened on
			// every side by the 0.05 touch radius.
			if (CircRectsOverlap(-0.4f, 0.6f, mGR.mTex_Play[0].width() / 2f,
					mGR.mTex_Play[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = mGR.mPlaySel = 1;
			}
			if (CircRectsOverlap(
					0.2f,
					0.3f,
					mGR.mTex_soundON[0].width() / 2f,
					mGR.mTex_soundON[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = mGR.mSoundsel = 2;
			}
			if (CircRectsOverlap(0.35f, -0f, mGR.mTex_aboutus[0].width() / 2f,
					mGR.mTex_aboutus[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = mGR.mAbtSel = 3;
			}
			if (CircRectsOverlap(0.1f, -0.4f, mGR.mTex_help[0].width() / 2f,
					mGR.mTex_help[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = mGR.mHelpSel = 4;
			}
			if (CircRectsOverlap(-0.4f, -0.7f, mGR.mTex_exit[0].width() / 2f,
					mGR.mTex_exit[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = mGR.mExitSel = 5;
			}
			if (CircRectsOverlap(-0.6f, -0.1f, mGR.mTex_MoreGame.width() / 2f,
					mGR.mTex_MoreGame.Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 6;
			}
			if (CircRectsOverlap(0.5f, -0.72f, mGR.mTexRating[0].width() / 2f,
					mGR.mTexRating[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 7;
			}

		}
		// On release, the button chosen on press is tested again against the release position
		// before anything happens.
		if (event.getAction() == MotionEvent.ACTION_UP) {

			switch (mGR.mMenuSel) {
			case 1:
				if (CircRectsOverlap(-0.4f, 0.6f,
						mGR.mTex_Play[0].width() / 2f,
						mGR.mTex_Play[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					M.GameScreen = M.GameLevel;
				}
				break;
			case 2:

				if (CircRectsOverlap(0.2f, 0.3f,
						mGR.mTex_soundON[0].width() / 2f,
						mGR.mTex_soundON[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					// Flips M.setValue, which DrawMenu and DrawTextGame read to choose the sound
					// on or off image.
					M.setValue = !M.setValue;
				}
				break;

			case 3:
				if (CircRectsOverlap(0.35f, -0f,
						mGR.mTex_aboutus[0].width() / 2f,
						mGR.mTex_aboutus[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {

					// The about button calls intiMoreGameButton instead of switching to the
					// GameAbout screen.
					intiMoreGameButton();
				}
				break;
			case 4:
				if (CircRectsOverlap(0.1f, -0.4f,
						mGR.mTex_help[0].width() / 2f,
						mGR.mTex_help[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					M.GameScreen = M.GameHelp;
				}
				break;
			case 5:
				if (CircRectsOverlap(-0.4f, -0.72f,
						mGR.mTex_exit[0].width() / 2f,
						mGR.mTex_exit[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					// The screen is set back to the menu before the two exit helpers run.
					M.GameScreen = M.GameMenu;
					PrirezaADStar.finalizes();
					ExtiGame.extiGame();
				}
				break;
			case 6:
				if (CircRectsOverlap(-0.6f, -0.1f,
						mGR.mTex_MoreGame.width() / 2f,
						mGR.mTex_MoreGame.Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					mGR.mContext.startActivity(new Intent(mGR.mContext, List.class));
				}
			case 7:
				if (CircRectsOverlap(0.5f, -0.72f,
						mGR.mTexRating[0].width() / 2f,
						mGR.mTexRating[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					// Builds a market: URI from the name of the package this class belongs to, and
					// opens that store page.
					i.setData(Uri.parse("market://details?id="
							+ getClass().getPackage().getName()));
					mGR.mContext.startActivity(i);
				}

				break;
			}
			// Clears every selection so no pressed image stays on screen after the release.
			mGR.mMenuSel = mGR.mPlaySel = mGR.mSoundsel = mGR.mAbtSel = mGR.mHelpSel = mGR.mExitSel = 0;
		}
		return true;
	}

	/**
	 * Sets the type on MoreGameButton before building it, then calls init and buttonDown on a new
	 * instance each time this method runs.
	 */
	public void intiMoreGameButton() {
		MoreGameButton.setType(1);
		MoreGameButton mo = new MoreGameButton();
		mo.init();
		mo.buttonDown();
	}

	boolean HandleGame(MotionEvent event) {
		// On the play screen, a press highlights the pause or sound control and spends a touch on
		// the cell under the finger. A release pauses the game or toggles sound if it lands over
		// one of those controls.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(0.0f, 0.74f, mGR.mImg_Pause[0].width() / 2f,
					mGR.mImg_Pause[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 1;
			}
			if (CircRectsOverlap(0.0f, -1f + mGR.Img_youtouch.Hieght() - 0.03f,
					mGR.mImg_Pause[0].width() / 2f,
					mGR.mImg_Pause[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 2;
			}
			// Cells use a 0.02 touch radius, tighter than the 0.05 used for buttons, and nothing
			// is hit once TouchLeft reaches 0. The break leaves only the row loop, so a press that
			// overlaps cells in more than one column can hit one cell in each column.
			for (int i = 0; i < Xsize; i++) {
				for (int j = 0; j < Ysize; j++) {
					if (CircRectsOverlap(pos_img_x[i][j], pos_img_y[i][j],
							mGR.mTexBird[0][0].width() / 2f,
							mGR.mTexBird[0][0].Hieght() / 2f,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), .02f)
							&& mGR.TouchLeft != 0) {
						// A state-0 cell blasts: it becomes -1, scores 2, and starts all four
						// ghost sprites from its midpoint in pos_mid_x and pos_mid_y, which
						// gameLogic keeps up to date.
						if (bubble_state_check[i][j] == 0) {
							mGR.YouTouch++;
							isTouch = true;
							M.sound1(mGR.mContext, R.raw.birdblast);
							is_blast[i][j] = true;
							is_Left[i][j] = true;
							is_Right[i][j] = true;
							is_UP[i][j] = true;
							is_Down[i][j] = true;
							moveDown_X[i][j] = moveUP_X[i][j] = moveRight_X[i][j] = moveLeft_X[i][j] = pos_mid_x[i][j];
							moveDown_Y[i][j] = moveUP_Y[i][j] = moveRight_Y[i][j] = moveLeft_Y[i][j] = pos_mid_y[i][j];
							// Setting the cell to -1 before any sprite moves stops checkcoll from
							// hitting this cell with its own sprites, because checkcoll skips -1
							// cells.
							bubble_state_check[i][j] = -1;
							mGR.mScore += 2;
							mGR.TouchLeft--;
							break;
						}
						// A cell above 0 drops only one state per touch. For example, a state-2
						// cell needs two touches to reach 0 and a third to blast.
						if (bubble_state_check[i][j] > 0) {
							is_blast[i][j] = false;
							is_Left[i][j] = false;
							is_Right[i][j] = false;
							is_UP[i][j] = false;
							is_Down[i][j] = false;
							mGR.YouTouch++;
							bubble_state_check[i][j]--;
							M.sound1(mGR.mContext, R.raw.birdblast);
							mGR.TouchLeft--;
							break;
						}
					}
				}
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The release re-tests the pause and sound areas directly, whatever was selected on
			// press.
			if (CircRectsOverlap(0.0f, 0.74f, mGR.mImg_Pause[0].width() / 2f,
					mGR.mImg_Pause[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				M.stop(mGR.mContext);
				M.GameScreen = M.GamePause;
			}
			if (CircRectsOverlap(0.0f, -1f + mGR.Img_youtouch.Hieght() - 0.03f,
					mGR.Imgsoundicn[0].width() / 2f,
					mGR.Imgsoundicn[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				M.setValue = !M.setValue;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	/**
	 * Counts cells that match bubble_gamecheck, which holds -1 everywhere. A mismatch resets the
	 * count to 0 and stops that column, so 30 (Xsize * Ysize) is reached only when every cell
	 * matches. One live cell at [0][0] returns 24; one live cell at [4][5] returns 0.
	 */
	public int checkResult() {
		int res = 0;
		for (int i = 0; i < Xsize; i++) {

			for (int j = 0; j < Ysize; j++) {
				if (bubble_state_check[i][j] == bubble_gamecheck[i][j]) {
					res++;
				} else {
					res = 0;
					break;
				}

			}
		}
		return res;
	}

	/**
	 * Play update called from DrawGamePlay only on GamePlay. It picks an occasional blinking bird,
	 * refreshes cell positions, then decides whether the level is lost or won.
	 */
	void gameLogic() {

		// A new blink target is chosen every 100 frames. nextInt(Xsize - 1) and nextInt(Ysize - 1)
		// give columns 0 to 3 and rows 0 to 4. Resetting Eyecounts restarts the blink, and
		// DrawGamePlay ends it by moving the target to 100 once Eyecounts reaches 5.
		if (imgcount % 100 == 0) {
			eyemove_x = mGR.mRand.nextInt(Xsize - 1);
			eyemove_y = mGR.mRand.nextInt(Ysize - 1);
			Eyecounts = 0;

		}
		for (int i = 0; i < Xsize; i++) {

			for (int j = 0; j < Ysize; j++) {
				// Only live cells get new positions. Cleared cells keep their last coordinates,
				// where their blast animation is still drawn.
				if (bubble_state_check[i][j] >= 0) {
					pos_img_x[i][j] = -0.79f + (i * (mGR.mTexBird[0][i]
							.width() + 0.015f));
					pos_img_y[i][j] = 0.5f - (j * (mGR.mTexBird[0][j]
							.Hieght() + 0.03f));
					// pos_mid is the point that checkcoll tests sprites against, and the point
					// from which a blast launches its sprites.
					pos_mid_x[i][j] = (pos_img_x[i][j]);
					pos_mid_y[i][j] = (pos_img_y[i][j]);
				}
			}
		}
		// isGameOver stays true only if no cell has a sprite that is still active and inside the
		// -1 to 1 band on its axis of travel.
		boolean isGameOver = true;
		for (int i = 0; i < Xsize; i++) {

			for (int j = 0; j < Ysize; j++) {
				if ((moveLeft_X[i][j] > -1 && is_Left[i][j])
						|| (moveRight_X[i][j] < 1 && is_Right[i][j])
						|| (moveUP_Y[i][j] < 1 && is_UP[i][j])
						|| ((moveDown_Y[i][j] > -1 && is_Down[i][j]))) {
					isGameOver = false;
					break;
				}
			}
		}
		// A loss needs both no touches left and no sprite in flight, so a chain still travelling
		// after the last touch can still clear the board. The loss test runs first; the win test
		// is reached only when the loss test fails.
		if (isGameOver && (mGR.TouchLeft == 0)) {
	
			M.GameScreen = M.GameOver;
		} else if (checkResult() == (Xsize * Ysize)) {
			// Progress is kept in the private preferences file "X". mLevelOpen only ever rises,
			// and mScore adds up across levels.
			SharedPreferences pref = mGR.mContext.getSharedPreferences(
					"X", Context.MODE_PRIVATE);
			Editor edit = pref.edit();
			templevel = mGR.Level;
			++templevel;
			// Example: finishing level 4 with mLevelOpen stored as 4 writes 5. Replaying level 2
			// afterwards computes 3 and leaves 5 in place.
			if (templevel > pref.getInt("mLevelOpen", mGR.LevelOpen)) {
				mGR.LevelOpen = templevel;
				edit.putInt("mLevelOpen", mGR.LevelOpen);
			}
			// The stored total is read again before adding, so the new sum builds on the saved
			// value.
			mGR.mHscore = pref.getInt("mScore", mGR.mHscore);
			mGR.mHscore += mGR.mScore;
			edit.putInt("mScore", mGR.mHscore);
			// commit writes synchronously, so the data is stored before the screen changes and
			// gameLogic stops running.
			edit.commit();
			// Level 30 has its own screen, so the next-level step in HandleGameoverPause only ever
			// runs on levels below 30.
			if (mGR.Level == 30) {
				M.GameScreen = M.GameComp30;
			} else {
				M.GameScreen = M.GameComp; // level complete
			}

		}

	}

	/**
	 * Draws the board for every play-related screen. On GamePlay it runs gameLogic first; on
	 * GameGoingStart it animates the drop-in; on other screens it advances frame counters and the
	 * blast and sprite animations. It then draws the HUD and any pause or result panel on top.
	 */
	void DrawGamePlay(GL10 gl) {

		mGR.mImg_bg[(bgimg) % mGR.mImg_bg.length].draw(gl);
		if (M.GameScreen == M.GamePlay) {
			gameLogic();
		}
		if (M.GameScreen == M.GameGoingStart) {
			// Drop-in: each cell's poscount falls by a quarter of a bird height per frame,
			// starting at 0.6, until it reaches or passes its pos_img_y.
			for (int i = 0; i < Xsize; i++) {
				for (int j = 0; j < Ysize; j++) {
					if (poscount[i][j] > pos_img_y[i][j]) {
						poscount[i][j] -= (mGR.mTexBird[0][0].Hieght() / 4f);
						// Play begins once the lowest cell, [4][5], is within 0.15 of its target.
						// With a height of 0.2 its target is 0.5 - 5 * 0.23 = -0.65. It falls 0.05
						// per frame, so it passes -0.5 on the 23rd step.
						if (poscount[Xsize - 1][Ysize - 1] < pos_img_y[Xsize - 1][Ysize - 1] + 0.15f) {
							M.GameScreen = M.GamePlay;
						}
					}
					// During the drop-in, eye and beak overlays are drawn at poscount so they fall
					// with the body. State-3 cells get no overlay.
					if (bubble_state_check[i][j] >= 0) {
						EyePos();
						switch (bubble_state_check[i][j]) {
						case 0:
							mGR.mTexBird[(bubble_state_check[i][j])][0].drawPos(
									gl, pos_img_x[i][j], poscount[i][j]);
							break;
							
						case 1:
							mGR.mTexBird[(bubble_state_check[i][j])][0].drawPos(
									gl, pos_img_x[i][j], poscount[i][j]);
							break;
						case 2:
							mGR.mTexBird[(bubble_state_check[i][j])][0].drawPos(
									gl, pos_img_x[i][j], poscount[i][j]);
							break;
						case 3:
							mGR.mTexBird[(bubble_state_check[i][j])][0].drawPos(
									gl, pos_img_x[i][j], poscount[i][j]);
							break;

						}
						switch (bubble_state_check[i][j]) {
						case 0:
							mGR.mTexEyeBlink[0][0].drawPos(gl,
									pos_img_x[i][j], poscount[i][j]
											+ 0.02f);
							mGR.chonch[0][0].drawPos(gl, pos_img_x[i][j],
									poscount[i][j]
											- (mGR.chonch[0][0].Hieght() / 2f));
							break;
						case 1:
							mGR.mTexEyeBlink[1][0].drawPos(gl,
									pos_img_x[i][j], poscount[i][j]
											+ 0.02f);
							mGR.chonch[1][0].drawPos(gl, pos_img_x[i][j],
									poscount[i][j]
											- (mGR.chonch[1][0].Hieght() / 2f));
							break;
						case 2:
							mGR.mTexEyeBlink[2][0].drawPos(gl,
									pos_img_x[i][j], poscount[i][j]
											+ 0.02f);
							mGR.chonch[2][0].drawPos(gl, pos_img_x[i][j],
									poscount[i][j]
											- (mGR.chonch[2][0].Hieght() / 2f));
							break;
						}
					}
				}
			}
		} else {
			// imgcount drives every animation rate: ghost frames change every 5 frames, blink
			// steps every 6, and Chochcount every 2.
			++imgcount;
			if (imgcount % 5 == 0) {
				++gostcount;
			}
			if (imgcount % 6 == 0) {
				++Eyecounts;
			}
			if (imgcount % 2 == 0) {
				++Chochcount;
			}
			for (int i = 0; i < Xsize; i++) {
				for (int j = 0; j < Ysize; j++) {
					// A blasted cell plays 26 blast steps (BlastCnt 0 to 25). The steps only
					// advance after frame 20 and while the game is not paused, and the blast stops
					// being drawn after the last step.
					if (is_blast[i][j]) {

						if (BlastCnt[i][j] <= 25) {
							if (imgcount > 20 && M.GameScreen != M.GamePause) {
								// blastcount advances at BlastCnt 0, 5, 10, 15, 20 and 25, going
								// from -1 up to 5. This means mTex_blast and mTex_blast2 are
								// indexed up to 5.
								if (BlastCnt[i][j] % 5 == 0
										&& BlastCnt[i][j] != 1 && blastcount[i][j]  < 5) {
									++blastcount[i][j];
								}
								// blast moves the drawn eye down by 0.01 per step, about 0.26 over
								// the whole sequence.
								blast[i][j] = blast[i][j] - 0.010f;
								BlastCnt[i][j]++;
							}
							mGR.mTex_blast[Math.abs(blastcount[i][j])].drawPos(gl,
									pos_img_x[i][j], pos_img_y[i][j]);
							mGR.mTex_blast2[Math.abs(blastcount[i][j])].drawPos(gl,
									pos_img_x[i][j], pos_img_y[i][j]);

							mGR.mTexEyeBlink[0][0].drawPos(gl,
									pos_img_x[i][j], pos_img_y[i][j]
											+ blast[i][j]);
						}
						// Each active direction draws its sprite and moves it. The left sprite is
						// drawn before it moves, while the other three move first, so on screen
						// the left sprite is one step behind.
						if (is_Left[i][j]) {
							// gostcount % 4 cycles through four ghost frames, rotated 90 for left,
							// 270 for right, none for up and 180 for down.
							mGR.Imgghost[gostcount % 4]
									.drawRotetScal(gl, 0.68f, 1.5f, 90,
											moveLeft_X[i][j], moveLeft_Y[i][j]);

							moveLeft(i, j);
						}
						if (is_Right[i][j]) {
							MoveRight(i, j);

							mGR.Imgghost[gostcount % 4]
									.drawRotetScal(gl, 0.68f, 1.5f, 270,
											moveRight_X[i][j], moveRight_Y[i][j]);

						}
						if (is_UP[i][j]) {
							MoveUP(i, j);

							mGR.Imgghost[gostcount % 4]
									.drawPos(gl, moveUP_X[i][j],moveUP_Y[i][j]);
						}
						if (is_Down[i][j]) {
							MoveDown(i, j);

							mGR.Imgghost[gostcount % 4]
									.drawRotet(gl, 180, moveDown_X[i][j],
											moveDown_Y[i][j]);

						}
					}

					// Bird frame animation stops while paused. ballAni advances every fifth frame
					// and wraps to 0 after passing 100.
					if (M.GameScreen != M.GamePause) {
						if (bubble_state_check[i][j] >= 0) {
							if (mBall[i][j].ballAni > (100)) {
								mBall[i][j].ballAni = 0;
							}
							if (imgcount % 5 == 0) {
								++mBall[i][j].ballAni;
							}
							// imgcheck (0 to 5) selects the bird frame and, through EyePos, the
							// eye offsets. It is a shared field set just before each cell is
							// drawn; while paused it is not recomputed, so every cell reuses the
							// last value.
							imgcheck = mBall[i][j].ballAni % 6;
							EyePos();
						}
					}
					if (bubble_state_check[i][j] >= 0) {
						// Only state 3 moves the body by RedEyePos.
						if (bubble_state_check[i][j] ==3) {
							mGR.mTexBird[(bubble_state_check[i][j])][imgcheck]
									.drawPos(gl, pos_img_x[i][j],
											pos_img_y[i][j] + RedEyePos);
						} else {
							mGR.mTexBird[(bubble_state_check[i][j])][imgcheck]
									.drawPos(gl, pos_img_x[i][j],
											pos_img_y[i][j]);
						}
						// this For Eye Blink condition
						if (eyemove_x == i && eyemove_y == j) {
							DrawEyeBlink(gl);
							// After five blink steps (about 30 frames) the target moves to 100,
							// which matches no cell. The blink then stays off until gameLogic
							// picks a new cell.
							if (Eyecounts == 5) {
								eyemove_x = 100;
								eyemove_y = 100;
							}
						} else {

							// Cells that are not blinking get a still eye and beak. States 0 and 1
							// use RedEyePos, state 2 uses GreenEyePos, and state 3 gets no
							// overlay.
							switch (bubble_state_check[i][j]) {
							case 0:
								mGR.mTexEyeBlink[0][0].drawPos(gl,
										pos_img_x[i][j], pos_img_y[i][j]
												+ RedEyePos);
								mGR.chonch[0][0].drawPos(gl, pos_img_x[i][j]
										- 0.005f, pos_img_y[i][j]
										- (mGR.chonch[0][0].Hieght() / 2f)
										+ RedEyePos - 0.01f);
								break;
							case 1:
								mGR.mTexEyeBlink[1][0].drawPos(gl,
										pos_img_x[i][j], pos_img_y[i][j]
												+ RedEyePos);
								mGR.chonch[1][0].drawPos(gl,
										pos_img_x[i][j] - 0.001f,
										pos_img_y[i][j]
												- (mGR.chonch[1][0].Hieght() / 2f)
												+ RedEyePos - 0.01f);
								break;
							case 2:
								mGR.mTexEyeBlink[2][0].drawPos(gl,
										pos_img_x[i][j], pos_img_y[i][j]
												+ GreenEyePos);
								mGR.chonch[2][0].drawPos(gl,
										pos_img_x[i][j] - 0.001f,
										pos_img_y[i][j]
												- (mGR.chonch[2][0].Hieght() / 2f)
												+ GreenEyePos - 0.01f);
								break;

							}
						}
					}
				}
			}// for loop closed

		}

		// Draw Pause button and menu panel

		DrawTextGame(gl);

		// The pressed image is drawn over the normal pause button while HandleGame has mMenuSel at
		// 1.
		if (M.GameScreen == M.GamePlay) {
			mGR.mImg_Pause[0].drawPos(gl, -0.03f, 0.74f);
			if (mGR.mMenuSel == 1) {
				mGR.mImg_Pause[1].drawPos(gl, -0.03f, 0.74f);
			}

		}
		// Result panels are drawn after the board so they sit on top of it.
		if (M.GameScreen == M.GameComp || M.GameScreen == M.GameOver
				|| M.GameScreen == M.GameComp30) {
			if (M.GameScreen == M.GameComp30) {
				DrawOver30(gl);
			} else {
				DrawOver(gl);
			}

		}
		if (M.GameScreen == M.GamePause) {

			DrawPause(gl);

		}

	}

	/**
	 * Draws blink frame Eyecounts % 5 and beak frame Eyecounts % 2 for the cell at eyemove_x,
	 * eyemove_y. It calls the sound helper for that cell's state on every frame it runs.
	 * DrawGamePlay calls it only while that cell is live.
	 */
	public void DrawEyeBlink(GL10 gl) {
		if ((bubble_state_check[eyemove_x][eyemove_x]) != 0
				|| (bubble_state_check[eyemove_x][eyemove_y]) != 3) {
			System.out.println("Value of Bubble Chesk"
					+ bubble_state_check[eyemove_x][eyemove_x]);
		}
		if ((bubble_state_check[eyemove_x][eyemove_y]) == 0) {
			M.sound2(mGR.mContext, R.raw.bird0); 

		}
		if ((bubble_state_check[eyemove_x][eyemove_y]) == 1) {
			M.sound4(mGR.mContext, R.raw.bird1);

		}
		if ((bubble_state_check[eyemove_x][eyemove_y]) == 2) {

			M.sound5(mGR.mContext, R.raw.bird2);

		}

		if ((bubble_state_check[eyemove_x][eyemove_y]) == 0) {

			mGR.mTexEyeBlink[0][(Eyecounts % 5)]
					.drawPos(gl, pos_img_x[eyemove_x][eyemove_y],
							pos_img_y[eyemove_x][eyemove_y] + RedEyePos);
			mGR.chonch[0][Eyecounts % 2].drawPos(gl,
					pos_img_x[eyemove_x][eyemove_y] - 0.005f, pos_img_y[eyemove_x][eyemove_y]
							- (mGR.chonch[0][0].Hieght() / 2f) + RedEyePos);
		}
		if ((bubble_state_check[eyemove_x][eyemove_y]) == 1) {
			mGR.mTexEyeBlink[1][(Eyecounts % 5)]
					.drawPos(gl, pos_img_x[eyemove_x][eyemove_y],
							pos_img_y[eyemove_x][eyemove_y] + RedEyePos);
			mGR.chonch[1][Eyecounts % 2].drawPos(gl,
			pos_img_x[eyemove_x][eyemove_y] - 0.001f, pos_img_y[eyemove_x][eyemove_y]
							- (mGR.chonch[1][0].Hieght() / 2f) + RedEyePos);
		}
		if ((bubble_state_check[eyemove_x][eyemove_y]) == 2) {
			mGR.mTexEyeBlink[2][(Eyecounts % 5)]
					.drawPos(gl, pos_img_x[eyemove_x][eyemove_y],
							pos_img_y[eyemove_x][eyemove_y] + GreenEyePos);
			mGR.chonch[2][Eyecounts % 2].drawPos(gl,
					pos_img_x[eyemove_x][eyemove_y] - 0.001f, pos_img_y[eyemove_x][eyemove_y]
							- (mGR.chonch[2][0].Hieght() / 2f) + GreenEyePos);
		}
	}

	public void DrawTextGame(GL10 gl) {// DrawTextGame
		// HUD: score at the top left, touches left at the top right, touches used and the level
		// along the bottom, and the sound icon at the bottom centre with an off overlay when
		// M.setValue is false.
		if (M.GameScreen == M.GamePlay || M.GameScreen == M.GameGoingStart
				|| M.GameScreen == M.GamePause) {
			mGR.mTex_Score.drawPos(gl,
					(mGR.mTex_Score.width() / 2f) + (-1) - 0.15f, 0.74f);
			drawNumber(gl, mGR.mScore,
					(mGR.mTex_Score.width() / 2f) + (-1) + 0.16f, 0.74f);
			mGR.mImg_touchleft.drawPos(gl,
					1f - (mGR.mImg_touchleft.width()) + 0.13f, 0.74f);
			drawNumber(gl, mGR.TouchLeft,
					1f - (mGR.mImg_touchleft.width() / 2) + 0.2f, 0.747f);

			mGR.Img_youtouch.drawPos(
					gl,
					1f - (mGR.Img_youtouch.width()) + 0.02f,
					(mGR.Img_youtouch.Hieght()) + (-1) - 0.03f);
			drawNumber(gl, mGR.YouTouch,
					1f - (mGR.Img_youtouch.width() / 2) + 0.07f,
					(mGR.Img_youtouch.Hieght()) + (-1) - 0.03f);
			mGR.mTex_level.drawPos(gl,
					(mGR.mTex_level.width() / 2f) + (-1) - 0.15f,
					(mGR.Img_youtouch.Hieght()) + (-1) - 0.03f);
			drawNumber(gl, mGR.Level, (mGR.mTex_level.width() / 2f) + (-1)
					+ 0.16f, (mGR.Img_youtouch.Hieght()) + (-1) - 0.03f);
			mGR.Imgsoundicn[0].drawPos(gl, 0,
					(mGR.Img_youtouch.Hieght()) + (-1) - 0.03f);
			if (!M.setValue)
				mGR.Imgsoundicn[1].drawPos(gl, 0,
						(mGR.Img_youtouch.Hieght()) + (-1) - 0.03f);
		}

	}

	public void DrawOver30(GL10 gl) { // Congratulation screen after level 30
		// Panel edges taken from the background texture: Hieght is the top, Hieght2 the bottom,
		// and width the half width.
		float Hieght = 0f + mGR.mTex_BGScreen.Hieght() / 2f;
		float Hieght2 = 0f - mGR.mTex_BGScreen.Hieght() / 2f;
		float width = mGR.mTex_BGScreen.width() / 2f;
		// Count counts the frames spent on this screen. The star show runs for the first 100
		// frames, after which isCongr8s locks the screen onto the score panel.
		Count++;
		SharedPreferences pref = mGR.mContext.getSharedPreferences(
				"X", Context.MODE_PRIVATE);
		Editor edit = pref.edit();
		// The stored total is read on every frame, so the panel shows the saved value, including
		// the 0 written by the reset button.
		mGR.mHscore = pref.getInt("mScore", mGR.mHscore);
		edit.commit();
		mGR.mTex_BGScreen.draw(gl);
		if (Count < 100 && !isCongr8s) {
			// A new burst origin is picked each frame, with x in (-1, 1) and y in [0, 1).
			float x = mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat()
					: -mGR.mRand.nextFloat();
			float y = mGR.mRand.nextFloat();
			StarReset2(x, y);

			for (int i = 0; i < mGR.mAnimation.length; i++) {

				// Only particles within ±1.5 are drawn and updated. StarReset2 reuses particles
				// that have gone past ±1.
				if (mGR.mAnimation[i].x < 1.5 && mGR.mAnimation[i].x > -1.5
						&& mGR.mAnimation[i].y < 1.5
						&& mGR.mAnimation[i].y > -1.5) {
					if (mGR.mAnimation[i].scal > 0.0f) {
						mGR.mTexParticle[mGR.mAnimation[i].star].drawScal(gl,
								mGR.mAnimation[i].scal, mGR.mAnimation[i].scal,
								mGR.mAnimation[i].x, mGR.mAnimation[i].y);
					}
					mGR.mAnimation[i].Update2();

				}
			}

			mGR.mImg_Cong.drawPos(gl, 0, 0);
		} else {
			// Resetting Count and setting the latch keeps this branch running on every later frame
			// until HandleGameComp30 clears isCongr8s.
			Count = 0;
			isCongr8s = true;
			mGR.mTex_Score.drawPos(gl, 0f - (mGR.mTex_Score.width() / 2f)
					+ 0.22f, Hieght - mGR.mImg_Cong.Hieght() - 0.12f);
			drawNumber(gl, mGR.mScore, 0.17f, Hieght - mGR.mImg_Cong.Hieght()
					- 0.12f);

			mGR.mImg_highscore.drawPos(gl, 0f
					- (mGR.mImg_highscore.width() / 2f) + 0.05f, Hieght
					- mGR.mImg_Cong.Hieght() - 0.24f);
			drawNumber(gl, mGR.mHscore, 0.17f, Hieght - mGR.mImg_Cong.Hieght()
					- 0.24f);
			mGR.Img_youtouch.drawPos(gl, 0f
					- (mGR.Img_youtouch.width() / 2f) + 0.08f, Hieght
					- mGR.mImg_Cong.Hieght() - 0.34f);
			drawNumber(gl, mGR.YouTouch, 0.17f, Hieght
					- mGR.mImg_Cong.Hieght() - 0.34f);
			mGR.mTex_level.drawPos(gl, 0f - (mGR.mTex_level.width() / 2f)
					+ 0.215f, Hieght - mGR.mImg_Cong.Hieght() - 0.44f);
			drawNumber(gl, mGR.Level, 0.17f, Hieght - mGR.mImg_Cong.Hieght()
					- 0.44f);
			mGR.mTex_menu[0].drawPos(gl, 0f + width
					- (mGR.mTex_menu[0].width() / 2f), mGR.mTex_menu[1].Hieght() / 2f + Hieght2);

			mGR.mImg_reset[0].drawPos(gl,
					0f - width + (mGR.mImg_reset[0].width() / 2f) - .02f, mGR.mTex_menu[1].Hieght()
							/ 2f + Hieght2);
			switch (mGR.mMenuSel) {
			case 1:
				mGR.mTex_menu[1].drawPos(gl, 0f + width
						- (mGR.mTex_menu[0].width() / 2f), mGR.mTex_menu[1].Hieght() / 2f + Hieght2);

				break;
			case 2:

				mGR.mImg_reset[1].drawPos(gl, 0f - width
						+ (mGR.mImg_reset[0].width() / 2f) - .02f, mGR.mTex_menu[1].Hieght() / 2f + Hieght2);
				break;

			}
		}

	}

	/**
	 * Result panel for GameComp and GameOver. Replay and menu buttons are always shown. On
	 * completion it adds stats, a next-level button and a pulsing rating button; on a loss it
	 * shows the fail text with the level's touch budget.
	 */
	public void DrawOver(GL10 gl) {
		float width = mGR.mTex_BGScreen.width() / 2f;
		float Hieght2 = 0f - mGR.mTex_BGScreen.Hieght() / 2f;
		float Hieght = 0f + mGR.mTex_BGScreen.Hieght() / 2f;
		mGR.mTex_BGScreen.draw(gl);

		mGR.mTex_reply[0].drawPos(gl,
				0f - width + (mGR.mTex_reply[0].width() / 3f) - .01f,
				mGR.mTex_reply[0].Hieght() / 2f + Hieght2);
		mGR.mTex_menu[0].drawPos(gl, 0f + width
				- (mGR.mTex_menu[0].width() / 2f), mGR.mTex_reply[0].Hieght() / 2f + Hieght2);

		if (M.GameScreen == M.GameComp) {
			mGR.mTex_levlecomp.drawPos(gl, 0f, Hieght - (mGR.mTex_levlecomp.Hieght()/2));
			mGR.mTex_Score.drawPos(gl, 0f - (mGR.mTex_Score.width() / 2f)
					+ 0.22f, Hieght - mGR.mTex_levlecomp.Hieght() - 0.07f);
			drawNumber(gl, mGR.mScore, 0.17f, Hieght
					- mGR.mTex_levlecomp.Hieght() - 0.07f);
			mGR.mImg_highscore.drawPos(gl, 0f
					- (mGR.mImg_highscore.width() / 2f) + 0.05f, Hieght
					- mGR.mTex_levlecomp.Hieght() - 0.19f);
			drawNumber(gl, mGR.mHscore, 0.17f, Hieght
					- mGR.mTex_levlecomp.Hieght() - 0.19f);
			mGR.Img_youtouch.drawPos(gl, 0f
					- (mGR.Img_youtouch.width() / 2f) + 0.08f, Hieght
					- mGR.mTex_levlecomp.Hieght() - 0.29f);
			drawNumber(gl, mGR.YouTouch, 0.17f, Hieght
					- mGR.mTex_levlecomp.Hieght() - 0.29f);
			mGR.mTex_level.drawPos(gl, 0f - (mGR.mTex_level.width() / 2f)
					+ 0.215f, Hieght - mGR.mTex_levlecomp.Hieght() - 0.39f);
			drawNumber(gl, mGR.Level, 0.17f, Hieght
					- mGR.mTex_levlecomp.Hieght() - 0.39f);
			mGR.mTex_NextLevel[0].drawPos(gl, 0.04f,mGR.mTex_NextLevel[0].Hieght() / 2f + Hieght2);

			// Scalx is shared with the splash and menu pulses. Here it swings between about 0.8
			// and 1.4 in steps of 0.04, so when arriving from another screen it first steps back
			// into that range.
			if (Scalx > 1.4f)
				Scaly = -0.04f;
			if (Scalx < .8f)
				Scaly = 0.04f;

			Scalx = Scalx + Scaly;
			mGR.mTexRating[0].drawScal(gl, Scalx, Scalx, 0f, Hieght2 - mGR.mTexRating[0].Hieght()*2f);

		} 
		if (M.GameScreen == M.GameOver) {
			mGR.mTex_Gameover.drawPos(gl, 0, Hieght - (mGR.mTex_Gameover.Hieght()/2));
			mGR.mImg_FailDisplay.drawPos(gl, 0, Hieght
					- mGR.mTex_Gameover.Hieght() - 0.27f);
			// tampTab holds the level's starting TouchLeft, because a loss only happens once
			// TouchLeft has been counted down to 0.
			drawNumber(gl, tampTab, (mGR.mImg_FailDisplay
					.width() / 4f) + 0f - 0.16f, Hieght
					- mGR.mTex_Gameover.Hieght() - 0.365f);
		}

		// These mMenuSel values match those set by HandleGameoverPause: 1 replay, 2 menu, 3 next,
		// 4 rating.
		switch (mGR.mMenuSel) {
		case 1:

			mGR.mTex_reply[1].drawPos(gl,
					0f - width + (mGR.mTex_reply[0].width() / 3f) - .01f,
					mGR.mTex_reply[0].Hieght() / 2f + Hieght2);
			
			break;
		case 2:
			mGR.mTex_menu[1].drawPos(gl, 0f + width
					- (mGR.mTex_menu[0].width() / 2f), mGR.mTex_menu[0].Hieght() / 2f + Hieght2);
			break;
		case 3:
			mGR.mTex_NextLevel[1].drawPos(gl, 0.04f,
					mGR.mTex_NextLevel[0].Hieght() / 2f + Hieght2);
			break;
		case 4:

			mGR.mTexRating[1].drawPos(gl, 0f, Hieght2 - mGR.mTexRating[0].Hieght()*2f);
			break;
		}

	}

	public void DrawPause(GL10 gl) {
		// The button row is centred half a button height above the panel's bottom edge.
		// HandlePause uses the same formula, so the drawing and the hit areas must be changed
		// together.
		float Hieght = 0f - mGR.mTex_BGScreen.Hieght() / 2f
				+ mGR.mTex_menu[0].Hieght() / 2f;
		float width = mGR.mTex_BGScreen.width() / 2f;
		mGR.mTex_BGScreen.draw(gl);
		mGR.mTex_gamepause.draw(gl);
		mGR.mTex_reply[0].drawPos(gl, 0f - width
				+ (mGR.mTex_reply[0].width() / 2f), Hieght);
		mGR.mImg_play[0].drawPos(gl, 0.05f, Hieght);
		mGR.mTex_menu[0].drawPos(gl, 0f + width
				- (mGR.mTex_menu[0].width() / 2f), Hieght);

		switch (mGR.mMenuSel) {
		case 1:
			mGR.mTex_reply[1].drawPos(gl, 0f - width
					+ (mGR.mTex_reply[0].width() / 2f), Hieght);
			break;
		case 2:
			mGR.mImg_play[1].drawPos(gl, 0.05f, Hieght);
			break;
		case 3:
			mGR.mTex_menu[1].drawPos(gl, 0f + width
					- (mGR.mTex_menu[0].width() / 2f), Hieght);
			break;

		}
	}

	// Pause Move
	boolean HandlePause(MotionEvent event) {
		// Uses the same layout values as DrawPause.
		float Hieght = 0f - mGR.mTex_BGScreen.Hieght() / 2f
				+ mGR.mTex_menu[0].Hieght() / 2f;
		float width = mGR.mTex_BGScreen.width() / 2f;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(0f - width
					+ (mGR.mTex_reply[0].width() / 2f),
					Hieght, mGR.mTex_reply[0].width() / 2f,
					mGR.mTex_reply[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 1;
			}
			if (CircRectsOverlap(0.05f, Hieght,
					mGR.mTex_Play[0].width() / 2f,
					mGR.mTex_Play[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 2;

			}

			if (CircRectsOverlap(0f + width
					- (mGR.mTex_menu[0].width() / 2f), Hieght,
					mGR.mTex_menu[0].width() / 2f,
					mGR.mTex_menu[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 3;
			}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {

			if (CircRectsOverlap(0f - width
					+ (mGR.mTex_reply[0].width() / 2f),
					Hieght, mGR.mTex_reply[0].width() / 2f,
					mGR.mTex_reply[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				// Replay reloads the level from scratch, clearing the score and touch counts.
				initGame();
				M.GameScreen = M.GameGoingStart;
			}

			if (CircRectsOverlap(0.05f, Hieght,
					mGR.mTex_Play[0].width() / 2f,
					mGR.mTex_Play[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				// Resume leaves all grid and sprite state as it was. Movement and blast steps
				// continue because they only check for the pause screen.
				M.GameScreen = M.GamePlay;

			}

			if (CircRectsOverlap(0f + width
					- (mGR.mTex_menu[0].width() / 2f), Hieght,
					mGR.mTex_menu[0].width() / 2f,
					mGR.mTex_menu[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {

				M.GameScreen = M.GameMenu;

			}

			mGR.mMenuSel = 0;
		}

		return true;

	}

	// Level select
	boolean HandleLevel(MotionEvent event) {
		// Grid spacing is one nest width plus 0.18 across and one nest height plus 0.05 down,
		// matching DrawLevel.
		float width = 0.18f + mGR.mImg_nest.width();
		float Hieght = 0.05f + mGR.mImg_nest.Hieght();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mGR.mMenuSel = 0;
			// There are 15 nests per page in 3 columns and 5 rows; nest i sits at column i % 3,
			// row i / 3. Example: i = 7 on page 1 is column 1, row 2, and selects level 23.
			for (int i = 0; i < 15; i++) {
				if (CircRectsOverlap(-0.6f + ((i % 3) * width), 0.6f
						- ((i / 3) * Hieght), mGR.mImg_nest.width() / 2f,
						mGR.mImg_nest.Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					if (mGR.levelscreen == 1)
						mGR.Level = i + 1 + 15;
					else
						mGR.Level = i + 1;
					// Level is assigned even when the nest is locked; only the start is skipped.
					// An unlocked level starts on press, not on release.
					if (mGR.LevelOpen >= mGR.Level) {
						initGame();

						M.GameScreen = M.GameGoingStart;
					}
				}
			}

			if (CircRectsOverlap(0f, -1f
					+ (mGR.mImg_pagedown.Hieght()) - 0.02f,
					mGR.mImg_pagedown.width() / 2f,
					mGR.mImg_pagedown.Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				// levelscreen switches between page 0 (levels 1 to 15) and page 1 (levels 16 to
				// 30).
				if (mGR.levelscreen == 1)
					mGR.levelscreen = 0;
				else {
					mGR.levelscreen = 1;
				}
			}

			if (CircRectsOverlap(1f - (mGR.mTex_menu[0].width() / 2)
					- 0.03f, mGR.mTex_menu[0].Hieght() + (-1),
					mGR.mTex_menu[0].width() / 2f,
					mGR.mTex_menu[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 1;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {

			if (CircRectsOverlap(1f - (mGR.mTex_menu[0].width() / 2)
					- 0.03f, mGR.mTex_menu[0].Hieght() + (-1),
					mGR.mTex_menu[0].width() / 2f,
					mGR.mTex_menu[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				M.GameScreen = M.GameMenu;
			}

			mGR.mMenuSel = 0;
		}
		return true;

	}

	boolean HandleGameComp30(MotionEvent event) {

		// The button positions must match those drawn by DrawOver30.
		float width = mGR.mTex_BGScreen.width() / 2f;
		float Hieght2 = 0f - mGR.mTex_BGScreen.Hieght() / 2f;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mGR.mMenuSel = 0;
			
			if (CircRectsOverlap(0f + width
					- (mGR.mTex_menu[0].width() / 2f),
					Hieght2 + (mGR.mTex_menu[0].Hieght() / 2f),
					mGR.mTex_menu[0].width() / 2f,
					mGR.mTex_menu[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 1;
			}
			if (CircRectsOverlap(
					0f - width + (mGR.mImg_reset[0].width() / 2f) - .02f,
					Hieght2 + (mGR.mImg_reset[0].Hieght() / 2f),
					mGR.mImg_reset[0].width() / 2f,
					mGR.mImg_reset[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 2;
			}

		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (CircRectsOverlap(
					0f - width + (mGR.mImg_reset[0].width() / 2f) - .02f,
					Hieght2 + (mGR.mImg_reset[0].Hieght() / 2f),
					mGR.mImg_reset[0].width() / 2f,
					mGR.mImg_reset[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				SharedPreferences pref = mGR.mContext.getSharedPreferences(
						"X", Context.MODE_PRIVATE);
				Editor edit = pref.edit();
				// Writes 0 as the stored total, and clearing isCongr8s replays the star show.
				edit.putInt("mScore", 0);
				edit.commit();
				isCongr8s = false;
			}

			if (CircRectsOverlap(0f + width
					- (mGR.mTex_menu[0].width() / 2f),
					Hieght2 + (mGR.mTex_menu[0].Hieght() / 2f),
					mGR.mTex_menu[0].width() / 2f,
					mGR.mTex_menu[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				M.GameScreen = M.GameMenu;
				// Clearing the latch here means the star show plays again the next time level 30
				// is finished.
				isCongr8s = false;
			}
			mGR.mMenuSel = 0;
		}

		return true;
	}

	// Click Handle Game over and Pause
	boolean HandleGameoverPause(MotionEvent event) {

		// The buttons must match the positions drawn by DrawOver. The next-level and rating areas
		// exist only on GameComp.
		float width = mGR.mTex_BGScreen.width() / 2f;
		float Hieght2 = 0f - mGR.mTex_BGScreen.Hieght() / 2f;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(0f - width
					+ (mGR.mTex_reply[0].width() / 3f) - .01f,
					Hieght2 + (mGR.mTex_reply[0].Hieght() / 2f),
					mGR.mTex_reply[0].width() / 2f,
					mGR.mTex_reply[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 1;
			}
			if (CircRectsOverlap(0f + width
					- (mGR.mTex_menu[0].width() / 2f),
					Hieght2 + (mGR.mTex_reply[0].Hieght() / 2f),
					mGR.mTex_menu[0].width() / 2f,
					mGR.mTex_menu[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 2;
			}
			if (M.GameScreen == M.GameComp) {
				if (CircRectsOverlap(
						0.04f,
						Hieght2
								+ (mGR.mTex_NextLevel[0].Hieght() / 2f),
						mGR.mTex_menu[0].width() / 2f,
						mGR.mTex_menu[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					mGR.mMenuSel = 3;
				}
				if (CircRectsOverlap(0f,
						Hieght2 - mGR.mTexRating[0].Hieght() * 2f,
						mGR.mTexRating[0].width() / 2f,
						mGR.mTexRating[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					mGR.mMenuSel = 4;
				}

			}

		}
		if (event.getAction() == MotionEvent.ACTION_UP) {

			switch (mGR.mMenuSel) {
			case 1:
				if (CircRectsOverlap(0f - width
						+ (mGR.mTex_reply[0].width() / 3f) - .01f,
						Hieght2
								+ (mGR.mTex_reply[0].Hieght() / 2f),
						mGR.mTex_reply[0].width() / 2f,
						mGR.mTex_reply[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {

					initGame();

					M.GameScreen = M.GameGoingStart;
				}

				break;

			case 2:
				if (CircRectsOverlap(0f + width
						- (mGR.mTex_menu[0].width() / 2f),
						Hieght2
								+ (mGR.mTex_reply[0].Hieght() / 2f),
						mGR.mTex_menu[0].width() / 2f,
						mGR.mTex_menu[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {

					M.GameScreen = M.GameMenu;

				}

				break;

			case 3:
				if (M.GameScreen == M.GameComp) {
					if (CircRectsOverlap(
							0.04f,
							Hieght2
									+ (mGR.mTex_NextLevel[0]
											.Hieght() / 2f),
							mGR.mTex_menu[0].width() / 2f,
							mGR.mTex_menu[0].Hieght() / 2f,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), .05f)) {
						// Level goes up before initGame so that FillLevels loads the next table.
						// GameComp is shown only below level 30, so Level stays within 1 to 30.
						mGR.Level++;
						initGame();
						M.GameScreen = M.GameGoingStart;
					}
				}
				break;
			// Unlike the other cases, the rating choice acts on release without testing the
			// position again.
			case 4:
				Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id="
                        + getClass().getPackage().getName()));
                mGR.mContext.startActivity(i);
				break;
			}
			mGR.mMenuSel = 0;
		}

		return true;
	}

	// Help
	boolean HandleHelp(MotionEvent event) {
		// The only control is the menu button at the bottom right, drawn by DrawHelpOrAbt at the
		// same place.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mGR.mMenuSel = 0;

			if (CircRectsOverlap(1f
					- (mGR.mTex_menu[0].width() / 2) - 0.02f, mGR.mTex_menu[0]
					.Hieght()
					+ (-1) - 0.02f, mGR.mTex_menu[0].width() / 2f,
					mGR.mTex_menu[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				mGR.mMenuSel = 1;
			}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {

			if (CircRectsOverlap(1f
					- (mGR.mTex_menu[0].width() / 2) - 0.02f, mGR.mTex_menu[0]
					.Hieght()
					+ (-1) - 0.02f, mGR.mTex_menu[0].width() / 2f,
					mGR.mTex_menu[0].Hieght() / 2f,
					screen2worldX(event.getX()),
					screen2worldY(event.getY()), .05f)) {
				M.GameScreen = M.GameMenu;
			}

			mGR.mMenuSel = 0;
		}

		return true;
	}

	/**
	 * Moves the left sprite of cell (i, j) by movespeed until it is a full mTex_move width past
	 * the left edge, checking for hits after each step. The flag is then cleared so DrawGamePlay
	 * stops drawing the sprite. Nothing moves while paused.
	 */
	public void moveLeft(int i, int j) {
		if (M.GameScreen == M.GamePause)
			return;
		else {
			if (moveLeft_X[i][j] > (-1f - mGR.mTex_move.width())) {
				moveLeft_X[i][j] -= movespeed;
				checkcoll(i, j);
			} else {
				is_Left[i][j] = false;
			}
		}

	}

	/**
	 * Mirror of moveLeft toward the right edge plus one mTex_move width.
	 */
	public void MoveRight(int i, int j) {
		if (M.GameScreen == M.GamePause)
			return;
		else {
			if (moveRight_X[i][j] < (1f + mGR.mTex_move.width())) {

				moveRight_X[i][j] += movespeed;
				checkcoll(i, j);
			} else {
				is_Right[i][j] = false;

			}

		}
	}

	/**
	 * Moves the up sprite until it is one mTex_move height above the top edge.
	 */
	public void MoveUP(int i, int j) {
		if (M.GameScreen == M.GamePause)
			return;
		else {
			if (moveUP_Y[i][j] < (1f + mGR.mTex_move.Hieght())) {

				moveUP_Y[i][j] += movespeed;
				checkcoll(i, j);

			} else {
				is_UP[i][j] = false;

			}
		}
	}

	/**
	 * Moves the down sprite until it is one mTex_move height below the bottom edge.
	 */
	public void MoveDown(int i, int j) {
		if (M.GameScreen == M.GamePause)
			return;
		else {
			if ((moveDown_Y[i][j] >= (-1f - mGR.mTex_move.Hieght()))) {

				moveDown_Y[i][j] -= movespeed;
				checkcoll(i, j);
			} else {

				is_Down[i][j] = false;

			}
		}
	}

	/**
	 * Tests every active sprite of cell (i, j) against the midpoint of each live cell, not only
	 * the sprite that just moved. Sprites and cells both use radius 0.05, so a hit means their
	 * centres are less than 0.1 apart. A hit on a state-0 cell chain-blasts it; a hit on a higher
	 * state lowers it by one. Either way the sprite that hit is stopped, so each sprite affects at
	 * most one cell.
	 */
	public void checkcoll(int i, int j) {
		for (int l = 0; l < Xsize; l++) {
			for (int m = 0; m < Ysize; m++) {
				// -1 cells are skipped, and this includes the sprite's own source cell.
				if (bubble_state_check[l][m] == -1) {
					continue;
				} else {
					if (is_Left[i][j]
							&& CirCir(moveLeft_X[i][j], moveLeft_Y[i][j],.05f,
									pos_mid_x[l][m], pos_mid_y[l][m],.05f)) {

						if (bubble_state_check[l][m] == 0) {
							M.sound1(mGR.mContext, R.raw.birdblast);

							// The new blast's sprites start at the midpoint of the cell that was
							// hit. blast is reset so that cell's eye-drop animation starts from 0.
							moveDown_X[l][m] = moveUP_X[l][m] = moveRight_X[l][m] = moveLeft_X[l][m] = pos_mid_x[l][m];
							moveDown_Y[l][m] = moveUP_Y[l][m] = moveRight_Y[l][m] = moveLeft_Y[l][m] = pos_mid_y[l][m];
							bubble_state_check[l][m] = -1;
							is_blast[l][m] = true;
							is_Left[l][m] = true;
							is_Right[l][m] = true;
							is_UP[l][m] = true;
							is_Down[l][m] = true;
							is_Left[i][j] = false;
							blast[l][m] = 0.0f;
							mGR.mScore +=( 1);
							 break;
						} else {

							is_Left[i][j] = false;
							// A hit on a cell above 0 lowers it by one and stops the left sprite,
							// without changing the score.
							bubble_state_check[l][m] = (bubble_state_check[l][m] - 1);

							 break;
						}
					} else if (is_Right[i][j]
							&& CirCir(moveRight_X[i][j], moveRight_Y[i][j], .05f, pos_mid_x[l][m],pos_mid_y[l][m],.05f)) {

						if (bubble_state_check[l][m] == 0) {
							M.sound1(mGR.mContext, R.raw.birdblast);
							moveDown_X[l][m] = moveUP_X[l][m] = moveRight_X[l][m] = moveLeft_X[l][m] = pos_mid_x[l][m];
							moveDown_Y[l][m] = moveUP_Y[l][m] = moveRight_Y[l][m] = moveLeft_Y[l][m] = pos_mid_y[l][m];
							// A chain blast scores 1, compared with 2 for a blast started by a
							// touch.
							bubble_state_check[l][m] = -1;
							is_blast[l][m] = true;
							is_Left[l][m] = true;
							is_Right[l][m] = true;
							is_UP[l][m] = true;
							is_Down[l][m] = true;
							is_Right[i][j] = false;
							blast[l][m] = 0.0f;
							mGR.mScore +=(1);
							break;
						} else {

							is_Right[i][j] = false;

							bubble_state_check[l][m] = (bubble_state_check[l][m] - 1);

							// Unlike the left path, this decrement also adds 1 to the score, as do
							// the up and down paths.
							mGR.mScore +=(1);

							break;
						}
					} else if (is_UP[i][j]
							&& CirCir(moveUP_X[i][j], moveUP_Y[i][j], .05f, pos_mid_x[l][m],pos_mid_y[l][m],.05f)) {

						if (bubble_state_check[l][m] == 0) {
							M.sound1(mGR.mContext, R.raw.birdblast);
							moveDown_X[l][m] = moveUP_X[l][m] = moveRight_X[l][m] = moveLeft_X[l][m] = pos_mid_x[l][m];
							moveDown_Y[l][m] = moveUP_Y[l][m] = moveRight_Y[l][m] = moveLeft_Y[l][m] = pos_mid_y[l][m];
							bubble_state_check[l][m] = -1;
							is_blast[l][m] = true;
							is_Left[l][m] = true;
							is_Right[l][m] = true;
							is_UP[l][m] = true;
							is_Down[l][m] = true;
							is_UP[i][j] = false;
							blast[l][m] = 0.0f;
							mGR.mScore +=(1);
							break;
						} else {

							is_UP[i][j] = false;
							bubble_state_check[l][m] = (bubble_state_check[l][m] - 1);

							mGR.mScore +=(1);

							break;
						}
					} else if (is_Down[i][j]
							&& CirCir(moveDown_X[i][j], moveDown_Y[i][j], .05f,
									pos_mid_x[l][m], pos_mid_y[l][m]
											,.05f)) {
						if (bubble_state_check[l][m] == 0) {
							M.sound1(mGR.mContext, R.raw.birdblast);
							moveDown_X[l][m] = moveUP_X[l][m] = moveRight_X[l][m] = moveLeft_X[l][m] = pos_mid_x[l][m];
							moveDown_Y[l][m] = moveUP_Y[l][m] = moveRight_Y[l][m] = moveLeft_Y[l][m] = pos_mid_y[l][m];
							bubble_state_check[l][m] = -1;
							is_blast[l][m] = true;
							is_Left[l][m] = true;
							is_Right[l][m] = true;
							is_UP[l][m] = true;
							is_Down[l][m] = true;
							is_Down[i][j] = false;
							blast[l][m] = 0.0f;
							mGR.mScore +=(1);
							break;
						} else {

							is_Down[i][j] = false;
							bubble_state_check[l][m] = (bubble_state_check[l][m] - 1);
							mGR.mScore +=(1);
							break;
						}
					}

				}
			}
		}
	}

	/**
	 * Draws the menu. While a button is pressed, its normal image is hidden and the pressed pair
	 * is drawn 0.05 further right. The rating button is drawn in place, and the more-games button
	 * gets no pressed image.
	 */
	public void DrawMenu(GL10 gl) {
		Cnt++;
		mGR.mImg_bg[5].draw(gl);
		if (mGR.mPlaySel == 0)
			mGR.mTex_Play[0].drawPos(gl, -0.4f, 0.6f);
		if (mGR.mSoundsel == 0) {
			if (M.setValue) {
				mGR.mTex_soundON[0].drawPos(gl, 0.2f, 0.3f);
			} else {
				mGR.mTex_soundOFF[0].drawPos(gl, 0.2f, 0.3f);
			}
		}
		if (mGR.mAbtSel == 0)
			mGR.mTex_aboutus[0].drawPos(gl, 0.35f, 0f);
		if (mGR.mHelpSel == 0)
			mGR.mTex_help[0].drawPos(gl, 0.1f, -0.4f);
		if (mGR.mExitSel == 0)
			mGR.mTex_exit[0].drawPos(gl, -0.4f, -0.7f);
		mGR.mTexRating[0].drawPos(gl, 0.5f, -0.72f);
		// Scalx pulse for the more-games button, between about 0.6 and 0.8 in steps of 0.02 per
		// frame.
		if (Scalx > .8f)
			Scaly = -0.02f;
		if (Scalx < .6f)
			Scaly = 0.02f;

		Scalx = Scalx + Scaly;

		mGR.mTex_MoreGame.drawScal(gl, Scalx, Scalx, -0.60f, -0.10f);
		switch (mGR.mMenuSel) {
		case 1:
			mGR.mTex_Play[0].drawPos(gl, -0.35f, 0.6f);
			mGR.mTex_Play[1].drawPos(gl, -0.35f, 0.6f);
			break;
		case 2:
			if (M.setValue) {
				mGR.mTex_soundON[0].drawPos(gl, 0.25f, 0.3f);
				mGR.mTex_soundON[1].drawPos(gl, 0.25f, 0.3f);
			} else {
				mGR.mTex_soundOFF[0].drawPos(gl, 0.25f, 0.3f);
				mGR.mTex_soundOFF[1].drawPos(gl, 0.25f, 0.3f);
			}
			break;
		case 3:
			mGR.mTex_aboutus[0].drawPos(gl, 0.4f, -0.0f);
			mGR.mTex_aboutus[1].drawPos(gl, 0.4f, -0.0f);
			break;
		case 4:
			mGR.mTex_help[0].drawPos(gl, 0.15f, -0.4f);
			mGR.mTex_help[1].drawPos(gl, 0.15f, -0.4f);
			break;
		case 5:
			mGR.mTex_exit[0].drawPos(gl, -0.35f, -0.7f);
			mGR.mTex_exit[1].drawPos(gl, -0.35f, -0.7f);
			break;

		case 7:
			mGR.mTexRating[1].drawPos(gl, 0.5f, -0.72f);
			break;
		}

	}

	/**
	 * Draws 15 nests per page in the same layout that HandleLevel tests, with the level number on
	 * unlocked nests and an egg image on locked ones. Example: on page 0, nest i = 4 shows 5 if
	 * LevelOpen is at least 5.
	 */
	public void DrawLevel(GL10 gl) {
		float width = 0.18f + mGR.mImg_nest.width();
		float Hieght = 0.05f +mGR. mImg_nest.Hieght();
		mGR.mImg_bg[5].draw(gl);
		for (int i = 0; i < 15; i++) {
			mGR.mImg_nest.drawPos(gl, -0.6f + ((i % 3) * width), 0.6f - (i / 3)
					* Hieght);
			// A nest is unlocked when LevelOpen >= i + 1 + levelscreen * 15, the same level number
			// that HandleLevel assigns.
			if (mGR.LevelOpen >= i + 1 + (mGR.levelscreen) * 15) {
				if (mGR.levelscreen == 1)
					drawNumber2(gl, i + 1 + 15,
							-0.6f + ((i % 3) * width),
							0.64f - ((i / 3) * Hieght));
				else {
					if (i <= 8){
						drawNumber2(gl, (i + 1),
								-0.6f + ((i % 3) * width),
								0.64f - ((i / 3) * Hieght));
					}
					else{				
                    drawNumber2(gl, i+1,
						-0.6f + ((i % 3) * width),
						0.64f - ((i / 3) * Hieght));
					}
				}
			} else {

				mGR.mImglevelegg.drawPos(gl, -0.6f + ((i % 3) * width), 0.65f
						- ((i / 3) * Hieght));
			}
		}
		if (mGR.levelscreen == 1) {
			// The page arrow is drawn rotated 180 degrees on page 1.
			mGR.mImg_pagedown.drawRotet(gl, 180, 0f, -1f
					+ (mGR.mImg_pagedown.Hieght()) - 0.02f);
		} else {
			mGR.mImg_pagedown.drawPos(gl, 0f, -1f
					+ (mGR.mImg_pagedown.Hieght()) - 0.02f);
		}
		mGR.mTex_menu[0].drawPos(gl, 1f - (mGR.mTex_menu[0].width() / 2) - 0.03f, mGR.mTex_menu[0].Hieght()+ (-1));
		if (mGR.mMenuSel == 1) {
			mGR.mTex_menu[1].drawPos(gl, 1f - (mGR.mTex_menu[0].width() / 2) - 0.03f, mGR.mTex_menu[0].Hieght()+ (-1));
		}
	}

	public void DrawHelpOrAbt(GL10 gl) {
		mGR.mImg_bg[5].draw(gl);
		// Help draws the panel background under its text; About draws its text directly on the
		// background.
		if (M.GameScreen == M.GameAbout) {
			mGR.mImg_abtustxt.draw(gl);
		} else {
			mGR.mTex_BGScreen.draw(gl);
			mGR.mImg_helpTxt.draw(gl);
		}
		mGR.mTex_menu[0].drawPos(gl, 1f - (mGR.mTex_menu[0].width() / 2)
				- 0.02f, mGR.mTex_menu[0].Hieght() + (-1) - 0.02f);

		if (mGR.mMenuSel == 1) {

			mGR.mTex_menu[1].drawPos(gl, 1f - (mGR.mTex_menu[0].width() / 2)
					- 0.02f, mGR.mTex_menu[0].Hieght() + (-1) - 0.02f);
		}
	}

	// BannerAdd
	boolean HandleADD(MotionEvent event) {
		// The hit test runs on every action, not only on press. The box uses the full texture size
		// as half extents, so it is twice the drawn size. The store page opens on a release inside
		// the same box.
		if (CircRectsOverlap(0.0f, -0.5f, mGR.mTex_exit[0].width(),
				mGR.mTex_exit[0].Hieght(), screen2worldX(event.getX()),
				screen2worldY(event.getY()), .05f)) {
			mGR.mMenuSel = 1;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {

			switch (mGR.mMenuSel) {
			case 1:
				if (CircRectsOverlap(0.0f, -0.5f, mGR.mTex_exit[0].width(),
						mGR.mTex_exit[0].Hieght(), screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {

					Intent browserIntent = new Intent(Intent.ACTION_VIEW);
					browserIntent.setData(Uri
							.parse("market://details?id=com.example.game.bubble"));

					mGR.mContext.startActivity(browserIntent);
				}
				break;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	boolean HandleADD2(MotionEvent event) {
		// Five areas: three bars of 1.4 by 0.3 (half extents 0.7 by 0.15) at y 0.5, 0.1 and -0.35
		// open store pages. The bottom left area sets GameADD and finishes mStart; the bottom
		// right area returns to the menu.
		float width = 0.7f, Hieght = 0.15f;
		if (CircRectsOverlap(0.0f, 0.5f, width, Hieght,
				screen2worldX(event.getX()), screen2worldY(event.getY()), .05f)) {
			mGR.mMenuSel = 1;
		}
		if (CircRectsOverlap(0.0f, 0.1f, width, Hieght,
				screen2worldX(event.getX()), screen2worldY(event.getY()), .05f)) {
			mGR.mMenuSel = 2;
		}
		if (CircRectsOverlap(0.0f, -0.35f, width, Hieght,
				screen2worldX(event.getX()), screen2worldY(event.getY()), .05f)) {
			mGR.mMenuSel = 3;
		}
		if (CircRectsOverlap(-0.55f, -0.70f, mGR.mTex_exit[0].width() / 2f,
				mGR.mTex_exit[0].Hieght() / 2f, screen2worldX(event.getX()),
				screen2worldY(event.getY()), .05f)) {
			mGR.mMenuSel = 4;
		}
		if (CircRectsOverlap(0.55f, -0.70f, mGR.mTex_exit[0].width() / 2f,
				mGR.mTex_exit[0].Hieght() / 2f, screen2worldX(event.getX()),
				screen2worldY(event.getY()), .05f)) {
			mGR.mMenuSel = 5;
		}

		System.out.println("Value of MenuSel===========     " + mGR.mMenuSel);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// One Intent is built per release and given a URI only by the bar that was selected.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			switch (mGR.mMenuSel) {
			case 1:
				if (CircRectsOverlap(0.0f, 0.5f, width, Hieght,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					 browserIntent
					.setData(Uri
							.parse("market://details?id=com.example.game.arcade"));
					mGR.mContext.startActivity(browserIntent);

				}
				break;
			case 2:
				if (CircRectsOverlap(0.0f, 0.1f, width, Hieght,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					browserIntent
							.setData(Uri
									.parse("market://details?id=com.example.app.meter"));
						mGR.mContext.startActivity(browserIntent);

				}
				break;
			case 3:
				if (CircRectsOverlap(0.0f, -0.35f, width, Hieght,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					browserIntent
							.setData(Uri
									.parse("market://details?id=com.example.game.bowling"));
					mGR.mContext.startActivity(browserIntent);

				}
				break;

			case 4:
				if (CircRectsOverlap(-0.55f, -0.70f,
						mGR.mTex_exit[0].width() / 2f,
						mGR.mTex_exit[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {

					M.GameScreen = M.GameADD;
					mGR.mStart.finish();
				}
				break;
			case 5:
				if (CircRectsOverlap(0.55f, -0.70f,
						mGR.mTex_exit[0].width() / 2f,
						mGR.mTex_exit[0].Hieght() / 2f,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {

					M.GameScreen = M.GameMenu;

				}
				break;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// * * * * * * * * * * * * * * * * * * Utils * * * * * * * * * * * * * * *
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

	boolean CirCir(double cx1, double cy1, double r1, // first circle
			double cx2, double cy2, double r2 // second circle
	)

	{
		// Returns true when the distance between centres is below r1 + r2. With radii of 0.05 and
		// centres 0.06 by 0.08 apart, the distance is exactly 0.1, which is not below 0.1, so
		// there is no hit.
		float bVectMag;

		bVectMag = (float) Math.sqrt((cx1 - cx2) * (cx1 - cx2) + (cy1 - cy2)
				* (cy1 - cy2));
		if (bVectMag < (r1 + r2))
			return true;
		else
			return false;
	}

	boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY,
			float centerX, float centerY, float radius) {
		// CRX, CRY is the box centre and CRDX, CRDY its half extents. The test reduces to |centerX
		// - CRX| <= CRDX + radius and the same for y, so the box grows by the radius on each side,
		// corners included. Example: a box at x = -0.4 with half width 0.2 and radius 0.05 accepts
		// x from -0.65 to -0.15.
		float RectX = CRX - CRDX;
		float RectY = CRY - CRDY;
		float RectDX = CRDX * 2;
		float RectDY = CRDY * 2;

		if (Math.abs(centerX - (RectX + (RectDX / 2))) > ((RectDX / 2) + radius))
			return false;
		if (Math.abs(centerY - (RectY + (RectDY / 2))) > ((RectDY / 2) + radius))
			return false;

		return true;

	}

	float screen2worldX(float screenX) {
		// Maps pixels 0 to ScreenWidth onto -1 to 1. On a 480-pixel-wide screen, x = 120 gives
		// (0.25 - 0.5) * 2 = -0.5.
		return (screenX / M.ScreenWidth - 0.5f) * 2f;
	}

	float screen2worldY(float screenY) {
		// Same mapping with y flipped, so the top of the screen is +1. On an 800-pixel-high
		// screen, y = 200 gives 0.5.
		return (screenY / M.ScreenHieght - 0.5f) * -2f;
	}

	// /////////////////DrawNumber///////////////////////
	void drawNumber(GL10 gl, int no, float x, float y) {
		// Draws the decimal digits of no from left to right, dx apart. Subtracting 48 turns '0' to
		// '9' into 0 to 9. A minus sign gives -3 and fails the range check, so negative numbers
		// are drawn without a sign. Example: 305 draws font glyphs 3, 0 and 5 at x, x + dx and x +
		// 2dx.
		float dx = (mGR.mTex_Font[0].width());
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 48;
			if ((k >= 0) && (k < mGR.mTex_Font.length))
				mGR.mTex_Font[k].drawPos(gl, x + i * dx, y);
		}
	}

	// Vertical eye offset for the current bird animation frame
	public void EyePos() {
		// The offsets follow a six-frame bob: 0.01, 0.005, 0, -0.005, 0, 0.005, with GreenEyePos
		// always half of RedEyePos. An imgcheck outside 0 to 5 keeps the previous values.
		switch (imgcheck) {
		case 0:
			RedEyePos = 0.01f;
			GreenEyePos = 0.005f;
			break;
		case 1:
			RedEyePos = 0.005f;
			GreenEyePos = 0.0025f;
			break;
		case 2:
			RedEyePos = -0.0f;
			GreenEyePos = -0.0f;
			break;
		case 3:
			RedEyePos = -0.005f;
			GreenEyePos = -0.0025f;
			break;
		case 4:
			RedEyePos = -0.0f;
			GreenEyePos = -0.0f;
			break;
		case 5:
			RedEyePos = 0.005f;
			GreenEyePos = 0.0025f;
			break;
		}
	}

	// /////////////////DrawNumber2///////////////////////
	void drawNumber2(GL10 gl, int no, float x, float y) {
		// Same digit layout as drawNumber but with mTex_Font2; the level select screen uses it for
		// nest numbers.
		float dx = (mGR.mTex_Font2[0].width());
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 48;
			if ((k >= 0) && (k < mGR.mTex_Font2.length))
				mGR.mTex_Font2[k].drawPos(gl, x + i * dx, y);
		}
	}

	public void StarReset1(float x, float y) {

	}

	// Restarts up to 20 particles that have left the screen from the given point
	void StarReset2(float x, float y) {
		int count = 0;
		// Scans in array order and stops after 20 revivals, so any particle beyond those waits for
		// a later frame. After x and y, the arguments are a random value in (-0.1, 0.1), a random
		// value in [0, 0.1), and an mTexParticle index that DrawOver30 uses to pick the texture.
		for (int i = 0; i < mGR.mAnimation.length && count < 20; i++) {
			if (mGR.mAnimation[i].x > 1f || mGR.mAnimation[i].x < -1f
					|| mGR.mAnimation[i].y > 1f || mGR.mAnimation[i].y < -1f) {
				count++;
				mGR.mAnimation[i].set(x, y,
						0.1f * (mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat()
								: -mGR.mRand.nextFloat()),
						0.1f * mGR.mRand.nextFloat(),
						mGR.mRand.nextInt(mGR.mTexParticle.length));
			}
		}
	}

	/*********************** Var Decl ************************************/
	int Xsize = 5, Ysize = 6;

	boolean isTouch = false;
	float movespeed;
	/**
	 * Pulse scale shared by the splash, menu, more-games and level-complete screens. Scaly is the
	 * per-frame step, and each screen flips its sign at its own bounds.
	 */
	float Scalx, Scaly;

	int blink;
	int blinkcount = 0;
	int chochcount = 0;
	int bgimg;
	int ReadEyeLeft = 19;
	int RedChochPos = 7;
	int RedChochLeft = 23;
	int YellowEyeLeft = 15;
	int YellowChochPos = 5;
	int YellowChochLeft = 19;
	int GreenEyeLeft = 8;
	int GreenChochPos = 5;
	int GreenChochLeft = 12;
	float MoveY;
	int Dy;
	/**
	 * Ghost animation frame counter, used modulo 4.
	 */
	int gostcount;
	/**
	 * Level grid loaded by FillLevels; initGame copies it into bubble_state_check.
	 */
	int[][] tempLevel;
	/**
	 * Eye offsets set by EyePos for the current imgcheck frame.
	 */
	float RedEyePos;
	float GreenEyePos;

	/**
	 * Frame counter for the final-level star show in DrawOver30.
	 */
	int Count;
	int countgame;
	int eyecount;
	int templevel;
	/**
	 * Locks the final screen onto its score panel; only HandleGameComp30 clears it.
	 */
	boolean isCongr8s = false;
	/**
	 * Blink step counter: it rises every 6 frames, resets with each new blink target, and the
	 * blink ends when it reaches 5.
	 */
	int Eyecounts;
	/**
	 * Blink target cell, where 100 means no cell.
	 */
	int eyemove_x;
	int eyemove_y;
	int Cnt;
	/**
	 * Blast step count per cell, 0 to 26, reset by initGame.
	 */
	int BlastCnt[][];

	int Chochcount;
	/**
	 * Copy of the level's starting TouchLeft, shown on the game-over panel.
	 */
	int tampTab;
	/**
	 * Per-cell state: -1 cleared, 0 blasts on the next hit, and higher values drop by one per hit.
	 * Values 0 to 3 index mTexBird when drawn.
	 */
	int bubble_state_check[][];
	/**
	 * Win target compared by checkResult; initGame fills it with -1.
	 */
	int bubble_gamecheck[][];
	/**
	 * Per-cell animation phase; its ballAni wraps to 0 after passing 100.
	 */
	Ball mBall[][];

	float pos_img_x[][];
	float pos_img_y[][];
	/**
	 * Current drop-in height per cell during GameGoingStart.
	 */
	float poscount[][];
	/**
	 * Whether each of a cell's four sprites is still moving; cleared at the screen edge or on a
	 * hit.
	 */
	boolean is_Left[][], is_Right[][], is_Down[][], is_UP[][];
	/**
	 * Sprite x positions per cell and direction; they start at the cell's midpoint on a blast.
	 */
	float moveLeft_X[][], moveRight_X[][], moveUP_X[][], moveDown_X[][];
	/**
	 * Sprite y positions per cell and direction; left and right keep their start y while up and
	 * down change it.
	 */
	float moveLeft_Y[][], moveRight_Y[][], moveUP_Y[][], moveDown_Y[][];
	boolean is_blast[][];
	/**
	 * Eye-drop offset added while a blasted cell animates.
	 */
	float blast[][];
	/**
	 * Cell midpoints used as collision centres and sprite origins, refreshed by gameLogic for live
	 * cells.
	 */
	float pos_mid_x[][];
	float pos_mid_y[][];
	float Xdis, Ydis;
	int HC, VC;
	/**
	 * Blast frame index, -1 to 5, drawn through Math.abs.
	 */
	int blastcount[][];
	/**
	 * imgcount is the global frame counter for the play screens; imgcheck is the bird frame chosen
	 * for the cell being drawn.
	 */
	int imgcount, imgcheck;
}
