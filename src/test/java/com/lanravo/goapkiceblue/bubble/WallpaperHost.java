/*
 * Plays the system's part toward the wallpaper service in tests: the constructor builds the
 * service and opens its settings file, start creates the engine and sends surface creation, size
 * and visibility, and later calls feed looper time and touches. start must come before run, touch
 * or movingBubble, which use the engine and wallpaper it sets.
 */
package com.lanravo.goapkiceblue.bubble;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.lanravo.goapkiceblue.bubble.sprite.Bubble;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the wallpaper host's part: creates the service and its engine, then sends the surface,
 * visibility, frames and touches.
 */
class WallpaperHost {
	final BubbleWallpaperService service;
	final SharedPreferences prefs;
	WallpaperService.Engine engine;
	BubbleWallpaper wallpaper;
	/**
	 * Surface height, kept to turn canvas y into screen y.
	 */
	int height;

	WallpaperHost(Class<? extends BubbleWallpaperService> serviceClass) {
		service = Robolectric.setupService(serviceClass);
		prefs = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/**
	 * Past the first run, with no frame budget to sleep away.
	 */
	WallpaperHost quick() {
		// Committed before start so the wallpaper reads them when it is created.
		prefs.edit().putBoolean("first_time2", false).putString("fps", "1000").commit();
		return this;
	}

	WallpaperHost start(int width, int height) {
		this.height = height;
		// The first engine makes the service call onCreateApplication, which builds the wallpaper.
		engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		// Size must come before visibility: the listener is created on the first size, and
		// visibility starts the frames.
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		// The wallpaper is found as the input processor it registered, so the cast assumes it set
		// itself as one.
		wallpaper = (BubbleWallpaper) Gdx.input.getInputProcessor();
		return this;
	}

	void run(long millis) {
		// Advances the looper clock, running every frame due in that span; frames are posted 16 ms
		// apart.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	void touch(float x, float y) {
		// A down then an up at the same point, with time and meta state zero.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Touches the middle of a bubble; the screen's y runs down, the canvas's up.
	 */
	void touch(Bubble bubble) {
		// Example: radius 20 at (100, 300) on an 800-high surface touches screen (120, 480).
		touch(bubble.position.x + bubble.bounds.radius, height - bubble.position.y - bubble.bounds.radius);
	}

	/**
	 * A moving bubble wholly on the canvas, after running until there is one.
	 */
	Bubble movingBubble() {
		// Gives up after 400 frames, about 6.4 s of looper time.
		for (int frame = 0; frame < 400; frame++) {
			run(16);
			for (Bubble bubble : wallpaper.bubbles) if (bubble.state == 0 && bubble.isInside()) return bubble;
		}
		throw new AssertionError("no bubble on the canvas");
	}
}
