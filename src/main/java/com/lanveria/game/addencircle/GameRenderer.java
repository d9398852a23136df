/*
 * Builds and drives an OpenGL game screen. The constructor loads every asset image into
 * SimplePlane quads and reads the stored high score and unlocked level. Only after that does it
 * create the Group root, which does all per-frame drawing. onDrawFrame clears the buffers, lets
 * root draw, switches the ad view's visibility through a Handler and holds frames to about one per
 * 50 ms. pause writes the score, level, screen and every per-cell array of root to the preferences
 * file "X"; Resume reads the same keys back, so both must keep identical key names.
 */
package com.lanveria.game.addencircle;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
	Context mContext;
	/**
	 * Current level, saved under "mLevel" by pause and read back by Resume.
	 */
	int Level = 1;
	final Group root;

	/**
	 * The context must be a Start, or the cast throws before anything loads. init runs before root
	 * is created, so every texture field is already filled when Group receives this renderer.
	 */
	public GameRenderer(Context con) {
		mContext = con;
		// Kept so onDrawFrame and the handler can reach adView.
		mStart = (Start) mContext;

		init();
		root = new Group(this);
	}

	SimplePlane mTex_BGScreen;

	SimplePlane mTexParticle[];
	SimplePlane mTexRating[], mImg_reset[];
	SimplePlane[] mImg_Pause;
	SimplePlane mTex_gamepause;

	SimplePlane[] mTex_reply, mTex_menu;

	SimplePlane[] mTex_Font, mTex_Font2;
	SimplePlane mTex_Play[], mTex_soundON[], mTex_soundOFF[];

	SimplePlane Imgghost[], mTex_aboutus[], mTex_help[], mTex_exit[];
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the renderer.
	 * onDrawFrame runs on the GL thread, so it posts the wanted visibility as msg.what, and this
	 * method applies it on the bound thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mStart.adView.setVisibility(msg.what);
		}
	};

	Animation mAnimation[];
	Blast[] mBlast;
	/**
	 * Time at the end of the previous frame. It starts at 0, so the first diff is huge and the
	 * first frame never sleeps.
	 */
	long startTime;
	SimplePlane[] Imgsoundicn, mImg_play, mTex_NextLevel;
	SimplePlane mImgBanner, mImg_nest, mImglevelegg;

	SimplePlane[] mImg_choch;
	SimplePlane mImg_EyeRed, mImg_EyeGreen, mImg_EyeBlue, mImg_EyeYellow,
			mImg_blast, mImg_blast2, mImg_FailDisplay, mImg_Cong, Img_youtouch,
			mImg_touchleft, mImg_helpTxt;
	SimplePlane mTex_Gameover, mTex_MoreGame, pagedown, mImg_abtustxt;

	SimplePlane[][] chonch;
	SimplePlane[][] mTexEyeBlink;
	SimplePlane[] mTex_blast, mTex_blast2;
	SimplePlane mImg_red, mImg_blue, mImg_yellow, mImg_green;
	SimplePlane mImg_highscore, mTex_levlecomp, mTex_Splash1;
	SimplePlane mTex_level, mTex_Score, mImg_pagedown;
	SimplePlane[][] mTexBird;
	SimplePlane mTex_move;
	SimplePlane[] mImg_bg;

	/**
	 * Highest unlocked level, kept under "mLevelOpen". init forces it to 1 only when the key is
	 * absent.
	 */
	int LevelOpen;
	int TouchLeft;
	int YouTouch;
	int levelscreen;
	/**
	 * The high score is stored under the key "mScore", while the running score mScore uses
	 * "Score"; any rename must keep this pairing in pause, Resume and init.
	 */
	int mHscore;
	int mScore;
	boolean isfirst = true;
	int mMenuSel, mPlaySel, mSoundsel, mAbtSel, mHelpSel, mExitSel;

	Random mRand = new Random();

	Start mStart = null;

	/**
	 * Any exception stops the remaining steps without a trace. For example, a failure inside
	 * loadUIImages leaves mAnimation null and the saved values unread.
	 */
	void init() {
		try {
			loadUIImages();
			LoadGameImages();
			font();
			mAnimation = new Animation[120];

			for (int i = 0; i < mAnimation.length; i++) {
				mAnimation[i] = new Animation();
			}

			// Every launch starts on this screen; Resume may replace it with the saved one.
			M.GameScreen = M.GameADD;
			SharedPreferences sLevelscore = mContext.getSharedPreferences("X",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = sLevelscore.edit();
			// The default is the field's current value, 0 on a fresh install.
			mHscore = sLevelscore.getInt("mScore", mHscore);
			LevelOpen = sLevelscore.getInt("mLevelOpen", LevelOpen);
			// A stored 0 and an absent key both reach this branch, but the re-read yields 1 only
			// when the key is absent; a stored 0 stays 0.
			if (LevelOpen == 0) {
				LevelOpen = sLevelscore.getInt("mLevelOpen", 1);
				System.out.println("Value of Level==   " + LevelOpen
						+ "Score  == == " + mScore);
			}
			// No put calls were made on this editor, so the commit stores nothing new.
			edit.commit();

		} catch (Exception e) {

		}

	}

	void reset() {
	}

	/**
	 * LEQUAL lets a later plane at the same depth draw over an earlier one. The alpha test drops
	 * fully transparent texels, so they write no depth and do not hide sprites drawn after them.
	 */
	@Override
	public void onSurfaceCreated(GL10 g, EGLConfig config) {
		g.glClearColor(0, 0, 0, 0);
		g.glShadeModel(GL10.GL_SMOOTH);
		g.glClearDepthf(1.0f);
		g.glEnable(GL10.GL_DEPTH_TEST);
		g.glDepthFunc(GL10.GL_LEQUAL);
		g.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		g.glEnable(GL10.GL_ALPHA_TEST);
		g.glAlphaFunc(GL10.GL_GREATER, 0.0f);
		Log.d(getClass().getName(),
				"************************************onSurfaceCreated************************************");
	}

	@Override
	public void onDrawFrame(GL10 g) {
		// Depth must be cleared with colour each frame, or last frame's depth values would reject
		// this frame's planes.
		g.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		g.glLoadIdentity();
		root.draw(g);

		// the ad banner is shown only on these screens
		if (M.GameScreen != M.GameOver && M.GameScreen != M.GameSplash
				&& M.GameScreen != M.GamePause
				&& M.GameScreen != M.GameAbout && M.GameScreen != M.GameComp30
				&& M.GameScreen != M.GameHelp && M.GameScreen != M.GameMenu
				&& M.GameScreen != M.GameADD2 && M.GameScreen != M.GameADD
				&& M.GameScreen != M.GameComp && M.GameScreen != M.GameLevel
				&& M.GameScreen != M.GamePlay) {
			// A GONE view matches neither branch and is never changed here.
			int inv = mStart.adView.getVisibility();
			// A message is sent only when the state differs from the wanted one, so the UI thread
			// is not sent one message per frame.
			if (inv == View.VISIBLE) {
				try {
					handler.sendEmptyMessage(View.INVISIBLE);
				} catch (Exception e) {
				}
			}
		} else {
			int inv = mStart.adView.getVisibility();
			if (inv == View.INVISIBLE) {
				try {
					handler.sendEmptyMessage(View.VISIBLE);
				} catch (Exception e) {
				}
			}
		}

		// Frame pacing: if drawing took 20 ms, the thread sleeps 30 ms, giving about 20 frames per
		// second. A frame that took 50 ms or more does not sleep at all.
		long diff = System.currentTimeMillis() - startTime;
		if (diff < 50) {
			try {
				Thread.sleep(50 - diff);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Taken after the sleep, so the next diff measures only the next frame's own work.
		startTime = System.currentTimeMillis();
	}

	@Override
	public void onSurfaceChanged(GL10 g, int w, int h) {
		Log.d(getClass().getName(),
				"=---------------------------------onSurfaceChanged=---------------------------------");
		// Both matrices are identity, so drawing uses clip space from -1 to 1 across the whole
		// viewport whatever the aspect ratio.
		g.glViewport(0, 0, w, h);
		g.glMatrixMode(GL10.GL_PROJECTION);
		g.glLoadIdentity();
		g.glMatrixMode(GL10.GL_MODELVIEW);
		g.glLoadIdentity();
	}

	/**
	 * Plane size is the bitmap's pixel size divided by M.mMaxX and M.mMaxY. A missing asset gives
	 * a null bitmap; getWidth then throws, the catch logs the asset ID, and null is returned to
	 * the caller.
	 */
	SimplePlane add(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1, 1, b.getWidth() / M.mMaxX,
					b.getHeight() / M.mMaxY);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d(getClass().getName() + "   ---  ", e.toString()
					+ "   ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~   " + ID);
		}
		return SP;
	}

	/**
	 * Same as add but with a fixed 0.067 by 0.067 size, whatever the bitmap's pixel size.
	 */
	SimplePlane add32(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1, 1, 0.067f, 0.067f);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d(getClass().getName() + "   ---  ", e.toString());
		}
		return SP;
	}

	/**
	 * Fixed size 8 / 50 = 0.16 on each axis.
	 */
	SimplePlane add64(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1, 1, 8 / 50.0f, 8 / 50.0f);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d(getClass().getName() + "   ---  ", e.toString());
		}
		return SP;
	}

	/**
	 * Fixed size 0.0167 on each axis.
	 */
	SimplePlane add8(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1, 1, 0.0167f, 0.0167f);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d(getClass().getName() + "   ---  ", e.toString());
		}
		return SP;
	}

	/**
	 * Sizes like add, from an already decoded bitmap. Any failure, including a null bitmap, is
	 * swallowed and yields null.
	 */
	SimplePlane addBitmap(Bitmap b) {
		SimplePlane SP = null;
		try {
			SP = new SimplePlane(1, 1, b.getWidth() / M.mMaxX,
					b.getHeight() / M.mMaxY);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}

	/**
	 * Returns null when the asset cannot be opened or decoded, so every caller has to cope with
	 * null.
	 */
	Bitmap LoadImgfromAsset(String ID) {
		InputStream is;
		Bitmap bitmap = null;
		try {
			is = mContext.getAssets().open(ID);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
		}
		return bitmap;
	}

	/**
	 * Scaling x by -1 mirrors the image left to right, and the 0-degree rotation changes nothing.
	 * createBitmap returns a new bitmap of the same size.
	 */
	Bitmap FlipHorizontal(Bitmap bitmapOrg) {
		Matrix matrix = new Matrix();
		matrix.postScale(-1, 1);
		matrix.postRotate(0);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * Each two-slot array holds name0.png and name1.png. mImg_play uses the prefix "play1", so it
	 * loads play10.png and play11.png, distinct from mTex_Play's play0.png and play1.png.
	 */
	void loadUIImages() {
		mTex_Play = new SimplePlane[2];
		mTex_soundON = new SimplePlane[2];
		mTex_soundOFF = new SimplePlane[2];
		mTex_aboutus = new SimplePlane[2];
		mTex_help = new SimplePlane[2];
		mTex_exit = new SimplePlane[2];
		mTex_NextLevel = new SimplePlane[2];
		mTex_reply = new SimplePlane[2];
		mTex_menu = new SimplePlane[2];
		mImg_play = new SimplePlane[2];
		mImg_Pause = new SimplePlane[2];
		Imgsoundicn = new SimplePlane[2];

		mTexRating = new SimplePlane[2];
		mImg_reset = new SimplePlane[2];

		mImg_pagedown = add("pagedown.png");

		mTexRating[0] = add("rateus.png");
		mTexRating[1] = add("rateusse.png");

		for (int i = 0; i < 2; i++) {
			mTex_Play[i] = add("play" + i + ".png");
			mTex_soundON[i] = add("soundon" + i + ".png");
			mTex_soundOFF[i] = add("soundoff" + i + ".png");
			mTex_aboutus[i] = add("aboutus" + i + ".png");
			mTex_help[i] = add("help" + i + ".png");
			mTex_exit[i] = add("exit" + i + ".png");
			mTex_NextLevel[i] = add("nextlevel" + i + ".png");
			mTex_reply[i] = add("replay" + i + ".png");
			mTex_menu[i] = add("menu" + i + ".png");
			mImg_play[i] = add("play1" + i + ".png");
			mImg_Pause[i] = add("pous" + i + ".png");
			Imgsoundicn[i] = add("soundico" + i + ".png");
			mImg_reset[i] = add("reset" + i + ".png");
		}
		mImgBanner = add("add0.jpg");
		mTex_MoreGame = add("magicbox.png");
		mImg_nest = add("nest.png");
		mImglevelegg = add("levelegg.png");
		mTex_Gameover = add("youfaild.png");
		mTex_BGScreen = add("BG/board.png");
		mTex_levlecomp = add("welldone.png");
		mImg_FailDisplay = add("nomore.png");
		mTex_level = add("level.png");
		mTex_Score = add("score.png");
		mImg_touchleft = add("tapleft.png");
		Img_youtouch = add("tap.png");
		mImg_highscore = add("highscore.png");
		mImg_Cong = add("congra.png");
		mTex_gamepause = add("gamepause.png");
		mTex_Splash1 = add("BG/splash.jpg");
		mImg_abtustxt = add("BG/about.png");
		mImg_helpTxt = add("BG/help.jpg");

		// Loads partical/0.png through partical/6.png.
		mTexParticle = new SimplePlane[7];
		for (int i = 0; i < mTexParticle.length; i++) {
			mTexParticle[i] = add("partical/" + i + ".png");
		}
	}

	/**
	 * Sprite sheets are cut into equal horizontal frames: frame i starts at width*i/n and is
	 * width/n wide. For example, a 400-pixel ghost.png with 4 frames gives offsets 0, 100, 200 and
	 * 300, each 100 wide.
	 */
	void LoadGameImages() {

		Imgghost = new SimplePlane[4];
		Bitmap bmp = LoadImgfromAsset("game/ghost.png");
		for (int i = 0; i < Imgghost.length; i++) {
			Imgghost[i] = addBitmap(Bitmap.createBitmap(bmp, bmp.getWidth() * i
					/ Imgghost.length, 0, bmp.getWidth() / Imgghost.length,
					bmp.getHeight(), null, true));
		}

		// Row 0 comes from red.png, row 1 from yellow.png and row 2 from green.png. Row 3 holds
		// the whole blue.png, uncut, loaded as a fresh plane for each of the six slots.
		mTexBird = new SimplePlane[4][6];
		Bitmap bmp1 = LoadImgfromAsset("game/red.png");
		Bitmap bmp2 = LoadImgfromAsset("game/green.png");
		Bitmap bmp3 = LoadImgfromAsset("game/yellow.png");
		for (int i = 0; i < 6; i++) {
			mTexBird[0][i] = addBitmap(Bitmap.createBitmap(bmp1,
					bmp1.getWidth() * i / 6, 0, bmp1.getWidth() / 6,
					bmp1.getHeight(), null, true));
			mTexBird[2][i] = addBitmap(Bitmap.createBitmap(bmp2,
					bmp2.getWidth() * i / 6, 0, bmp2.getWidth() / 6,
					bmp2.getHeight(), null, true));
			mTexBird[1][i] = addBitmap(Bitmap.createBitmap(bmp3,
					bmp3.getWidth() * i / 6, 0, bmp3.getWidth() / 6,
					bmp3.getHeight(), null, true));
			mTexBird[3][i] = add("game/blue.png");
		}

		// Backgrounds bg1.jpg to bg6.jpg go into indices 0 to 5, hence the i + 1.
		mImg_bg = new SimplePlane[6];
		for (int i = 0; i < mImg_bg.length; i++) {
			mImg_bg[i] = add("BG/bg" + (i + 1) + ".jpg");
		}
		mTex_move = add("game/shotball.png");
		bmp1 = LoadImgfromAsset("game/blastcloud.png");
		mTex_blast = new SimplePlane[6];
		for (int i = 0; i < mTex_blast.length; i++) {
			mTex_blast[i] = addBitmap(Bitmap.createBitmap(bmp1,
					bmp1.getWidth() * i / mTex_blast.length, 0,
					bmp1.getWidth() / mTex_blast.length, bmp1.getHeight(),
					null, true));
		}

		bmp1 = LoadImgfromAsset("game/feather1.png");
		mTex_blast2 = new SimplePlane[6];
		for (int i = 0; i < mTex_blast2.length; i++) {
			mTex_blast2[i] = addBitmap(Bitmap.createBitmap(bmp1,
					bmp1.getWidth() * i / mTex_blast2.length, 0,
					bmp1.getWidth() / mTex_blast2.length, bmp1.getHeight(),
					null, true));
		}

		Bitmap bmp_RedEye = LoadImgfromAsset("game/RedEye.png");
		Bitmap bmp_YellowEye = LoadImgfromAsset("game/YellowEye.png");
		Bitmap bmp_GreenEye = LoadImgfromAsset("game/YellowEye.png");
		Bitmap bmp_BlueEye = LoadImgfromAsset("game/YellowEye.png");
		// Four rows of five blink frames, cut the same way as the bird sheets.
		mTexEyeBlink = new SimplePlane[4][5];
		for (int i = 0; i < 5; i++) {
			mTexEyeBlink[0][i] = addBitmap(Bitmap.createBitmap(bmp_RedEye,
					bmp_RedEye.getWidth() * i / 5, 0,
					bmp_RedEye.getWidth() / 5, bmp_RedEye.getHeight(), null,
					true));
			mTexEyeBlink[1][i] = addBitmap(Bitmap.createBitmap(bmp_YellowEye,
					bmp_YellowEye.getWidth() * i / 5, 0,
					bmp_YellowEye.getWidth() / 5, bmp_YellowEye.getHeight(), null,
					true));
			mTexEyeBlink[2][i] = addBitmap(Bitmap.createBitmap(bmp_GreenEye,
					bmp_GreenEye.getWidth() * i / 5, 0,
					bmp_GreenEye.getWidth() / 5, bmp_GreenEye.getHeight(), null,
					true));
			mTexEyeBlink[3][i] = addBitmap(Bitmap.createBitmap(bmp_BlueEye,
					bmp_BlueEye.getWidth() * i / 5, 0,
					bmp_BlueEye.getWidth() / 5, bmp_BlueEye.getHeight(), null,
					true));
		}
		bmp = LoadImgfromAsset("game/redchonch.png");
		// bmp_RedEye is reused here to hold yellowchonch.png. Row 0 of chonch comes from
		// redchonch.png, and rows 1 to 3 each get their own two frames cut from the yellow sheet.
		bmp_RedEye = LoadImgfromAsset("game/yellowchonch.png");
		chonch = new SimplePlane[4][2];
		for (int i = 0; i < 2; i++) {
			chonch[0][i] = addBitmap(Bitmap.createBitmap(bmp,
					bmp.getWidth() * i / 2, 0, bmp.getWidth() / 2,
					bmp.getHeight(), null, true));
			chonch[1][i] = addBitmap(Bitmap.createBitmap(bmp_RedEye,
					bmp_RedEye.getWidth() * i / 2, 0,
					bmp_RedEye.getWidth() / 2, bmp_RedEye.getHeight(), null,
					true));
			chonch[2][i] = addBitmap(Bitmap.createBitmap(bmp_RedEye,
					bmp_RedEye.getWidth() * i / 2, 0,
					bmp_RedEye.getWidth() / 2, bmp_RedEye.getHeight(), null,
					true));
			chonch[3][i] = addBitmap(Bitmap.createBitmap(bmp_RedEye,
					bmp_RedEye.getWidth() * i / 2, 0,
					bmp_RedEye.getWidth() / 2, bmp_RedEye.getHeight(), null,
					true));
		}
	}

	/**
	 * Only the play and going-start screens stop M and switch to the pause screen. Any other
	 * screen is saved unchanged, so Resume returns to it directly.
	 */
	void pause() {
		SharedPreferences sGamescore = mContext.getSharedPreferences("X",
				Context.MODE_PRIVATE);

		SharedPreferences.Editor edit = sGamescore.edit();

		if (M.GameScreen == M.GamePlay || M.GameScreen == M.GameGoingStart) {
			M.stop(mContext);
			M.GameScreen = M.GamePause;
		}

		edit.putBoolean("setValue", M.setValue);
		edit.putInt("mLevel", Level);
		edit.putInt("screen", M.GameScreen);

		edit.putInt("TouchLeft", TouchLeft);
		edit.putInt("YourTouch", YouTouch);
		edit.putInt("Score", mScore);
		edit.putInt("mScore", mHscore);
		edit.putInt("mLevelOpen", LevelOpen);
		edit.putInt("BgNo", root.bgimg);
		edit.putInt("EyePos", root.imgcheck);
		edit.putFloat("MoveSpeed", root.movespeed);
		edit.putFloat("RedEye", root.RedEyePos);
		edit.putFloat("GreenEye", root.GreenEyePos);

		// Per-cell keys take the form row + name + column; cell 2,3 stores "2PosX3".
		for (int i = 0; i < root.Xsize; i++) {
			for (int j = 0; j < root.Ysize; j++) {
				// poscount is reset here but never written; Resume sets the same 0.6, so it is not
				// restored from the saved game.
				root.poscount[i][j] = 0.6f;
				System.out.println("Value of Arryyyyyy== i npauseeeeeeeee"
						+ root.bubble_state_check[i][j]);
				edit.putFloat("" + i + "moveDownX" + j, root.moveDown_X[i][j]);
				edit.putFloat("" + i + "moveDownY" + j, root.moveDown_Y[i][j]);

				edit.putFloat("" + i + "moveUPX" + j, root.moveUP_X[i][j]);
				edit.putFloat("" + i + "moveUPY" + j, root.moveUP_Y[i][j]);

				edit.putFloat("" + i + "moveLeftX" + j, root.moveLeft_X[i][j]);
				edit.putFloat("" + i + "moveLeftY" + j, root.moveLeft_Y[i][j]);

				edit.putFloat("" + i + "moveRightX" + j,
						root.moveRight_X[i][j]);
				edit.putFloat("" + i + "moveRightY" + j,
						root.moveRight_Y[i][j]);

				edit.putInt("" + i + "BubbleState" + j,
						root.bubble_state_check[i][j]);
				edit.putInt("" + i + "BubbleCheck" + j,
						root.bubble_gamecheck[i][j]);
				edit.putBoolean("" + i + "UpFlag" + j, root.is_UP[i][j]);
				edit.putBoolean("" + i + "DownFlag" + j, root.is_Down[i][j]);
				edit.putBoolean("" + i + "RightFlag" + j, root.is_Right[i][j]);
				edit.putBoolean("" + i + "LeftFlag" + j, root.is_Left[i][j]);
				edit.putFloat("" + i + "PosX" + j, root.pos_img_x[i][j]);
				edit.putFloat("" + i + "PosY" + j, root.pos_img_y[i][j]);
				edit.putFloat("" + i + "MidX" + j, root.pos_mid_x[i][j]);
				edit.putFloat("" + i + "MidY" + j, root.pos_mid_y[i][j]);

				edit.putInt("" + i + "BlastCount" + j, root.blastcount[i][j]);
				edit.putBoolean("" + i + "BlastFlag" + j, root.is_blast[i][j]);
				edit.putFloat("" + i + "EyeBlinkBlast" + j, root.blast[i][j]);
				edit.putInt("" + i + "blastcnt" + j, root.BlastCnt[i][j]);

				// These two keys are rewritten with the same values on every cell. If Xsize or
				// Ysize is 0, they are never written.
				edit.putInt("ImgCnt", root.imgcount);
				edit.putInt("GhostCnt", root.gostcount);
			}
		}
		edit.commit();
	}

	/**
	 * Every read uses the current field as its default, so a key that was never saved leaves that
	 * field unchanged. M.GameScreen comes back as saved, which after a paused game is the pause
	 * screen.
	 */
	void Resume() {
		SharedPreferences sGamescore = mContext.getSharedPreferences("X",
				Context.MODE_PRIVATE);
		M.setValue = sGamescore.getBoolean("setValue", M.setValue);

		Level = sGamescore.getInt("mLevel", Level);
		M.GameScreen = sGamescore.getInt("screen", M.GameScreen);

		mHscore = sGamescore.getInt("mScore", mHscore);
		LevelOpen = sGamescore.getInt("mLevelOpen", LevelOpen);
		root.bgimg = sGamescore.getInt("BgNo", root.bgimg);
		root.imgcheck = sGamescore.getInt("EyePos", root.imgcheck);
		root.movespeed = sGamescore.getFloat("MoveSpeed", root.movespeed);
		root.RedEyePos = sGamescore.getFloat("RedEye", root.RedEyePos);
		root.GreenEyePos = sGamescore.getFloat("GreenEye", root.GreenEyePos);

		for (int i = 0; i < root.Xsize; i++) {
			for (int j = 0; j < root.Ysize; j++) {
				root.poscount[i][j] = 0.6f;

				root.moveDown_X[i][j] = sGamescore.getFloat(""+i+"moveDownX"+j, root.moveDown_X[i][j]);
				root.moveDown_Y[i][j] = sGamescore.getFloat(""+i+"moveDownY"+j, root.moveDown_Y[i][j]);

				root.moveUP_X[i][j] = sGamescore.getFloat(""+i+"moveUPX"+j, root.moveUP_X[i][j]);
				root.moveUP_Y[i][j] = sGamescore.getFloat(""+i+"moveUPY"+j, root.moveUP_Y[i][j]);

				root.moveLeft_X[i][j] = sGamescore.getFloat(""+i+"moveLeftX"+j, root.moveLeft_X[i][j]);
				root.moveLeft_Y[i][j] = sGamescore.getFloat(""+i+"moveLeftY"+j, root.moveLeft_Y[i][j]);
				
				root.moveRight_X[i][j] = sGamescore.getFloat(""+i+"moveRightX"+j, root.moveRight_X[i][j]);
				root.moveRight_Y[i][j] = sGamescore.getFloat(""+i+"moveRightY"+j, root.moveRight_Y[i][j]);
				
				root.bubble_state_check[i][j] = sGamescore.getInt(""+i+"BubbleState"+j, root.bubble_state_check[i][j]);
				root.bubble_gamecheck[i][j] = sGamescore.getInt(""+i+"BubbleCheck"+j, root.bubble_gamecheck[i][j]);

				root.is_UP[i][j] = sGamescore.getBoolean(""+i+"UpFlag"+j, root.is_UP[i][j]);
				root.is_Down[i][j] = sGamescore.getBoolean(""+i+"DownFlag"+j, root.is_Down[i][j]);
				root.is_Left[i][j] = sGamescore.getBoolean(""+i+"LeftFlag"+j, root.is_Left[i][j]);
				root.is_Right[i][j] = sGamescore.getBoolean(""+i+"RightFlag"+j, root.is_Right[i][j]);
				

				root.pos_img_x[i][j] = sGamescore.getFloat(""+i+"PosX"+j, root.pos_img_x[i][j]);
				root.pos_img_y[i][j] = sGamescore.getFloat(""+i+"PosY"+j, root.pos_img_y[i][j]);
				root.pos_mid_x[i][j] = sGamescore.getFloat(""+i+"MidX"+j, root.pos_mid_x[i][j]);
				root.pos_mid_y[i][j] = sGamescore.getFloat(""+i+"MidY"+j, root.pos_mid_y[i][j]);
				root.blastcount[i][j] = sGamescore.getInt(""+i+"BlastCount"+j, root.blastcount[i][j]);
				root.is_blast[i][j] = sGamescore.getBoolean(""+i+"BlastFlag"+j, root.is_blast[i][j]);
				root.blast[i][j] = sGamescore.getFloat(""+i+"EyeBlinkBlast"+j, root.blast[i][j]);
				root.BlastCnt[i][j] = sGamescore.getInt(""+i+"blastcnt"+j, root.BlastCnt[i][j]);
				root.imgcount = sGamescore.getInt("ImgCnt", root.imgcount);
				root.gostcount = sGamescore.getInt("GhostCnt", root.gostcount);
			}
		}

		// Rebuilds the level through root.FillLevels after the cell arrays have been read back.
		resetGame();
		// Read after resetGame returns, so these fields hold the saved values when Resume ends.
		TouchLeft = sGamescore.getInt("TouchLeft", TouchLeft);
		YouTouch = sGamescore.getInt("YourTouch", YouTouch);
		System.out.println("Value of TouchLeft in resumee" + TouchLeft);
		mScore = sGamescore.getInt("Score", mScore);
	}

	/**
	 * Calls root.FillLevels. The loop then writes each cell's value back unchanged, so the arrays
	 * end as FillLevels left them.
	 */
	public void resetGame() {
		root.FillLevels();
		for (int i = 0; i < root.Xsize; i++) {
			for (int j = 0; j < root.Ysize; j++) {
				root.bubble_state_check[i][j] = root.bubble_state_check[i][j];
				root.blastcount[i][j] = root.blastcount[i][j];
				root.is_blast[i][j] = root.is_blast[i][j];
				root.bubble_gamecheck[i][j] = root.bubble_gamecheck[i][j];
				if (root.bubble_state_check[i][j] >= 0) {
					root.pos_img_x[i][j] = root.pos_img_x[i][j];
					root.pos_img_y[i][j] = root.pos_img_y[i][j];
				} else {
					root.pos_img_x[i][j] = root.pos_img_x[i][j];
					root.pos_img_y[i][j] = root.pos_img_y[i][j];
				}
			}
		}
	}

	/**
	 * The scale of 1 keeps the size and the 90-degree rotation turns the image clockwise, so width
	 * and height swap: a 100x40 bitmap becomes 40x100.
	 */
	Bitmap PTImg(Bitmap bitmapOrg) {
		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();
		float scaleWidth = 1f;
		float scaleHeight = 1f;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		matrix.postRotate(90);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
				height, matrix, true);
		return resizedBitmap;
	}

	/**
	 * Cuts font.png and levelfont.png into ten equal-width glyphs each. Glyph i of a 300-pixel
	 * sheet starts at x = 30*i and is 30 pixels wide.
	 */
	void font() {
		mTex_Font = new SimplePlane[10];
		mTex_Font2 = new SimplePlane[10];
		Bitmap bmp5 = LoadImgfromAsset("font.png");
		for (int i = 0; i < mTex_Font.length; i++) {
			mTex_Font[i] = addBitmap(Bitmap.createBitmap(bmp5, bmp5.getWidth()
					* i / mTex_Font.length, 0, bmp5.getWidth()
					/ mTex_Font.length, bmp5.getHeight(), null, true));
		}

		bmp5 = LoadImgfromAsset("levelfont.png");
		for (int i = 0; i < mTex_Font2.length; i++) {
			mTex_Font2[i] = addBitmap(Bitmap.createBitmap(bmp5, bmp5.getWidth()
					* i / mTex_Font2.length, 0, bmp5.getWidth()
					/ mTex_Font2.length, bmp5.getHeight(), null, true));
		}
	}

}
