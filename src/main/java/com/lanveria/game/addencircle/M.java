/*
 * Shared static game state and helpers: screen-state constants with the current GameScreen, one
 * background-music player and five effect players, and small text reads and writes in app-private
 * storage. play stops and releases all players before starting music, while the soundN methods
 * keep one lazily created player per slot and reuse it. setValue gates whether any playback
 * starts.
 */
package com.lanveria.game.addencircle;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class M {
	public static final int GameMenu = 0;
	public static final int GamePlay = 1;
	public static final int GameOver = 2;
	public static final int GameHightScore = 3;
	public static final int GameHelp = 4;
	public static final int GamePause = 5;
	public static final int GameADD = 6;
	public static final int GameHelp4play = 7;
	public static final int GameSplash = 8;
	public static final int GameWin = 9;
	public static final int GameCongr8s = 10;
	public static final int GameAbout = 11;
	public static final int GameLevel = 12;
	public static final int GameGoingStart = 13;
	public static final int GameComp = 14;
	public static final int GameComp30 = 15;
	public static final int GameADD2 = 16;
	/**
	 * Holds one of the state constants above; List sets it back to GameMenu when it closes.
	 */
	public static int GameScreen = GameMenu;
	public static final float mMaxX = 320, mMaxY = 480;
	public static float ScreenWidth = 0, ScreenHieght = 0;
	public static float BGSPEED = -0.04f;
	public static float OPPDIFF = 0.46f;
	public static final String score = "score.dat";
	public static final String MARKETLINK = "https://market.android.com/developer?pub=Example+Studio";
	public static final String MANOTECHLINK = "https://slideme.org/user/examplestudio";
	public static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	// MediaPlayer variables
	private static MediaPlayer mainPlayer = null;
	/**
	 * Sound-on switch: when false no method here starts playback, though sound1, sound2, sound4
	 * and sound5 still create their player first.
	 */
	public static boolean setValue = true;
	private static MediaPlayer mpEffect = null;
	private static MediaPlayer mpEffect2 = null;
	private static MediaPlayer mpEffect3 = null;
	private static MediaPlayer mpEffect4 = null;
	private static MediaPlayer mpEffect5 = null;
	public static boolean pause = false;
	public static boolean isPause = false;

	/**
	 * Returns the transposition of a.
	 **/
	public static int[][] transpose(int[][] a) {
		int r = a.length;
		int c = a[r - 1].length;
		int t[][] = new int[c][r];
		for (int i = 0; i < r; i++) {
			for (int j = 0; j < c; j++) {
				t[j][i] = a[i][j];
			}
		}
		return t;
	}

	public static void loadSound(Context context) {
	}

	// Play sound
	public static void play(Context context, int id) {

		// stop releases and nulls every player, effects included, so the next step creates a fresh
		// player for id that starts from the beginning.
		stop(context);
		if (setValue) {

			if (mainPlayer == null) {
				mainPlayer = MediaPlayer.create(context, id);
			}
			if (!mainPlayer.isPlaying()) {
				// Every id except menu_bar_style loops; that one plays once.
				if (id != com.lanveria.res.R.style.menu_bar_style) {
					mainPlayer.setLooping(true);
				}
				mainPlayer.start();
			}
		}

	}
	/**
	 * Pauses without releasing, so these players keep their position; the other effect players are
	 * left running.
	 */
	public static void loopStop() {
		if(mainPlayer != null)
		{	
			mainPlayer.pause();
		}
		sound3Pause();
	}

	public static void stop(Context context) {
		try {
			if (mainPlayer != null) {
				mainPlayer.stop();
				mainPlayer.release();
				mainPlayer = null;
			}
			if(mpEffect != null) {
				mpEffect.stop();
				mpEffect.release();
				mpEffect = null;
			}
			if(mpEffect2 != null) {
				mpEffect2.stop();
				mpEffect2.release();
				mpEffect2 = null;
			}
			if(mpEffect3 != null) {
				mpEffect3.stop();
				mpEffect3.release();
				mpEffect3 = null;
			}
			if(mpEffect4 != null) {
				mpEffect4.stop();
				mpEffect4.release();
				mpEffect4 = null;
			}
			if(mpEffect5 != null) {
				mpEffect5.stop();
				mpEffect5.release();
				mpEffect5 = null;
			}
		} catch (Exception e) {
		}
	}

	//play sound
	public static void sound1(Context context, int id) {
		try {
			
			// The player is made once per slot and kept; while it exists, id from later calls is
			// ignored, so switching to another sound needs stop first.
			if(mpEffect==null) {
				mpEffect = MediaPlayer.create(context, id);
				System.out.println("*******In Play sound******"+mpEffect);
			}
			// A call made while the effect is still playing does nothing instead of restarting it.
			if (!mpEffect.isPlaying() && setValue) {
				mpEffect.start();
			}
		} catch (Exception e) {
			System.out.println("*******In Play sound******"+e.toString());
		}
	}//End Play sound

	//play sound
	public static void sound2(Context context, int id) {
		try {
			if(mpEffect2 == null) {
				mpEffect2 = MediaPlayer.create(context, id);
			}
			if (!mpEffect2.isPlaying() && setValue) {
				mpEffect2.start();
			}
		} catch (Exception e) {
			System.out.println("*******In Play sound******"+e.toString());
		}
	}//End Play sound

	//play sound
	public static void sound3Play(Context context, int id) {
		try {
			if(setValue) {
				if (mpEffect3 == null) {
					mpEffect3 = MediaPlayer.create(context, id);
				}

				// After sound3Pause this start resumes from where it paused, since the player was
				// kept.
				if (!mpEffect3.isPlaying()) {
					if (id != com.lanveria.res.R.style.menu_bar_style) {
						mpEffect3.setLooping(true);
					}
					mpEffect3.start();

				}
			}

		} catch (Exception e) {
			System.out.println("*******In Play sound******"+e.toString());
		}
	}//End Play sound

	//PAUSE SOUND
	public static void sound3Pause() {
		try {
			if(mpEffect3 != null) {
				mpEffect3.pause();
			}
		} catch (Exception e) {
			System.out.println("*******In Play sound******"+e.toString());
		}
	}
	
	public static void sound4(Context context, int id) {
		try {
			
			if(mpEffect4 == null) {
				mpEffect4 = MediaPlayer.create(context, id);
			}
			
			if (!mpEffect4.isPlaying() && setValue) {
				mpEffect4.start();
			}
		} catch (Exception e) {
			System.out.println("*******In Play sound******"+e.toString());
		}
	}//End Play sound

	
	public static void sound5(Context context, int id) {
		try {
		if(mpEffect5 == null) {
			mpEffect5 = MediaPlayer.create(context, id);
		}
		
		if (!mpEffect5.isPlaying() && setValue) {
			mpEffect5.start();
		}
	} catch (Exception e) {
		System.out.println("*******In Play sound******"+e.toString());
	}
}//End Play sound

	public static void WriteSettings(Context context, String Filename, String data) {
		OutputStreamWriter osw = null;
		FileOutputStream fOut = null;
		try {
			// context must be an Activity for this cast; MODE_PRIVATE replaces any earlier content
			// of the file.
			fOut = ((Activity) context).openFileOutput(Filename, Context.MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);
			osw.write(data);
			osw.flush();
		} catch (Exception e) {
		} finally {
			try {
				if (osw != null)
					osw.close();
				if (fOut != null)
					fOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static String ReadSettings(Context context, String fileName) {
		FileInputStream fIn = null;
		String s = null;
		try {
			fIn = ((Activity) context).openFileInput(fileName);
			if (fIn != null) {
				// available gives the file length, but the buffer holds 255 bytes: a longer file
				// makes the String constructor throw, which is caught, so the result falls back to
				// "0".
				int size = fIn.available();
				byte[] inputBuffer = new byte[255];
				fIn.read(inputBuffer);
				s = new String(inputBuffer, 0, size);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fIn != null) {
				try {
					fIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// A missing file or any failure yields "0", so a caller parsing a stored number gets zero.
		if (s == null)
			s = "0";
		return s;
	}

}
