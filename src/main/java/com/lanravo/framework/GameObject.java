/*
 * Base of canvas objects: a final position plus velocity and acceleration vectors that start at
 * zero and are changed in place.
 */
package com.lanravo.framework;

import com.badlogic.gdx.math.Vector2;

/**
 * Something placed on the canvas that may move.
 */
public class GameObject {
	public final Vector2 position;
	public final Vector2 velocity = new Vector2();
	public final Vector2 acceleration = new Vector2();

	public GameObject(float x, float y, float width, float height) {
		position = new Vector2(x, y);
	}
}
