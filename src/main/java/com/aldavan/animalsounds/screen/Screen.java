/*
 * Base for screens: it holds the Game and declares update, present and the pause, resume and
 * dispose hooks that each screen implements.
 */
package com.aldavan.animalsounds.screen;

import com.aldavan.animalsounds.core.Game;

public abstract class Screen {
	public Game game;
	
	public Screen(Game game) {
		this.game = game;
	}
	
	public abstract void update(float delta);
	public abstract void present(float delta);
	public abstract void pause();
	public abstract void resume();
	public abstract void dispose();
}
