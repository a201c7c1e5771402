/*
 * Draws a texture region at its GameObject position, stretched to a size fixed at construction.
 */
package com.lanravo.engine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.lanravo.framework.GameObject;

/**
 * A region drawn at position with the size of its bounds.
 */
public class ImageSprite extends GameObject {
	/**
	 * Starts at the same corner as position, but nothing here moves it along with position; draw
	 * uses only its width and height.
	 */
	public final Rectangle bounds;
	final TextureRegion region;

	public ImageSprite(TextureRegion region, float x, float y, float width, float height) {
		super(x, y, width, height);
		this.region = region;
		bounds = new Rectangle(x, y, width, height);
	}

	public void draw(SpriteBatch batch) {
		batch.draw(region, position.x, position.y, bounds.width, bounds.height);
	}
}
