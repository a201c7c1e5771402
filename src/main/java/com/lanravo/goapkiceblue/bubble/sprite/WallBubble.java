/*
 * A PlainBubble that draws the droid region instead of the bubble region and is kept within the
 * side walls. checkBounds reflects it off either side with 90 % of its speed and starts a fall
 * once y passes height − 120. reset puts it at a random x at least 150 px from the left edge, at
 * startPosition's y, with startVelocity, which the Bubble constructor sets to zero.
 */
package com.lanravo.goapkiceblue.bubble.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.engine.ScreenInfo;
import com.lanravo.goapkiceblue.bubble.BubbleTheme;

import java.util.Random;

public class WallBubble extends PlainBubble {

	public WallBubble(float xIn, float yIn, float diameter, float mass,
			int widthIn, int heightIn) {
		super(xIn, yIn, diameter, mass, widthIn, heightIn);

	}

	@Override
	public void draw(SpriteBatch spriteBatch) {

		if (state == 3)
			return;

		if (state == 1 || state == 2) {
			spriteBatch.setColor(red, green, blue, 1.0f);

			spriteBatch.draw(BubbleTheme.burstAnimation.getKeyFrame(stateTime, false), position.x, position.y,
					diameter, diameter);

		} else {
			if (hasShadow) {
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				spriteBatch.draw(texture, position.x, position.y, diameter, diameter);
			}

			spriteBatch.setColor(red, green, blue, 1.0f);
			spriteBatch.draw(BubbleTheme.droidRegion, position.x, position.y,
					diameter, diameter);
		}
	}

	@Override
	public void checkBounds() {
		// For example, x = -3 with velocity.x = -50 becomes x = 0 with velocity.x = 45.
		if (position.x < 0) {
			position.x = 0.f;
			velocity.x = -velocity.x * .9f;
		}

		// The right wall uses the full diameter, so the circle's right side stops exactly at
		// width.
		if (position.x + bounds.radius * 2 > width) {
			position.x = width - bounds.radius * 2;
			velocity.x = -velocity.x * .9f;
		}

		// The fall threshold is a fixed 120 px and ignores bounded and verticalSign.
		if (position.y > (height - 120) && state != 2) {
			fall();
		}
	}

	/**
	 * x is taken from ScreenInfo's width rather than the width field. For example, a screen 720
	 * wide gives an x in [150, 570).
	 */
	@Override
	public void reset() {

		state = 0;
		Random rand = new Random();

		// random x, keeping 150 px away from both screen edges
		position.x = rand.nextFloat()
				* (ScreenInfo.getWidth() - 300) + 150;

		position.y = startPosition.y;
		velocity.x = startVelocity.x;
		velocity.y = startVelocity.y;
		bounds.x = position.x;
		bounds.y = startPosition.y;
		stateTime = 0.0f;
	}
}
