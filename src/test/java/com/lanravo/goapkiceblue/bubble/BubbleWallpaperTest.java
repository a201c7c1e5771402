package com.lanravo.goapkiceblue.bubble;

import static org.junit.Assert.*;

import com.lanravo.goapkiceblue.bubble.sprite.Bubble;
import com.lanravo.goapkiceblue.bubble.sprite.DropBubble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BubbleWallpaperTest {

	@Test
	public void runsAndRisesBubbles() {
		WallpaperHost host = new WallpaperHost().quick().start(480, 800);
		host.run(16);
		BubbleWallpaper wallpaper = host.wallpaper;
		assertEquals(RenderPhase.Running, wallpaper.phase);
		assertEquals(12, wallpaper.bubbles.length);
		assertTrue(wallpaper.bubbles[0] instanceof DropBubble);
		float y = wallpaper.bubbles[0].position.y;
		host.run(500);
		assertTrue(wallpaper.bubbles[0].position.y > y);
		Bubble bubble = host.movingBubble();
		host.touch(bubble);
		assertEquals(1, wallpaper.totalBursts);
	}
}
