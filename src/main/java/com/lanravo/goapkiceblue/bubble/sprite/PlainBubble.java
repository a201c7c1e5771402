/*
 * A Bubble whose draw behaves exactly like Bubble's. While popping or falling it draws the burst
 * frame, and otherwise an optional untinted shadow texture followed by the tinted bubble region,
 * all at the diameter size.
 */
package com.lanravo.goapkiceblue.bubble.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanravo.goapkiceblue.bubble.BubbleTheme;

public class PlainBubble extends Bubble {

	public PlainBubble(float xIn, float yIn, float diameter, float mass,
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
			// The batch keeps its color between draws, so it is set to white before the shadow and
			// then to the tint before the bubble. Without this the shadow would take the tint.
			if (hasShadow) {
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				spriteBatch.draw(texture, position.x, position.y, diameter, diameter);
			}

			spriteBatch.setColor(red, green, blue, 1.0f);
			spriteBatch.draw(BubbleTheme.bubbleRegion, position.x, position.y, diameter, diameter);
		}
	}
}
