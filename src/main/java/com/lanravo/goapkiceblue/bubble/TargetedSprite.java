/*
 * A position that eases toward targetPosition while update runs once per frame, drawing the
 * current background texture at a fixed size.
 */
package com.lanravo.goapkiceblue.bubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.lanravo.framework.GameObject;

/**
 * The background bar: it glides from position toward targetPosition and is drawn at its size.
 */
public class TargetedSprite extends GameObject {
	public final Vector2 targetPosition;
	final float width, height;

	public TargetedSprite(float x, float y, float width, float height) {
		super(x, y, width, height);
		targetPosition = new Vector2(x, y);
		this.width = width;
		this.height = height;
	}

	/**
	 * Example: from x 0 toward -320 it steps to -64, then -115.2; the gap shrinks by 0.8 each call
	 * and is under 0.5 px after 29 calls.
	 */
	public void update() {
		// Covers a fifth of the remaining distance each frame.
		position.lerp(targetPosition, 0.2f);
	}

	public void draw(SpriteBatch batch, GameAssets resources) {
		batch.draw(resources.background, position.x, position.y, width, height);
	}
}
