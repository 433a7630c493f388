/*
 * Checks how the activity lays out the GL view, the banner and the splash image, in that order in
 * one layout with the banner hidden at first. Also checks that the showAds and hideSplash requests
 * take effect only once the UI thread runs.
 */
package com.aldavan.animalsounds;

import android.os.Looper;
import android.view.View;

import com.aldavan.animalsounds.device.Device;
import com.aldavan.animalsounds.screen.MainMenuScreen;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends Session {

	@Test
	public void launchLaysOutGameBannerAndSplashThenStartsTheGame() {
		// The activity is built here rather than by launch, so the layout is checked before any
		// frame has rendered.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		assertEquals(3, activity.layout.getChildCount());
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), activity.layout.getChildAt(0));
		assertSame(activity.adView, activity.layout.getChildAt(1));
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertSame(activity.imageView, activity.layout.getChildAt(2));

		device = new Device(activity);
		// The Device constructor waits for frames, and by then create has set a screen.
		assertNotNull(screen());
	}

	@Test
	public void splashHandsOnToTheMenuAndRemovesTheSplashImage() {
		launch();
		// By the time launch returns, the splash has already handed on to the menu.
		assertTrue(screen() instanceof MainMenuScreen);
		assertNull(activity.imageView.getParent());
		// The menu keeps the banner hidden. Only the scene shows it.
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void bannerAndSplashRequestsRunOnTheUiThread() {
		// No Device is made, so nothing renders and Session.close does nothing.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.showAds(true);
		// showAds only posts to the UI thread, so the view changes once the main looper runs.
		assertEquals(View.GONE, activity.adView.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		activity.showAds(false);
		// hideSplash(false) leaves the image in the layout.
		activity.hideSplash(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertSame(activity.layout, activity.imageView.getParent());
		activity.hideSplash(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(activity.imageView.getParent());
	}
}
