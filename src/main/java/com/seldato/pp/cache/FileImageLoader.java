/*
 * Loads bitmaps from file paths when external storage is mounted and caches them by path in a
 * static map. It wraps them as drawables scaled by the same density formula as AssetImageLoader.
 */
package com.seldato.pp.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class FileImageLoader {

	private static Map bitmapCache = new HashMap();
	private static int density;
	
	public static Bitmap loadBitmap(Context context, String fileName) {
		Bitmap bitmap = null;
		
		if (bitmapCache.containsKey(fileName)) {
			bitmap = (Bitmap) bitmapCache.get(fileName);
		} else {
			// When storage is not mounted, null is returned and nothing is cached, so a later call
			// tries again.
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				FileInputStream istr = null;
				try {
					File file = new File(fileName);
					if (!file.exists()) {
						return null;
					}
					
					istr = new FileInputStream(fileName);
					
					bitmap = BitmapFactory.decodeStream(istr);
					// A file that decodes to null is still cached, so later calls for that path
					// return null without rereading.
					bitmapCache.put(fileName, bitmap);
					
				} catch (IOException e) {
					//load failed
					bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565);
				} finally {
					if (istr != null) {
						try {
							istr.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		
		return bitmap;
	}

	@SuppressWarnings("deprecation")
	public static Drawable createDrawable(Context context, Bitmap bitmap) {
		if (density == 0) {
			DisplayMetrics outMetrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(outMetrics);
			density = outMetrics.densityDpi;
		}
		
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		// Density squared over 240; for 320 dpi the target is 426.
		drawable.setTargetDensity((int) (density * (density * 1.0f / DisplayMetrics.DENSITY_HIGH)));
		return drawable;
	}
	
	/**
	 * Passes a possibly null bitmap on: missing files or unmounted storage reach createDrawable as
	 * null.
	 */
	public static Drawable loadDrawable(Context context, String fileName) {
		return createDrawable(context, loadBitmap(context, fileName));
	}
}
