/*
 * Loads images packed in the p/p.dat asset by numeric id and caches the decoded bitmaps in a
 * static map. It also wraps them as drawables or nine-patch drawables scaled for the screen
 * density. loadBitmap is the single reader; the drawable methods call it and share the density
 * read once from the display.
 */
package com.seldato.pp.cache;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class AssetImageLoader {

	private static Map bitmapCache = new HashMap();
	private static int density;
	
	public static Bitmap loadBitmap(Context context, int imageID) {
		Bitmap bitmap = null;
		if (bitmapCache.containsKey(imageID)) {
			bitmap = (Bitmap) bitmapCache.get(imageID);
		} else {
			AssetManager am = context.getAssets();
			DataInputStream istr = null;
			try {
				istr = new DataInputStream(am.open("p/p.dat"));
				// Image n spans offsets[n-1] up to offsets[n]: id 1 reads bytes 0 to 3023, and id
				// 2 skips 3023 and reads 6046. With 16 offsets, the valid ids are 1 to 15.
				istr.skipBytes(offsets[imageID - 1]);
				byte[] data = new byte[offsets[imageID] - offsets[imageID - 1]];
				istr.readFully(data);
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				// Only successful reads are cached. The 50x50 placeholder from a failed read is
				// not, so a later call retries the file.
				bitmapCache.put(imageID, bitmap);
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
		// Target density is density squared over 240 (DENSITY_HIGH): 240 dpi stays 240, 320 dpi
		// gives 426, and 160 dpi gives 106.
		drawable.setTargetDensity((int) (density * (density * 1.0f / DisplayMetrics.DENSITY_HIGH)));
		return drawable;
	}
	
	public static Drawable loadDrawable(Context context, int imageID) {
		return createDrawable(context, loadBitmap(context, imageID));
	}

	@SuppressWarnings("deprecation")
	public static NinePatchDrawable loadNinePatch(Context context, int imageID) {
		NinePatchDrawable drawable = null;
		try {
			Bitmap bitmap = loadBitmap(context, imageID);

			byte[] chunk = bitmap.getNinePatchChunk();
			// A bitmap without nine-patch data yields null rather than a plain drawable.
			if (!NinePatch.isNinePatchChunk(chunk))
			{
			    return null;
			}
			
			Rect rect = new Rect();
			// The chunk's own padding is read here because NinePatchDrawable takes it as a
			// separate argument.
			NinePatchChunk chunkData = NinePatchChunk.parse(chunk);
			
			drawable = new NinePatchDrawable(bitmap, chunk, chunkData.padding, null);
			
			drawable.getPadding(rect);
			
			if (density == 0) {
				DisplayMetrics outMetrics = new DisplayMetrics();
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getMetrics(outMetrics);
				density = outMetrics.densityDpi;
			}
			
			drawable.setTargetDensity((int) (density * (density * 1.0f / DisplayMetrics.DENSITY_HIGH)));
		} catch (Exception e) {
			e.printStackTrace();
			drawable = null;
		}
		return drawable;
	}
	
	private static final int[] offsets = new int[] {
		0,
		3023,
		9069,
		14883,
		18685,
		24152,
		29598,
		33974,
		37096,
		40262,
		43272,
		46821,
		47701,
		48566,
		54590,
		60295,
	};
}
