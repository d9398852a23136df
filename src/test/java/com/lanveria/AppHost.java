package com.lanveria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs the app as a user starts it: LogoActivity, then each activity that the one before started.
 * For each screen it prints the class and the texts of its visible views, and writes a PNG under
 * target/screens/. It asserts nothing and is left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
	@Test
	public void start() throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		Activity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
		// Follows each started activity until one starts nothing within three seconds.
		for (int n = 1; activity != null; n++) {
			View root = activity.getWindow().getDecorView();
			System.out.println("Screen " + n + ": " + activity.getClass().getName());
			printTexts(root);
			// The native graphics mode makes this draw real pixels into the PNG.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File png = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("  picture: " + png);
			Intent next = nextStarted(activity);
			// The next activity is built with the intent that started it, so it gets that intent's
			// extras.
			activity = next == null ? null
					: Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
							.asSubclass(Activity.class), next).setup().get();
		}
	}

	/** Waits up to three seconds for the activity to start another, as LogoActivity's countdown does. */
	private static Intent nextStarted(Activity activity) throws InterruptedException {
		// 30 rounds of 100 ms give the three-second limit.
		for (int wait = 0; wait < 30; wait++) {
			// idle runs what the main looper holds; the sleep gives real time to work that waits
			// on the clock.
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null)
				return next;
			Thread.sleep(100);
		}
		return null;
	}

	private static void printTexts(View view) {
		// A hidden view and all of its children print nothing.
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
