/*
 * A moving bubble sprite with a small state machine. update waits out spawnDelay, then moves the
 * bubble by velocity times dt and calls checkBounds, which either restarts it with reset or starts
 * a fall. pop and fall freeze it in place, and after 0.18 s of stateTime reset puts it back at
 * startPosition with a new random velocity. draw shows the burst animation while the bubble is
 * popping or falling, and otherwise an optional shadow plus the tinted bubble region. bounds must
 * follow position, so every move and every reset copies the coordinates into it.
 */
package com.lanravo.goapkiceblue.bubble.sprite;

import android.graphics.Color;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.lanravo.goapkiceblue.bubble.BubbleTheme;

import java.util.Random;

public class Bubble extends com.lanravo.framework.GameObject {

	// 0 = moving, 1 = popping, 2 = falling, 3 = inactive
	public int state = 0;
	/**
	 * Seconds since the last change of state. pop, fall and reset set it to zero, and it picks the
	 * burst frame and times the 0.18 s end of a pop or fall.
	 */
	public float stateTime = 0.0f;
	public float scale = 1.0f;
	/**
	 * When true, reaching the vertical limit starts a fall. When false, the bubble resets once it
	 * has fully left the screen vertically.
	 */
	public Boolean bounded = true;
	/**
	 * Multiplies the random vertical speed in reset. A value of 1 moves the bubble toward +y and
	 * tests the top limit. Any other value tests the bottom limit.
	 */
	public int verticalSign = 1;

	public final Circle bounds;

	public final Vector2 startPosition;
	public final Vector2 startVelocity;

	/**
	 * Draw size and off-screen margin.
	 */
	final float diameter;

	final int width;
	final int height;

	boolean hasShadow = false;
	Texture texture;

	float red = 1, green = 1, blue = 1;
	int reserved1 = 0, reserved2 = 0, reserved3 = 0;

	/**
	 * Counts dt up to spawnDelay. reset does not clear it, so the delay only holds back the first
	 * movement.
	 */
	float spawnTimer = 0.0f;
	public float spawnDelay = 0.0f;

	public Bubble(float xIn, float yIn, float diameter, float mass,
			int widthIn, int heightIn) {
		super(xIn, yIn, diameter, mass);
		bounds = new Circle(xIn, yIn, diameter / 2.0f);
		this.diameter = diameter;

		startPosition = new Vector2(xIn, yIn);
		startVelocity = new Vector2(0.0f, 0.0f);

		width = widthIn;
		height = heightIn;

	}

	public void update(float dt) {
		if (state == 3)
			return;

		stateTime += dt;
		if (state == 0) {
			// For example, with spawnDelay 0.5 at about 60 updates per second the bubble stays
			// still for roughly 30 updates.
			if (spawnTimer < spawnDelay) {
				spawnTimer += dt;
			} else {

				position.add(velocity.x * dt, velocity.y * dt);
				bounds.x = position.x;
				bounds.y = position.y;

				// This is only reached in state 0, so a popping or falling bubble is never
				// bounds-checked by update.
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

	public void draw(SpriteBatch spriteBatch) {

		if (state == 3)
			return;

		if (state == 1 || state == 2) {
			spriteBatch.setColor(red, green, blue, 1.0f);

			// The animation does not loop, so once it runs out it keeps returning the last frame
			// until finishPop or finishFall resets the bubble.
			spriteBatch.draw(BubbleTheme.burstAnimation.getKeyFrame(stateTime, false), position.x, position.y,
					diameter, diameter);

		} else {
			if (hasShadow) {
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				spriteBatch.draw(texture, position.x, position.y, diameter, diameter);
			}

			spriteBatch.setColor(red, green, blue, 1.0f);
			spriteBatch.draw(BubbleTheme.bubbleRegion, position.x, position.y, diameter, diameter);
		}
	}

	public void checkBounds() {
		// The bubble resets only once it is a full diameter past an edge. For example, with width
		// 480 and diameter 64 the right test fires at x > 544.
		if (position.x < (0 - diameter)) {
			reset();
		} else if (position.x > (width + diameter)) {
			reset();
		}
		if (verticalSign == 1) {
			if (bounded) {
				// With height 800 and diameter 64 the fall starts at y > 698. The state check
				// keeps a bubble that is already falling from restarting its timer.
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
	 * This is true only when the whole circle, measured from position as its lower-left corner,
	 * fits in the play area. x or y equal to 0 counts as outside.
	 */
	public boolean isInside() {
		return position.x > 0.0f && position.x <= width - bounds.radius * 2 && position.y > 0.0f
				&& position.y <= height - bounds.radius * 2;
	}

	public void pop() {
		state = 1;
		stateTime = 0;
		velocity.x = 0;
		velocity.y = 0;

	}

	public void fall() {
		state = 2;
		stateTime = 0;
		velocity.x = 0;
		velocity.y = 0;
	}

	public void finishPop() {
		reset();
	}

	public void finishFall() {
		reset();
	}

	/**
	 * Each call creates a new Random. x speed lies in (-60, 60) and y speed lies in [140, 280)
	 * times verticalSign. For example, nextFloat 0.5 gives a y speed of 210.
	 */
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

	/**
	 * c is a packed Android color int whose channels run 0–255 and are scaled here to 0–1. For
	 * example, a red channel of 51 gives 0.2. Alpha is ignored, and when randomize is true c is
	 * not used.
	 */
	public void setColor(int c, boolean randomize) {
		if (randomize) {
			Random rand = new Random();
			red = rand.nextFloat();
			green = rand.nextFloat();
			blue = rand.nextFloat();
		} else {
			red = Color.red(c) / 255f;
			green = Color.green(c) / 255f;
			blue = Color.blue(c) / 255f;
		}
	}

}
