/*
 * Adds a button to an activity that opens a dialog listing other games, and each row opens a
 * market details page. Everything hangs off the static context set by setContext, which must be
 * called before the constructor. When the static type is 0, the constructor runs init, which reads
 * the gameinfo asset into MoreGameInfo, resolves each game's drawable id and builds the button. A
 * click runs buttonDown, which builds the list adapter from those arrays and shows the dialog.
 */
package com.lanveria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MoreGameButton {
	private static Activity context;
	private ImageView imageButton = null;
	private Bitmap image = null;
	private static int type = 0;
	private FrameLayout.LayoutParams layoutParams;
	private int[] imageResourceArray;
	public MoreGameButton() {
		System.out.println("更多游戏");
		// Any other type set through setType skips init entirely, so there is no button, no config
		// read and no icon ids.
		if (type == 0) {
			init();
			imageButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					buttonDown();
				}
			});
			context.addContentView(imageButton, layoutParams);

		}
	}

	public static void setType(int t) {
		type = t;
	}
	

	public void init() {
		conf_readother("gameinfo", context);
		imageResourceArray = new int[MoreGameInfo.gameName.length];
		if (type == 0) {
			layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);// 定义布局属性
			layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
			layoutParams.topMargin = 100;
			// Loads button_moregames1.png on 320x480 screens and button_moregames.png otherwise;
			// the result is null if the asset is missing.
			image = creatImage("button_moregames");
			imageButton = new ImageView(context);
			imageButton.setImageBitmap(image);
		}
		
		for (int i = 0; i < MoreGameInfo.gameName.length; i++) {
			imageResourceArray[i] = getImage(MoreGameInfo.imgName[i],
					"drawable");
		}
	}

	public void buttonDown() {
		new AlertDialog.Builder(context)
				.setTitle("星河娱乐")
				.setAdapter(
						getAdapter(imageResourceArray, MoreGameInfo.gameName),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								// which is the tapped row's position, matching the index used when
								// building the adapter, so it selects the same game's package
								// name.
								intent.setData(Uri
										.parse("market://details?id="
												+ MoreGameInfo.pahtName[which]));
								context.startActivity(intent);
							}
						}).show();
	}

	public Bitmap[] getBitmapList(int lenth) {
		Bitmap[] bitmap = new Bitmap[lenth];
		for (int i = 0; i < lenth; i++) {
			// Each call decodes the icon asset anew, so the array holds separate copies of one
			// image.
			bitmap[i] = creatImage("icon");
		}
		return bitmap;
	}

	private Bitmap creatImage(String fileName) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			if (is320x480()) {
				fileName += "1";
			}
			InputStream is = am.open(fileName + ".png");
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	private boolean is320x480() {
		boolean is = false;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Height comes first, so a portrait screen 320 pixels wide gives 480x320 and a landscape
		// one gives 320x480; both count.
		String sPrefix = String.format("%dx%d", dm.heightPixels, dm.widthPixels);
		if ("480x320".endsWith(sPrefix)) {
			is = true;
		} else if ("320x480".endsWith(sPrefix)) {
			is = true;
		}
		return is;
	}

	/**
	 * The latest activity passed in is kept, so a menu made again takes the button and dialogs.
	 */
	public static void setContext(Activity activity) {
		context = activity;
	}

	public int getImage(String pic, String type) {
		return context.getResources().getIdentifier(pic, type,context.getPackageName());
	}
	private SimpleAdapter getAdapter(int[] imageResourceArray,
			String[] gameName) {
		ArrayList<HashMap<String, Object>> gameData = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < gameName.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Keys here pair by position with the view ids below: image to img, name to title, and
			// info text to info in the listitem layout.
			map.put("itemImage", imageResourceArray[i]);
			map.put("itemText", gameName[i]);
			map.put("txte", MoreGameInfo.info[i]);
			gameData.add(map);
		}

		SimpleAdapter adapter = new SimpleAdapter(context,
				gameData,
				getImage("listitem", "layout"),
				new String[] { "itemImage", "itemText", "txte" },
				new int[] { getImage("img", "id"), getImage("title", "id"),
						getImage("info", "id") });
		return adapter;
	}

	private void conf_readother(String fileName, Activity activity) {
		try {
			// The asset is big-endian binary: an int count, then for each game four modified-UTF-8
			// strings in the order name, image name, info, package name.
			InputStream fis = activity.getResources().getAssets().open(fileName);
			DataInputStream dis = new DataInputStream(fis);
			int lenth = dis.readInt();
			// Each read replaces all four arrays. If reading fails partway, they stay at full
			// length with the later entries null.
			MoreGameInfo.gameName = new String[lenth];
			MoreGameInfo.imgName = new String[lenth];
			MoreGameInfo.info = new String[lenth];
			MoreGameInfo.pahtName = new String[lenth];
			for (int i = 0; i < lenth; i++) {
				MoreGameInfo.gameName[i] = dis.readUTF();
				MoreGameInfo.imgName[i] = dis.readUTF();
				MoreGameInfo.info[i] = dis.readUTF();
				MoreGameInfo.pahtName[i] = dis.readUTF();
			}
			dis.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("read config file exception");
		}
	}
}
