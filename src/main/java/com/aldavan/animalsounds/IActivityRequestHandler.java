/*
 * Contract the game uses to ask its host activity to show ads or hide the splash.
 */
package com.aldavan.animalsounds;

public interface IActivityRequestHandler {
	public void showAds(boolean show);
	public void hideSplash(boolean hide);
}
