/*
 * Checks the launcher shell around the game. The @Before method builds MoreGameActivity fresh for
 * each test, and most tests click its views, then read the next started intent from the shadow
 * activity or the latest dialog from ShadowDialog. The splash test instead builds LogoActivity
 * itself and polls in real time until it finishes. Store pages are checked as view intents on
 * market URIs, and the exit path is checked only as far as its dialog and cancel.
 */
package com.lanveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lanveria.game.addencircle.R;
import com.lanveria.game.addencircle.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The publisher's shell from its launcher: splash, menu, more-games list and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
	/**
	 * The controller is kept so that a test can recreate the activity.
	 */
	private ActivityController<MoreGameActivity> controller;
	private MoreGameActivity menu;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(MoreGameActivity.class).setup();
		menu = controller.get();
	}

	private AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * The floating button is the last child added to the content frame.
	 */
	private ImageView floatingButton() {
		ViewGroup content = menu.findViewById(android.R.id.content);
		return (ImageView) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void splashOpensTheMenuAfterTwoSeconds() throws Exception {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		ViewGroup content = logo.findViewById(android.R.id.content);
		// The splash shows its bitmap at once and starts nothing before its delay.
		assertNotNull(((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap());
		assertNull(shadowOf(logo).getNextStartedActivity());
		// Polls at most forty times, 100 ms apart, so the wait ends after about four seconds even
		// if the splash never finishes.
		for (int wait = 0; wait < 40 && !logo.isFinishing(); wait++)
			Thread.sleep(100);
		assertTrue(logo.isFinishing());
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(MoreGameActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void moreGamesListsEveryGameAndOpensItsStorePage() {
		floatingButton().performClick();
		AlertDialog dialog = latestDialog();
		assertEquals("星河娱乐", shadowOf(dialog).getTitle());
		ListAdapter games = dialog.getListView().getAdapter();
		// The list holds eight games, each row with an icon; row 2 is checked for its title, its
		// description and its store intent.
		assertEquals(8, games.getCount());
		for (int i = 0; i < games.getCount(); i++)
			assertNotNull(((ImageView) games.getView(i, null, dialog.getListView()).findViewById(R.id.img)).getDrawable());
		View row = games.getView(2, null, dialog.getListView());
		assertEquals("Ceramics", ((TextView) row.findViewById(R.id.title)).getText());
		assertEquals("Shape and paint your own pots.", ((TextView) row.findViewById(R.id.info)).getText());
		// Clicking the item starts a view intent on the market URI of that game's package.
		shadowOf(dialog).clickOnItem(2);
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.ceramics", store.getDataString());

		// The more button opens the same list, again eight games long.
		menu.findViewById(R.id.more).performClick();
		assertEquals(8, latestDialog().getListView().getAdapter().getCount());
	}

	@Test
	public void aMenuMadeAgainTakesTheFloatingButton() {
		// After recreate, the new activity still gets a floating button that opens the dialog.
		menu = controller.recreate().get();
		floatingButton().performClick();
		assertTrue(latestDialog().isShowing());
	}

	@Test
	public void startAndRestartOpenTheGame() {
		assertEquals("开始游戏", ((Button) menu.findViewById(R.id.game_play)).getText());
		menu.findViewById(R.id.game_play).performClick();
		assertEquals(Start.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// Restart opens Start just as play does.
		menu.findViewById(R.id.reset).performClick();
		assertEquals(Start.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitAndBackAskFirstAndCancelKeepsTheMenu() {
		menu.findViewById(R.id.exti).performClick();
		AlertDialog dialog = latestDialog();
		assertTrue(dialog.isShowing());
		// The negative button cancels: the dialog closes and the menu keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		// Back asks in the same way instead of finishing the menu.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(latestDialog().isShowing());
		assertFalse(menu.isFinishing());
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void smallScreensTakeTheSmallFloatingButton() {
		// On a 320 by 480 dp screen the small button is used, and its bitmap is 48 px wide.
		assertEquals(48, ((BitmapDrawable) floatingButton().getDrawable()).getBitmap().getWidth());
	}
}
