/*
 * Base for moving game objects. It adds public velocity, acceleration, hit and dying counters,
 * animation timing and energy fields to GameObject, plus an empty update for subclasses to
 * override.
 */
package com.aldavan.animalsounds.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.List;

public class DynamicGameObject extends GameObject{
	
	public float DGO_HIT_WIDTH = 0;
	public float DGO_HIT_HEIGHT = 0;
	public float DGO_CARROT_X = 0;
	public float DGO_CARROT_Y = 0;
	public float DGO_ATTACK = 0;
	
	//state 2 is dying
	public int hit = 0;
	public int startDying = 0;
	public int dyingDeltaStop = 40;
	
	public float hitStateTime = 0.0f;
	public int lastFrame = 0;
	
	
	public boolean isReturning = false;
	public boolean isAttacking = false;
	public boolean hasStolenCarrot = false;
	
	public float stateTime = 0;
	public int asyncAnimationOffset = 0;
			
	public final Vector2 velocity = new Vector2();
	public final Vector2 accel = new Vector2();
	public List<Rectangle> extBounds;
	public int extBoundsOffset;
	public int energy = 0;
	public int maxEnergy;
	public int coinsValue = 0;
	
	public DynamicGameObject (float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public void update (float deltaTime) {				
	}
	
	/**
	 * Returns 1 while hit is 1. Otherwise it returns 0 until a caller sets startDying to a nonzero
	 * value, then 2 on each call while counting up, and 3 once startDying equals dyingDeltaStop.
	 * Example: startDying 1 and stop 40 gives 2 on 39 calls, then 3.
	 */
	public int updateDyingState(){
		if(hit==1){
			return 1;
		}
		else if(startDying==0){
			return 0;
		}
		else if(startDying==dyingDeltaStop){
			return 3;
		}
		else{
			startDying++;
			return 2;
		}
	}
}
