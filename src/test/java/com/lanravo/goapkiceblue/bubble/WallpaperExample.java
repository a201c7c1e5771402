/*
 * Runs the wallpaper a second at 480x800, pops one bubble, misses once near the top-right corner
 * and runs 100 ms more, then prints each bubble's class, state and position, the burst and miss
 * counts and the bar's position. Without quick() the first-run defaults and frame budget apply, so
 * the output depends on timing.
 */
package com.lanravo.goapkiceblue.bubble;

import com.lanravo.goapkiceblue.bubble.sprite.Bubble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Robolectric hosts the wallpaper service as Android's wallpaper host would,
 * and the example prints what the wallpaper then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperExample {

	@Test
	public void run() {
		WallpaperHost host = new WallpaperHost(BubbleWallpaperService.class).start(480, 800);
		host.run(1000);
		host.touch(host.movingBubble());
		host.touch(470, 10);
		host.run(100);
		BubbleWallpaper wallpaper = host.wallpaper;
		for (Bubble bubble : wallpaper.bubbles)
			System.out.printf("%s state %d at (%.0f, %.0f)%n", bubble.getClass().getSimpleName(), bubble.state,
					bubble.position.x, bubble.position.y);
		System.out.println("bursts " + wallpaper.totalBursts + " (bubbles " + wallpaper.bubbleBursts + ", droids "
				+ wallpaper.droidBursts + "), misses " + wallpaper.missBursts);
		System.out.println("bar at " + wallpaper.bottomBar.position);
	}
}
