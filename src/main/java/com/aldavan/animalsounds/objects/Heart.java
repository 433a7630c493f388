/*
 * A heart that moves at a constant vertical speed set in the constructor, with a fixed 70 by 70
 * hit box that update keeps on its position.
 */
package com.aldavan.animalsounds.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Heart extends DynamicGameObject {
	
	public static final float DGO_WIDTH = 70;
	public static final float DGO_HEIGHT = 70;
	
	public static final float DGO_BOUNDS_WIDTH = 70;
	public static final float DGO_BOUNDS_HEIGHT = 70;
	
	public float stateTime = 0;
	public int currentFrame = 0;			//the current animation frame
	public TextureRegion tr = null;
	
	public Heart (float x, float y, int velocityY) {
		super(x, y, DGO_WIDTH, DGO_HEIGHT);
		velocity.set (0.f, velocityY);
	}

	@Override
	public void update (float deltaTime) {
		position.add (velocity.x * deltaTime, velocity.y * deltaTime);
		
		// The bounds are rewritten after each move, so overlap checks made after update see the
		// new position rather than the last frame's.
		bounds.width = DGO_BOUNDS_WIDTH;
		bounds.height = DGO_BOUNDS_HEIGHT;
		bounds.x = position.x;
		bounds.y = position.y;
	}
}
