/*
 * Drives the ad layer through Robolectric. Each test builds Start, finds the AdViewLayout among
 * the content children, and works its close button, the remove-ads dialog and the points balance
 * held in PrirezaADStar.prirezaWaps. Dialogs are read through ShadowDialog, and posted work runs
 * only when the main looper idles, so each click is followed by idle before its result is checked.
 * Static settings such as PrireZaConfig.topMg are put back in finally so that later tests see the
 * defaults.
 */
package com.PrireZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.game.addencircle.List;
import com.lanveria.game.addencircle.Start;
import com.selrorio.AdViewLayout;
import com.selrorio.tools.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The banner, its close button's remove-ads dialog and the points client, as Start and List
 * start them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Keeps the last AdViewLayout among the content children, or null when none was added, as
	 * happens once the ads are removed.
	 */
	private static AdViewLayout banner(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		AdViewLayout found = null;
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof AdViewLayout)
				found = (AdViewLayout) content.getChildAt(i);
		return found;
	}

	/**
	 * The close button is the banner's last child, added after the ad view.
	 */
	private static View closeButton(AdViewLayout banner) {
		return banner.getChildAt(banner.getChildCount() - 1);
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String message(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void bannerSitsAtTheTopWithItsCloseButtonAndTakesTurns() {
		PrireZaConfig.topMg = 10;
		try {
			AdViewLayout banner = banner(Robolectric.buildActivity(Start.class).setup().get());
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
			assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
			// At hdpi the density is 1.5, so topMg of 10 dp becomes a 15 px margin.
			assertEquals(15, params.topMargin);
			assertTrue(closeButton(banner) instanceof ImageView);
			assertTrue(banner.getChildAt(0) instanceof com.allyes.a3.sdk.widget.AdView);
			// Each ROTATE_MILLIS the first child switches between the two ad view classes, while
			// the count stays at two: the ad view and the close button.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdViewLayout.ROTATE_MILLIS));
			assertTrue(banner.getChildAt(0) instanceof com.nd.diandong.AdView);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdViewLayout.ROTATE_MILLIS));
			assertTrue(banner.getChildAt(0) instanceof com.allyes.a3.sdk.widget.AdView);
			assertEquals(2, banner.getChildCount());
		} finally {
			PrireZaConfig.topMg = 0;
		}
	}

	@Test
	public void tooFewPointsShowTheCostAndTheBalanceAndOfferFreePoints() {
		AdViewLayout banner = banner(Robolectric.buildActivity(Start.class).setup().get());
		closeButton(banner).performClick();
		AlertDialog dialog = latestDialog();
		assertEquals("去广告", shadowOf(dialog).getTitle());
		// The fresh balance is below defgon, the cost, so the dialog names the cost of 150
		// together with the balance.
		float balance = PrirezaADStar.prirezaWaps.currenJiFeng;
		assertTrue(balance < PrirezaADStar.defgon);
		assertTrue(message(dialog).contains("150金币，您当前有：" + balance + "金币"));

		// With too few points the negative button shows the shortfall again and leaves the banner
		// visible; the positive button then asks for free points.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(message(latestDialog()).contains("150金币，您当前有：" + balance));
		assertEquals(View.VISIBLE, banner.getVisibility());
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("no offers", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void enoughPointsRemoveTheAdsForGood() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		AdViewLayout banner = banner(start);
		PrirezaDTN points = PrirezaADStar.prirezaWaps;
		// Adding defgon points first makes the balance cover the cost; idle lets the update
		// arrive.
		points.getUpdatePintes(PrirezaADStar.defgon);
		idle();
		float balance = points.currenJiFeng;
		closeButton(banner).performClick();
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// Tools records the removal, so a Start built afterwards adds no banner at all.
		assertTrue(new Tools(start).read());
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(balance - PrirezaADStar.defgon, points.currenJiFeng, 0);
		assertEquals(new Tools(start).message[3], message(latestDialog()));

		assertNull(banner(Robolectric.buildActivity(Start.class).setup().get()));
	}

	@Test
	public void anotherTypeGivesTheBottomBannerLiftedByTheToolsHeight() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		// Type 2 takes the InvokerTow path, which places the banner at the bottom, lifted by
		// Tools.height.
		new PrireZaConfig(start).initAD(start, 2);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner(start).getLayoutParams();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
		assertEquals(new Tools(start).height, params.bottomMargin);
	}

	@Test
	public void listMakesItsPointsClientAndTheBalanceArrives() {
		Robolectric.buildActivity(Start.class).setup();
		PrirezaDTN first = PrirezaADStar.prirezaWaps;
		float before = first.currenJiFeng;
		first.getUpdatePintes(30);
		idle();
		Robolectric.buildActivity(List.class).setup();
		// List makes a new points client and the balance carries over: 30 added through the first
		// appears in the second, and spending 30 returns it to before.
		assertNotSame(first, PrirezaADStar.prirezaWaps);
		assertEquals(before + 30, PrirezaADStar.prirezaWaps.currenJiFeng, 0);
		PrirezaADStar.prirezaWaps.spendPoints(30);
		idle();
		assertEquals(before, PrirezaADStar.prirezaWaps.currenJiFeng, 0);
	}

	@Test
	public void textAdOpensItsScreen() {
		PrirezaADText text = Robolectric.buildActivity(PrirezaADText.class).setup().get();
		((ViewGroup) text.findViewById(android.R.id.content)).getChildAt(0).performClick();
		Intent next = shadowOf(text).getNextStartedActivity();
		assertEquals(TextActivity.class.getName(), next.getComponent().getClassName());
	}
}
