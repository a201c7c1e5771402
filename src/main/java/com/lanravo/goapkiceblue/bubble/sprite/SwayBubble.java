/*
 * A WallBubble whose update makes the bubble sway. Each frame acceleration is added to velocity,
 * and the sideways step is scaled by the sine of the current y. The bubble zigzags as it travels
 * vertically, while WallBubble's checkBounds still bounces it off the side walls and makes it fall
 * near the top.
 */
package com.lanravo.goapkiceblue.bubble.sprite;

import android.util.FloatMath;

public class SwayBubble extends WallBubble {

	public SwayBubble(float xIn, float yIn, float diameter, float mass,
			int widthIn, int heightIn) {
		super(xIn, yIn, diameter, mass, widthIn, heightIn);

	}

	// SWAY MOTION
	@Override
	public void update(float dt) {
		if (state == 3)
			return;

		stateTime += dt;
		if (state == 0) {
			if (spawnTimer < spawnDelay) {
				spawnTimer += dt;
			} else {



				// acceleration is added once for each update call, not multiplied by dt.
				velocity.add(acceleration.x, acceleration.y);
				// The sine has a period of 720 px in y. At y = 180 it is 1, so the bubble moves
				// full sideways. At y = 360 it is 0. At y = 540 it is -1, so it moves the other
				// way.
				position.add(FloatMath.sin((float) (position.y * Math.PI / 360)) * velocity.x
						* dt, velocity.y * dt);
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

}
