/*
 * Checks Heart's movement and DynamicGameObject's dying-state codes, setting the public counters
 * directly.
 */
package com.aldavan.animalsounds.objects;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DynamicGameObjectTest {

	@Test
	public void heartMovesByItsVelocityAndRebuildsItsBounds() {
		Heart heart = new Heart(10, 20, 30);
		// Half a second moves y from 20 to 35, a y velocity of 30. The bounds are rebuilt at the
		// new position with a size of 70.
		heart.update(0.5f);
		assertEquals(10, heart.position.x, 0);
		assertEquals(35, heart.position.y, 0);
		assertEquals(new Rectangle(10, 35, 70, 70), heart.bounds);
	}

	@Test
	public void dyingStateAnswersHitIdleDyingAndDone() {
		DynamicGameObject object = new DynamicGameObject(0, 0, 10, 10);
		// The codes are 0 when idle, 1 when hit, 2 while dying (which also advances startDying
		// from 1 to 2), and 3 once startDying reaches dyingDeltaStop.
		assertEquals(0, object.updateDyingState());
		object.hit = 1;
		assertEquals(1, object.updateDyingState());
		object.hit = 0;
		object.startDying = 1;
		assertEquals(2, object.updateDyingState());
		assertEquals(2, object.startDying);
		object.startDying = object.dyingDeltaStop;
		assertEquals(3, object.updateDyingState());
	}
}
