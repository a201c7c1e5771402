/*
 * Drives BubbleWallpaper end to end through WallpaperHost: each test sets preferences, starts the
 * engine at a surface size, advances the main looper in 16 ms steps and checks the wallpaper's
 * fields. The shared host is quick(), skipping first-run defaults and the frame budget; the
 * first-run test builds its own. The tests read bubble state 0 as moving, 1 as popped and 2 as
 * falling after reaching the top.
 */
package com.lanravo.goapkiceblue.bubble;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.BufferUtils;
import com.lanravo.engine.ScreenInfo;
import com.lanravo.goapkiceblue.bubble.sprite.Bubble;
import com.lanravo.goapkiceblue.bubble.sprite.DropBubble;
import com.lanravo.goapkiceblue.bubble.sprite.SwayBubble;
import com.lanravo.goapkiceblue.bubble.sprite.WallBubble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class BubbleWallpaperTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a fresh host whose quick()
	 * preferences are committed before the wallpaper starts.
	 */
	WallpaperHost host = new WallpaperHost(BubbleWallpaperService.class).quick();

	@Test
	public void firstFrameSetsUpAndBubblesRiseOneAfterAnother() {
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		assertNotNull(wallpaper.resources.bubbleRegion);
		// Assets and a one-emitter burst effect are ready before any frame runs.
		assertEquals(1, wallpaper.burstEffect.getEmitters().size);
		host.run(16);
		// The first frames switch the phase to Running and build the default twelve bubbles, the
		// first a DropBubble.
		assertEquals(RenderPhase.Running, wallpaper.phase);
		assertEquals(12, wallpaper.bubbles.length);
		assertTrue(wallpaper.bubbles[0] instanceof DropBubble);
		Bubble first = wallpaper.bubbles[0], second = wallpaper.bubbles[1];
		float firstY = first.position.y, secondY = second.position.y;
		// After 150 ms the first bubble has risen while the second has not moved, so bubbles leave
		// one after another; within 100 ms more the second rises too.
		host.run(150);
		assertTrue(first.position.y > firstY);
		assertEquals(secondY, second.position.y, 0);
		host.run(100);
		assertTrue(second.position.y > secondY);
	}

	@Test
	public void droidTypeAndDroidSettingChooseTheBubbles() {
		// droid_type 2 makes sway bubbles; turning droid off then leaves no WallBubble after the
		// next frame.
		host.prefs.edit().putString("droid_type", "2").commit();
		host.start(480, 800).run(16);
		assertTrue(host.wallpaper.bubbles[0] instanceof SwayBubble);
		host.prefs.edit().putBoolean("droid", false).commit();
		host.run(16);
		for (Bubble bubble : host.wallpaper.bubbles) assertFalse(bubble instanceof WallBubble);
	}

	@Test
	public void burstTopMakesBubblesFallAtTheTopElseTheyReset() {
		// With droid off only plain bubbles remain; one should reach state 2 within 8 s while
		// burst_top is on, and none once it is off.
		host.prefs.edit().putBoolean("droid", false).commit();
		assertTrue(fellWithin(8000));
		host.prefs.edit().putBoolean("burst_top", false).commit();
		assertFalse(fellWithin(8000));
	}

	private boolean fellWithin(int millis) {
		// Starts the wallpaper only on the first call, so the second call reuses it with the
		// changed preference; 8000 ms is checked as 500 frames of 16 ms.
		if (host.wallpaper == null) host.start(480, 800);
		host.run(16);
		for (int time = 0; time < millis; time += 16) {
			host.run(16);
			for (Bubble bubble : host.wallpaper.bubbles) if (bubble.state == 2) return true;
		}
		return false;
	}

	@Test
	public void touchOnAMovingBubblePopsAndCountsIt() {
		// total 1 leaves a single bubble, and with droid at its default that bubble is a droid, so
		// the pop counts in droidBursts and totalBursts but not in missBursts.
		host.prefs.edit().putString("total", "1").commit();
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		Bubble bubble = host.movingBubble();
		host.touch(bubble);
		assertEquals(1, bubble.state);
		assertEquals(1, wallpaper.totalBursts);
		assertEquals(1, wallpaper.droidBursts);
		assertEquals(0, wallpaper.missBursts);
		ParticleEmitter emitter = wallpaper.burstEffect.getEmitters().first();
		// The burst effect sits at the bubble's centre, position plus radius on each axis.
		assertEquals(bubble.position.x + bubble.bounds.radius, emitter.getX(), 0.01f);
		assertEquals(bubble.position.y + bubble.bounds.radius, emitter.getY(), 0.01f);
	}

	@Test
	public void touchThatPopsNothingCountsAMiss() {
		host.prefs.edit().putString("total", "1").putBoolean("droid", false).commit();
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		host.run(16);
		// Screen point near the top-right corner, where no bubble is, so it counts one miss.
		host.touch(470, 10);
		assertEquals(1, wallpaper.missBursts);
		Bubble bubble = host.movingBubble();
		host.touch(bubble);
		// The second touch lands on a bubble already popped and counts as a miss: one burst, two
		// misses.
		host.touch(bubble);
		assertEquals(1, wallpaper.bubbleBursts);
		assertEquals(2, wallpaper.missBursts);
	}

	@Test
	public void nothingPopsWhileBubbleBurstIsOff() {
		// bubble_burst off turns touches off entirely: the bubble stays moving and neither bursts
		// nor misses are counted.
		host.prefs.edit().putBoolean("bubble_burst", false).commit();
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		Bubble bubble = host.movingBubble();
		host.touch(bubble);
		assertEquals(0, bubble.state);
		assertEquals(0, wallpaper.totalBursts + wallpaper.missBursts);
	}

	@Test
	public void countersStackFromTheTopLeftShiftedByTheOffset() {
		// With counter3 on and offset 20, the first counter sits 8 px from the left and 80 px
		// below the top, the next one 20 px lower.
		host.prefs.edit().putBoolean("counter3", true).putString("counter_offset", "20").commit();
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		host.run(16);
		assertEquals(8, wallpaper.bubbleCounter.position.x, 0);
		assertEquals(800 - 80, wallpaper.bubbleCounter.position.y, 0);
		assertEquals(800 - 100, wallpaper.missCounter.position.y, 0);
	}

	@Test
	public void countsAreReadOnCreateAndResumeAndSavedOnPauseOnlyWhileBursting() {
		// Stored counts 3 and 2 make totalBursts 5. Popping the single droid makes droid_count 3
		// at the pause, miss_count changed in the file is read back on resume, and with
		// bubble_burst off a pause leaves miss_count at 7 although missBursts is 9.
		host.prefs.edit().putLong("bubble_count", 3).putLong("droid_count", 2).putString("total", "1").commit();
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		assertEquals(5, wallpaper.totalBursts);
		host.touch(host.movingBubble());
		host.engine.onVisibilityChanged(false);
		assertEquals(3, host.prefs.getLong("droid_count", 0));
		host.prefs.edit().putLong("miss_count", 7).commit();
		host.engine.onVisibilityChanged(true);
		assertEquals(7, wallpaper.missBursts);
		host.prefs.edit().putBoolean("bubble_burst", false).commit();
		wallpaper.missBursts = 9;
		host.engine.onVisibilityChanged(false);
		assertEquals(7, host.prefs.getLong("miss_count", 0));
	}

	@Test
	public void firstRunTurnsSmoothOnAndStoresFpsBySize() {
		// Clearing the file makes this a first run, since this host is not quick(): smooth is
		// turned on and fps comes from the surface size, 60 at 480x800 and 40 at 1280x800.
		host.prefs.edit().clear().putBoolean("smooth", false).commit();
		host.start(480, 800);
		assertFalse(host.prefs.getBoolean("first_time2", true));
		assertTrue(host.prefs.getBoolean("smooth", false));
		assertEquals("60", host.prefs.getString("fps", null));
		host.prefs.edit().remove("first_time2").commit();
		// The second host writes the same settings file, which host.prefs still reads.
		new WallpaperHost(BubbleWallpaperService.class).start(1280, 800);
		assertEquals("40", host.prefs.getString("fps", null));
	}

	@Test
	public void settingChangesTakeEffectLive() {
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		host.run(16);
		// reverse applies at once, giving direction -1, while the new bubble count applies only at
		// the next frame.
		host.prefs.edit().putString("total", "5").putBoolean("reverse", true).commit();
		assertEquals(-1, wallpaper.direction);
		host.run(16);
		assertEquals(5, wallpaper.bubbles.length);
	}

	@Test
	public void settingsReachOnlyTheAppsOwnPackage() {
		// The test expects a change through this host's settings to be ignored by a service
		// reporting another package, so direction stays 1.
		WallpaperHost other = new WallpaperHost(OtherPackageService.class);
		BubbleWallpaper wallpaper = other.quick().start(480, 800).wallpaper;
		other.prefs.edit().putBoolean("reverse", true).commit();
		assertEquals(1, wallpaper.direction);
	}

	public static class OtherPackageService extends BubbleWallpaperService {
		@Override
		public String getPackageName() {
			return "com.example.other";
		}
	}

	@Test
	public void themeChangeReloadsTheBackgroundAtTheNextSetup() {
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		host.run(16);
		Texture blue = wallpaper.resources.background;
		// The old background stays until the next frame; then a new one replaces it and the old
		// texture's GL handle reads 0, as libGDX leaves a disposed texture.
		host.prefs.edit().putString("theme", "Pink").commit();
		assertSame(blue, wallpaper.resources.background);
		host.run(16);
		assertNotSame(blue, wallpaper.resources.background);
		assertEquals(0, blue.getTextureObjectHandle());
	}

	@Test
	public void colourTintsBubblesAndBurstFrames() {
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		// Red is expected as 1 for red and 0x88/255, about 0.533, for green and blue, both in the
		// wallpaper's fields and in the first frame's tint.
		host.prefs.edit().putString("color", "Red").commit();
		host.run(16);
		float[] tint = wallpaper.frames.get(0).getTint().getColors();
		assertArrayEquals(new float[] {1, 0x88 / 255f, 0x88 / 255f}, new float[] {wallpaper.red, wallpaper.green, wallpaper.blue}, 1e-6f);
		assertArrayEquals(new float[] {1, 0x88 / 255f, 0x88 / 255f}, tint, 1e-6f);
	}

	@Test
	public void homeScreenScrollSlidesTheBarAndAPreviewCentresIt() {
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		host.run(16);
		// Offset 1 with step 0.5 on a 480-wide canvas sends the 800-wide bar to x 480 - 800 =
		// -320, and a second of frames brings it within 0.5 px.
		host.engine.onOffsetsChanged(1, 0, 0.5f, 0, 0, 0);
		assertEquals(480 - 800, wallpaper.bottomBar.targetPosition.x, 0);
		host.run(1000);
		assertEquals(480 - 800, wallpaper.bottomBar.position.x, 0.5f);
		// The engine passes isPreview to the wallpaper only when it becomes visible, so a hide and
		// show is needed; the same offset then targets the middle, -160.
		ShadowWallpaperEngine.preview = true;
		host.engine.onVisibilityChanged(false);
		host.engine.onVisibilityChanged(true);
		host.engine.onOffsetsChanged(1, 0, 0.5f, 0, 0, 0);
		assertEquals((480 - 800) / 2f, wallpaper.bottomBar.targetPosition.x, 0);
	}

	@Test
	public void tiltPushesBubblesAlongTheDisplayRotation() {
		// An accelerometer must be registered before start so the engine's listener is attached to
		// it.
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		host.start(480, 800).run(16);
		// Readings x 2 and y 3 should change the last bubble's x speed by 0.6 per frame, by -0.6
		// with reverse on, by 0.9 at ROTATION_90 with reverse still on, and not at all with
		// accelerate off.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {2, 3, 0}).build());
		assertEquals(0.6f, tiltStep(), 1e-4f);
		host.prefs.edit().putBoolean("reverse", true).commit();
		assertEquals(-0.6f, tiltStep(), 1e-4f);
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		// A surface change at the same size is what makes the wallpaper read the new display
		// rotation.
		host.engine.onSurfaceChanged(null, 0, 480, 800);
		assertEquals(0.9f, tiltStep(), 1e-4f);
		host.prefs.edit().putBoolean("accelerate", false).commit();
		assertEquals(0, tiltStep(), 0);
	}

	/**
	 * One frame's change to the speed of the last bubble, still waiting to spawn.
	 */
	private float tiltStep() {
		// Index 11 assumes the default twelve bubbles.
		Bubble last = host.wallpaper.bubbles[11];
		float before = last.velocity.x;
		host.run(16);
		return last.velocity.x - before;
	}

	@Test
	public void rotationThatFlipsLandscapeRebuildsTheScene() {
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		host.run(16);
		assertEquals(480, ScreenInfo.getWidth());
		assertEquals(800, ScreenInfo.getHeight());
		Bubble[] portrait = wallpaper.bubbles;
		// The same portrait size keeps the same bubbles array; with landscape qualifiers and
		// 800x480 a new array is built and ScreenInfo swaps to 800 by 480.
		host.engine.onSurfaceChanged(null, 0, 480, 800);
		host.run(16);
		assertSame(portrait, wallpaper.bubbles);
		RuntimeEnvironment.setQualifiers("+land");
		host.engine.onSurfaceChanged(null, 0, 800, 480);
		host.run(16);
		assertNotSame(portrait, wallpaper.bubbles);
		assertEquals(800, ScreenInfo.getWidth());
		assertEquals(480, ScreenInfo.getHeight());
	}

	@Test
	public void disposeReleasesTheBatchAndTheEffect() {
		BubbleWallpaper wallpaper = host.start(480, 800).wallpaper;
		host.run(16);
		// BufferUtils counts native buffer bytes, so a drop after onDestroy shows the batch freed
		// its buffers; a handle of 0 on the effect's sprite texture shows it was disposed.
		long allocated = BufferUtils.getAllocatedBytesUnsafe();
		host.engine.onDestroy();
		assertTrue(BufferUtils.getAllocatedBytesUnsafe() < allocated);
		assertEquals(0, wallpaper.burstEffect.getEmitters().first().getSprites().first().getTexture().getTextureObjectHandle());
	}
}
