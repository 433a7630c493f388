/*
 * Defines the game world's size, gravity and state codes, and holds a listener for hit and coin
 * events; update has an empty body.
 */
package com.aldavan.animalsounds.core;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public class World {
	/**
	 * Pulls downward at 12 units per second squared on the y axis.
	 */
	public static final Vector2 gravity = new Vector2(0, -12);
	public static final float WORLD_WIDTH = 4096;
	public static final float WORLD_HEIGHT = 480;
	public static final int WORLD_STATE_RUNNING = 0;
	public static final int WORLD_STATE_NEXT_LEVEL = 1;
	public static final int WORLD_STATE_GAME_OVER = 2;

	public float heightSoFar;

	public final WorldListener listener;

	/**
	 * Holds one of the WORLD_STATE_ codes.
	 */
	public int state;

	/**
	 * Callbacks the world uses to report events to its owner.
	 */
	public interface WorldListener {
		public void hit();

		public void coin();
	}

	/**
	 * A new world always starts in the running state.
	 */
	public World(WorldListener listener) {
		this.listener = listener;
		state = WORLD_STATE_RUNNING;
	}

	public float extendedShotTimer = 0;

	public void update(float deltaTime) {
	}

	/**
	 * Reads the list size once before looping, so it assumes the list is not resized during the
	 * loop.
	 */
	@SuppressWarnings("rawtypes")
	private void updateDynamicGameObject(float deltaTime, List dgoList) {
		int len = dgoList.size();
		for (int i = 0; i < len; i++) {

		}
	}

}
