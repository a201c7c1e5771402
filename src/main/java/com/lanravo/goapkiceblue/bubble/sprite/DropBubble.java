/*
 * A WallBubble that puts Bubble's straight-line movement, edge reset and fall logic back in place
 * of WallBubble's wall bounce and random-x respawn, while keeping WallBubble's droid drawing. Its
 * update is identical to Bubble's, and its reset sends the bubble back to startPosition with a
 * random velocity whose vertical direction follows verticalSign.
 */
package com.lanravo.goapkiceblue.bubble.sprite;

import java.util.Random;

public class DropBubble extends WallBubble {

	public DropBubble(float xIn, float yIn, float diameter, float mass,
			int widthIn, int heightIn) {
		super(xIn, yIn, diameter, mass, widthIn, heightIn);

	}

	@Override
	public void update(float dt) {
		if (state == 3)
			return;

		stateTime += dt;
		if (state == 0) {
			if (spawnTimer < spawnDelay) {
				spawnTimer += dt;
			} else {
				position.add(velocity.x * dt, velocity.y * dt);
				
				bounds.x = position.x;
				bounds.y = position.y;

				checkBounds();
			}
		} else if (state == 1 && stateTime > 0.18f) {
			// pop complete.. reseting for next use
			finishPop();
		} else if (state == 2 && stateTime > 0.18f) {
			// fall complete.. reseting for next use
			finishFall();
		}
	}

	/**
	 * This overrides WallBubble's bounce, so a DropBubble can pass through the side walls and only
	 * reset once it is a diameter beyond them.
	 */
	@Override
	public void checkBounds() {

		// Leaving either side by more than diameter restarts it rather than bouncing.
		if (position.x < (0 - diameter)) {
			reset();
		} else if (position.x > (width + diameter)) {
			reset();
		}
		// As in Bubble, the 38 px margin sets the fall point at the top, while an unbounded bubble
		// runs fully off-screen and resets.
		if (verticalSign == 1) {
			if (bounded) {
				if (position.y > (height - 38 - diameter) && state != 2) {
					fall();
				}
			} else {
				if (position.y > (height))
					reset();
					
			}
		} else {
			if (bounded) {
				if (position.y < 0 && state != 2) {
					fall();
				}
			} else {
				if (position.y < (0 - diameter))
					reset();
			}
		}
	}
	

	/**
	 * This overrides WallBubble's random-x respawn, so the bubble returns to its fixed start
	 * point.
	 */
	@Override
	public void reset() {

		state = 0;
		Random rand = new Random();
		float xdir = rand.nextInt(2) == 0 ? 1 : -1;
		velocity.set(xdir * rand.nextFloat() * 60, (140 + rand
				.nextFloat() * 140)*verticalSign);

		position.x = startPosition.x;
		position.y = startPosition.y;
		bounds.x = startPosition.x;
		bounds.y = startPosition.y;
		stateTime = 0.0f;
	}

}
