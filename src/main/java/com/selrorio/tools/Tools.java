/*
 * Screen and asset helpers, plus the remove-ads flow. A dialog offers free points through the
 * offer wall, or spends PrirezaADStar.prirezaWaps points to hide the ad view. A successful
 * purchase is saved as a private file named after the package, and read reports whether that file
 * exists. PrirezaADStar.starADTow uses read to skip ad setup. The dialogs read the static
 * prirezaWaps, so starAD or starADTow must have created it first.
 */
package com.selrorio.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.PrireZa.PrirezaADStar;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Tools {

	private Context mContext = null;
	public Drawable adCloseBtnBg = null;
	public int height = 50;
	public int width = 75;
	private boolean isGatApp = false;
	RelativeLayout superView = null;
	public String[] title = { "去广告", "去广告成功" };
	public String[] message = {
			"\u25cf \u53bb\u5e7f\u544a\u9700\u8981",
			"\u91d1\u5e01\uff0c\u60a8\u5f53\u524d\u6709\uff1a",
			"\u91d1\u5e01\u3002\n\n\u25cf \u5982\u4f55\u83b7\u53d6\u91d1\u5e01\uff1f\u70b9\u51fb\u4e0b\u9762\u3010\u514d\u8d39\u83b7\u53d6\u91d1\u5e01\u3011\u6309\u94ae\uff0c\u5728\u7cbe\u54c1\u5e94\u7528\u7684\u5217\u8868\u4e2d\u4e0b\u8f7d\u5b89\u88c5\u4efb\u610f\u60a8\u559c\u6b22\u7684\u5e94\u7528\u5e76\u2605\u81f3\u5c11\u542f\u52a8\u4e00\u6b21\u2605\uff0c\u5373\u53ef\u8f7b\u677e\u83b7\u53d6\u76f8\u5e94\u91d1\u5e01\u3002",
			"\u606d\u559c\uff01\u53bb\u5e7f\u544a\u6210\u529f\uff0c\u795d\u60a8\u6e38\u620f\u6109\u5feb\uff01" };

	public String[] buttonText = {"\u514d\u8d39\u83b7\u53d6\u91d1\u5e01", "\u53bb\u5e7f\u544a", "\u786e\u5b9a"};

	public Tools(Context context) {
		super();
		mContext = context;
		// Converts the default 50x75 dp into pixels once: at density 2.0 height becomes 100 and
		// width 150.
		height = (int) (height * getDisplayMetrics().density);
		width = (int) (width * getDisplayMetrics().density);
		System.out.println("getDisplayMetrics().density= "
				+ getDisplayMetrics().density);
		System.out.println("getDisplayMetrics().density= " + height);
	}

	public Drawable getDrawable() {
		// Decoded once and cached; later calls return the same drawable.
		if (adCloseBtnBg == null)
			adCloseBtnBg = new BitmapDrawable(getInputStream("adfonle_ad_close"));
		return adCloseBtnBg;
	}

	public DisplayMetrics getDisplayMetrics() {
		return mContext.getResources().getDisplayMetrics();
	}

	public Context getContext() {
		return mContext != null ? mContext : null;
	}

	public boolean is320x480() {
		boolean isCompatible = false;
		DisplayMetrics dm = getDisplayMetrics();
		String sPrefix = String.format("%dx%d", dm.heightPixels, dm.widthPixels);
		// True when the screen is 480 by 320 pixels in either orientation.
		if ("480x320".endsWith(sPrefix))
			isCompatible = true;
		else if ("320x480".endsWith(sPrefix))
			isCompatible = true;
		return isCompatible;
	}

	public Bitmap creatImage(String fileName) {
		return BitmapFactory.decodeStream(getInputStream(fileName));
	}

	public InputStream getInputStream(String fileName) {

		if (mContext == null) {
			System.out.println("--------------mContext ==== null");
		}
		AssetManager am = mContext.getResources().getAssets();
		InputStream inputStream = null;
		try {
			// 320x480 屏幕使用带 "1" 后缀的图片
			if (is320x480()) {
				// On such screens "adfonle_ad_close" opens "adfonle_ad_close1.png" instead of
				// "adfonle_ad_close.png".
				fileName = fileName + "1";
			}
			inputStream = am.open(fileName + ".png");

		} catch (IOException e) {
			// A missing asset is only printed, so callers receive a null stream.
			e.printStackTrace();
		}
		return inputStream;
	}

	public int getImage(String photoName, String fileDir) {
		return mContext.getResources().getIdentifier(photoName, fileDir,
				mContext.getPackageName());
	}

	public void getJiFengButton(RelativeLayout superViews,
			boolean isGatAppButtonText, String title, String message,
			String ButtonA, String ButtonB) {
		superView = superViews;
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(title);
		builder.setMessage(message);

		builder.setPositiveButton(ButtonA,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// After ads are removed, isGatApp is true and this button just closes the
						// dialog instead of opening the offer wall.
						if (!isGatApp) {
							PrirezaADStar.prirezaWaps.getApps();
						}
					}
				});
		// The follow-up dialogs pass true, so they show only one button and cannot spend points
		// twice from the same chain.
		if (!isGatAppButtonText) {
			builder.setNegativeButton(ButtonB,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// With a balance of 200 and a price of 150, the purchase is saved, the
							// ad view is hidden, 150 is spent and a success dialog follows. A
							// balance of 100 instead shows the too-few-points dialog.
							if (PrirezaADStar.prirezaWaps.currenJiFeng >= PrirezaADStar.prirezaWaps
									.getDefGon()) {
								save();
								superView.setVisibility(View.GONE);
								PrirezaADStar.prirezaWaps.spendPoints(PrirezaADStar.prirezaWaps
										.getDefGon());
								// Set before the success dialog is built, so its positive button
								// does not open the offer wall.
								isGatApp = true;
								getJiFengButton(superView, true, Tools.this.title[1],
										Tools.this.message[3], buttonText[2],
										buttonText[1]);

							} else {
								getJiFengButton(superView, true, Tools.this.title[0],
										tooFewPointsMessage(), buttonText[0],
										buttonText[1]);
							}
						}
					});
		}
		builder.create().show();
	}

	/**
	 * The remove-ads message for too few points: the cost and the current balance.
	 */
	public String tooFewPointsMessage() {
		// Joins the fixed message parts with the price and the current balance, in that order.
		return message[0] + PrirezaADStar.prirezaWaps.getDefGon() + message[1]
				+ PrirezaADStar.prirezaWaps.currenJiFeng + message[2];
	}

	public void save() {
		try {
			String string = "去广告成功";
			// The file name is the package name, and read looks for the same name, so the two must
			// stay in step.
			FileOutputStream outputStream = mContext.openFileOutput(mContext.getPackageName(),
					Context.MODE_PRIVATE);
			outputStream.write(string.getBytes());
			outputStream.flush();
			outputStream.close();
			Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return 是否已保存去广告记录
	 */
	public boolean read() {
		boolean isRead = false;
		try {
			FileInputStream inputStream = mContext.openFileInput(mContext.getPackageName());
			if (inputStream != null) {
				byte[] buffer = new byte[1024];
				ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
				int length;
				while ((length = inputStream.read(buffer)) != -1) {
					arrayOutputStream.write(buffer, 0, length);
				}
				inputStream.close();
				arrayOutputStream.close();
				String s = new String(arrayOutputStream.toByteArray());
				System.out.println("读取用户保存的内容:" + s);
				// Any readable file counts as a saved purchase: the contents are printed but not
				// checked.
				isRead = true;
			}
		} catch (FileNotFoundException e) {
			// A missing file means nothing was bought, so read returns false and ads are set up.
			System.out.println("文件为空");
		} catch (IOException e) {
			System.out.println("文件为空");
		}
		return isRead;
	}
}
