/*
 * Base object holding a position and a hit rectangle. Both fields are final, so an object moves by
 * having them changed in place rather than replaced.
 */
package com.aldavan.animalsounds.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GameObject {
	public final Vector2 position;
	public final Rectangle bounds;

	/**
	 * The bounds start at the position, as Heart rebuilds them after each move.
	 */
	public GameObject (float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x, y, width, height);
	}
}
