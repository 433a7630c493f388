/*
 * Keeps the ad request handler it is given and, once libGDX calls create, passes that handler and
 * the game itself to the first screen.
 */
package com.aldavan.animalsounds;

import com.aldavan.animalsounds.core.Assets;
import com.aldavan.animalsounds.core.Game;
import com.aldavan.animalsounds.screen.SplashScreen;

/**
 * The game MainActivity hands to libGDX. Assets load once libGDX has started, then the splash shows.
 */
public class AnimalSounds extends Game {

	IActivityRequestHandler admobHandler;

	public AnimalSounds(IActivityRequestHandler admobHandler) {
		this.admobHandler = admobHandler;
	}

	@Override
	public void create() {
		Assets.load();
		setScreen(new SplashScreen(this, admobHandler));
	}
}
