/*
 * Builds the game's main menu from resources looked up by name through a MoreGameButton helper,
 * and wires its four buttons. Play and reset both start whichever activity class is named under
 * the "MoreGameActivity" key in the app's manifest meta-data. The more button hands off to the
 * helper's buttonDown. The exit button and the back key both open a confirm dialog that ends the
 * process.
 */
package com.lanveria.gamemenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.fengchi.util.Test;
import com.lanveria.MoreGameButton;

public class GameMenu extends Activity {
	private MoreGameButton moreGameButton = null;
	ApplicationInfo appInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The helper's shared context is set before it is built and initialized, so init and every
		// getImage call below run with this activity as context.
		MoreGameButton.setContext(this);
		moreGameButton = new MoreGameButton();
		moreGameButton.init();

		// getImage is passed a resource name and type, and its result is used as the layout id.
		this.setContentView(moreGameButton.getImage("gamemenu", "layout"));

		Button starGame = (Button) findViewById(moreGameButton.getImage(
				"game_play", "id"));
		starGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				starOhterActivity("MoreGameActivity");
			}
		});

		// Despite its name, reset launches the same meta-data activity as play.
		Button gameHelp = (Button) findViewById(moreGameButton.getImage("reset",
				"id"));
		gameHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				starOhterActivity("MoreGameActivity");
			}
		});

		Button moreGame = (Button) findViewById(moreGameButton.getImage("more",
				"id"));
		moreGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moreGameButton.buttonDown();
			}
		});

		Button extiGame = (Button) findViewById(moreGameButton.getImage("exti",
				"id"));
		extiGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				extiGame();
			}
		});

	}

	/*
	 * 退出游戏对话框
	 */

	private void extiGame() {
		AlertDialog.Builder builder = new AlertDialog.Builder(GameMenu.this);
		builder.setMessage("是否退出游戏！");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// System.exit ends the whole process, not just this activity.
				System.exit(0);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Back never closes the activity directly: it opens the exit dialog and returns true to
	 * consume the key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			extiGame();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/*
	 * 跳转页面
	 */
	private void starOhterActivity(String msg) {
		try {
			PackageManager packageManager = getPackageManager();
			String packageName = getPackageName();

			appInfo = packageManager.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
			// Bundle.getString returns null when the key is absent.
			String starActivity = appInfo.metaData.getString(msg);

			Test test = new Test();

			test.start(GameMenu.this, starActivity);

		} catch (PackageManager.NameNotFoundException e) {
			// On a lookup failure the error is only logged and nothing is started.
			e.printStackTrace();
		}
	}
}
