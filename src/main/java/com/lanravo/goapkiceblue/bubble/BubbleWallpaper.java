package com.lanravo.goapkiceblue.bubble;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.lanravo.engine.BaseWallpaperListener;
import com.lanravo.engine.ImageSprite;
import com.lanravo.engine.ScreenInfo;
import com.lanravo.goapkiceblue.bubble.sprite.Bubble;
import com.lanravo.goapkiceblue.bubble.sprite.DropBubble;
import com.lanravo.goapkiceblue.bubble.sprite.PlainBubble;
import com.lanravo.goapkiceblue.bubble.sprite.SwayBubble;
import com.lanravo.goapkiceblue.bubble.sprite.WallBubble;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Live wallpaper listener that draws rising bubbles over a bottom bar, pops them on touch and
 * keeps burst and miss counts in the "settings" preferences.
 */
public class BubbleWallpaper extends BaseWallpaperListener {
	//camera and rendering
	OrthographicCamera camera;
	SpriteBatch batch;

	/**
	 * Starting in Setup makes the first render() call run setup() before anything is drawn; any handler
	 * that sets Setup rebuilds the scene on the next frame.
	 */
	RenderPhase phase = RenderPhase.Setup;
	WallpaperService service;
	SharedPreferences prefs;
	boolean ready = false;
	GameAssets resources = new GameAssets();

	//render flow variables
	int fps = 60;
	/**
	 * Derived as 1000 / fps, so 60 fps gives 16 ms and 40 fps gives 25 ms of frame budget.
	 */
	int frameDelayMs = 0;
	long lastFrameTime = 0;
	long elapsedTime = 0;
	float centerX = 0;
	boolean themeChanged = false;

	//wallpaper variables
	Bubble[] bubbles = null;
	Array<ParticleEmitter> frames;
	int bubbleTotal = 12;
	float red = 1, green = 1, blue = 1;
	boolean accelerate = true;
	int direction = 1;
	boolean burstTop = true;
	boolean burstingEffect = true;
	boolean droidEnabled = true;
	int droidType = 1;
	boolean touched = false;
	/**
	 * -100 keeps the burst point off the canvas until a touch actually pops a bubble.
	 */
	float burstX = -100, burstY = -100;
	boolean bubbleBurstEnabled = true;
	boolean showBubbleCounter = false;
	boolean showMissCounter = false;

	//touch variables
	Vector3 touchPoint;
	Circle touchCircle;
	TargetedSprite bottomBar;
	
	//additional effects
	ParticleEffect burstEffect;

	//bursting counters
	ImageSprite bubbleCounter, missCounter, timeCounter, scoreCounter;
	long totalBursts = 0, bubbleBursts = 0, droidBursts = 0, missBursts = 0;
	int counterY = 0;
	int counterOffset = 0;

	/**
	 * Constructor of the class
	 * @param wallpaperService
	 */
	public BubbleWallpaper(WallpaperService wallpaperService) {
		service = wallpaperService;
		// Settings and the stored counters share this one private file.
		prefs = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/**
	 * Creates the wallpaper
	 * (1)Load/initialize the assets in the class
	 */
	public void create() {
		Log.v("BubbleLW", "create");

		//load textures and set up the views
		resources.load();

		//set up additional effects
		burstEffect = new ParticleEffect();
		burstEffect.load(Gdx.files.internal("effects/bursting.p"), Gdx.files.internal("effects"));
		frames = new Array<ParticleEmitter>(burstEffect.getEmitters());
		burstEffect.getEmitters().clear();
		burstEffect.getEmitters().add(frames.get(0));

		//load the bursting counters
		loadCounts();

		//listen for touch events
		Gdx.input.setInputProcessor(this);

		// Runs once only, because the flag is written false in the same commit.
		if (prefs.getBoolean("first_time2", true)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("first_time2", false);
			editor.putBoolean("smooth", true);

			//check the fps
			if (Integer.parseInt(Build.VERSION.SDK) > 10) {
				// On SDK above 10, picks 40 fps when the larger of the two values exceeds 1024,
				// otherwise 60.
				fps = Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()) > 1024 ? 40 : 60;
			} else {
				fps = 60;
			}
			// Stored as a string because every reader uses getString and parses it.
			editor.putString("fps", String.valueOf(fps));
			editor.commit();

		}

		//set the current orientation
		ScreenInfo.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

		//listen for any configuration changes in the preferences (only for this package)
		String[] parts = {"com.", "lanravo.", "goapkiceblue.", "bubble"};
		String packageName = parts[0] + parts[1] + parts[2] + parts[3];
		// The listener is registered only when the package name matches; otherwise only the forced
		// read below takes effect.
		if (service.getPackageName().equals(packageName)) prefs.registerOnSharedPreferenceChangeListener(this);

		//force an initial check on the preferences
		this.onSharedPreferenceChanged(prefs, "");
	}

	/**
	 * Set up the render loop state
	 * (*)Note that it does not call setup directly
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences _prefs, String key) {

		// An empty key means a full refresh; create() forces this path once at creation.
		if (key.equals(""))
		//all of the settings are refreshed
		{
			BubbleTheme.setThemeTextures(resources);
			resources.loadBackground(prefs.getString("theme", "Blue"));
			BubbleTheme.setColor(prefs.getString("color", "White"));
			// Numeric settings are stored as strings and must parse, or valueOf throws
			// NumberFormatException.
			bubbleTotal = Integer.valueOf(prefs.getString("total", "12"));
			accelerate = prefs.getBoolean("accelerate", true);
			direction = prefs.getBoolean("reverse", false) ? -1 : 1;
			burstTop = prefs.getBoolean("burst_top", true);
			bubbleBurstEnabled = prefs.getBoolean("bubble_burst", true);
			burstingEffect = prefs.getBoolean("bursting_effect", true);
			showBubbleCounter = prefs.getBoolean("counter", true);
			showMissCounter = prefs.getBoolean("counter3", false);
			counterOffset = Integer.valueOf(prefs.getString("counter_offset", "0"));
			droidEnabled = prefs.getBoolean("droid", true);
			BubbleTheme.setDroidTexture(resources, prefs.getString("droid_type", "1"));
			droidType = Integer.valueOf(prefs.getString("droid_type", "1"));
			fps = Integer.valueOf(prefs.getString("fps", "60"));
			lastFrameTime = System.currentTimeMillis();
			// Requires fps above zero; with 40 this gives 25 ms.
			frameDelayMs = 1000 / fps;
			phase = RenderPhase.Setup;
		} else if (key.equals("smooth")) {
			phase = RenderPhase.Setup;
		} else if (key.equals("fps")) { //set up the render loop
			fps = Integer.valueOf(prefs.getString("fps", "60"));
			lastFrameTime = System.currentTimeMillis();
			frameDelayMs = 1000 / fps;
		} else if (key.equals("theme")) {
			// The background load is deferred to setup(), which checks this flag.
			themeChanged = true;
			phase = RenderPhase.Setup;
		}
		else if (key.equals("color")) {
			BubbleTheme.setColor(prefs.getString("color", "White"));
			phase = RenderPhase.Setup;
		} else if (key.equals("total")) {
			bubbleTotal = Integer.valueOf(prefs.getString("total", "12"));
			phase = RenderPhase.Setup;
		} else if (key.equals("accelerate")) {
			accelerate = prefs.getBoolean("accelerate", true);
		} else if (key.equals("reverse")) {
			direction = prefs.getBoolean("reverse", false) ? -1 : 1;
		} else if (key.equals("burst_top")) {
			burstTop = prefs.getBoolean("burst_top", true);
			phase = RenderPhase.Setup;
		} else if (key.equals("bursting_effect")) {
			burstingEffect = prefs.getBoolean("bursting_effect", true);
		} else if (key.equals("bubble_burst")) {
			bubbleBurstEnabled = prefs.getBoolean("bubble_burst", true);
		} else if (key.equals("counter")) {
			showBubbleCounter = prefs.getBoolean("counter", true);
		} else if (key.equals("counter3")) {
			showMissCounter = prefs.getBoolean("counter3", false);
		} else if (key.equals("counter_offset")) {
			counterOffset = Integer.valueOf(prefs.getString("counter_offset", "0"));
		} else if (key.equals("droid") || key.equals("droid_type")) {
			droidEnabled = prefs.getBoolean("droid", true);
			BubbleTheme.setDroidTexture(resources, prefs.getString("droid_type", "1"));
			droidType = Integer.valueOf(prefs.getString("droid_type", "1"));
			phase = RenderPhase.Setup;
		}
	}

	/**
	 * Set up the sizing variables
	 * Initialize the camera, batch stuff
	 * Set up the bubbles and the bottom bar
	 */
	public void setup() {
		// Clears the flag first so the background reloads once per theme change.
		if (themeChanged) {
			themeChanged = false;
			resources.loadBackground(prefs.getString("theme", "Blue"));
		}

		resources.setTextureFilter(prefs.getBoolean("smooth", true));

		//set the size of the canvas
		ScreenInfo.setSize(800, 480);

		//set up the camera
		if (camera == null)
			camera = new OrthographicCamera(ScreenInfo.getWidth(), ScreenInfo.getHeight());
		camera.viewportWidth = ScreenInfo.getWidth();
		camera.viewportHeight = ScreenInfo.getHeight();
		camera.position.set(ScreenInfo.getWidth() / 2, ScreenInfo.getHeight() / 2, 0);
		camera.update();

		//set up the sprite batch
		if (batch == null)
			batch = new SpriteBatch();
		batch.setProjectionMatrix(camera.combined);

		//initialize the bubbles
		createBubbles();

		//flag the setup as ok
		this.ready = true;

		//set the render status to running
		this.phase = RenderPhase.Running;
	}

	/**
	 * Triggers a rebuild only when landscape actually flips. It relies on create() having set
	 * ScreenInfo.landscape first, because that value is unboxed here.
	 */
	private void checkOrientation() {
		//flag for any change in orientation
		boolean change = ScreenInfo.landscape;

		//get the orientation
		ScreenInfo.setRotation(((WindowManager) service.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation());

		//raise a flag for the rotation change
		ScreenInfo.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		if (ScreenInfo.landscape != change) phase = RenderPhase.Setup;
	}

	private void createBubbles() {
		//initialize a touch variable for touch tests
		touchPoint = new Vector3();
		// The radius 16 is only an initial value; the touch handler replaces it with each bubble's
		// bounds.radius.
		touchCircle = new Circle(0, 0, 16);

		//initialize the bottom bar sprite
		bottomBar = new TargetedSprite(ScreenInfo.getWidth() / 2.0f - ScreenInfo.getBarSize() / 2.0f, ScreenInfo.landscape ? ScreenInfo.getHeight() - ScreenInfo.getBarSize() : 0, ScreenInfo.getBarSize(), ScreenInfo.getBarSize());

		//initialize the colors
		red = Color.red(BubbleTheme.color) / 255.0f;
		green = Color.green(BubbleTheme.color) / 255.0f;
		blue = Color.blue(BubbleTheme.color) / 255.0f;

		//initialize the bubbles
		Random r = new Random();
		//draw once from the generator (result unused)
		r.nextInt(2);
		bubbles = new Bubble[bubbleTotal];
		for (int i = 0; i < bubbles.length; i++) {
			boolean canBeWallBubble = false;

			//randomize the bubble types to create
			if (droidEnabled) {
				// With droids enabled about 20% of bubbles become droid bubbles, and bubble 0
				// always does.
				int chance = r.nextInt(100);
				canBeWallBubble = chance < 20;
				if (i == 0) canBeWallBubble = true;
			}

			//randomize the size of the bubble first
			float scale = 0.8f + (r.nextFloat() * 1.0f);

			//set a random flag for the direction
			float directionSign = r.nextInt(2) == 0 ? 1 : -1;

			//randomize the bubble type
			Bubble b;
			if (canBeWallBubble) {
				//randomize the position of the bubble
				float randomX = 150 + r.nextFloat() * (ScreenInfo.getWidth() - 300);
				float randomY = 250 + r.nextFloat() * (ScreenInfo.getHeight() - 500);

				//randomize the velocity
				float randA = r.nextFloat();
				float randB = r.nextFloat();

				//create a bubble depending on the droid type
				switch (droidType) {
				case 2:
					b = new SwayBubble(0, 0, 64 * scale, 64 * scale, ScreenInfo.getWidth(), ScreenInfo.getHeight());
					// Starts below zero by 32 plus twice bounds.radius, so the bubble enters from
					// off-canvas.
					b.position.set(randomX - b.bounds.radius, -32 - b.bounds.radius * 2);
					b.startPosition.set(b.position);
					b.bounds.x = b.startPosition.x;
					b.bounds.y = b.startPosition.y;
					// Gives x speed 60..90 and y speed 180..240.
					b.velocity.set(150 * (0.4f + 0.2f * randA), 150 * (1.2f + 0.4f * randB));
					b.startVelocity.set(b.velocity);
					//set up the acceleration of the sway bubble
					b.acceleration.x = b.velocity.x * 0.02f;
					b.acceleration.y = b.velocity.y * 0.006f;
					break;
				default:
					b = new DropBubble(0, 0, 64 * scale, 64 * scale, ScreenInfo.getWidth(), ScreenInfo.getHeight());
					b.position.set((float) ScreenInfo.getWidth() / 2 - b.bounds.radius, -32 - b.bounds.radius * 2);
					b.startPosition.set(b.position);
					b.bounds.x = b.startPosition.x;
					b.bounds.y = b.startPosition.y;
					// Gives x speed up to ±60, with the side from directionSign, and y speed
					// 140..280.
					b.velocity.set(r.nextFloat() * 60 * directionSign, 140 + r.nextFloat() * 140);
					b.startVelocity.set(b.velocity);
					break;
				}
			} else {
				b = new PlainBubble(0, 0, 64 * scale, 64 * scale, ScreenInfo.getWidth(), ScreenInfo.getHeight());
				b.position.set((float) ScreenInfo.getWidth() / 2 - b.bounds.radius, -32 - b.bounds.radius * 2);
				b.startPosition.set(b.position);
				b.bounds.x = b.startPosition.x;
				b.bounds.y = b.startPosition.y;
				b.velocity.set(r.nextFloat() * 60 * directionSign, 140 + r.nextFloat() * 140);
				b.startVelocity.set(b.velocity);
			}

			// Staggers spawning by 0.2 per bubble; with 12 bubbles the last starts after 2.2.
			b.spawnDelay = i * 0.2f;
			b.bounded = burstTop;
			b.verticalSign = 1;
			b.setColor(BubbleTheme.color, false);
			bubbles[i] = b;
		}

		//update the tint of the bubble animation
		float[] tint = {red, green, blue};
		// Tints every burst-animation frame with the theme colour.
		for (int i = 0; i < frames.size; i++) frames.get(i).getTint().setColors(tint);
		
		//initialize the bursting counters
		bubbleCounter = new ImageSprite(resources.bubbleCounterRegion, 8, ScreenInfo.getHeight(), resources.bubbleCounterRegion.getRegionWidth(), resources.bubbleCounterRegion.getRegionHeight());
		missCounter = new ImageSprite(resources.missCounterRegion, 8, ScreenInfo.getHeight(), resources.missCounterRegion.getRegionWidth(), resources.missCounterRegion.getRegionHeight());
		timeCounter = new ImageSprite(resources.timeCounterRegion, 8, ScreenInfo.getHeight(), resources.timeCounterRegion.getRegionWidth(), resources.timeCounterRegion.getRegionHeight());
		scoreCounter = new ImageSprite(resources.scoreCounterRegion, 8, ScreenInfo.getHeight(), resources.scoreCounterRegion.getRegionWidth(), resources.scoreCounterRegion.getRegionHeight());
	}

	/**
	 * Main loop of the wallpaper rendering
	 */
	public void render() {
		//run the setup code
		if (phase == RenderPhase.Setup) setup();

		//run the render loop now...
		if (phase == RenderPhase.Running) {

			//calculate the elapsed time in the game
			float elapsed = Gdx.graphics.getDeltaTime();

			//clear the scene to a black background
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

			//set the position of the bottom bar
			batch.disableBlending();
			batch.begin();
			bottomBar.update();
			bottomBar.draw(batch, resources);
			batch.end();

			//move and render the bubbles now
			batch.enableBlending();
			batch.begin();
			// Tints the bubbles with the theme colour. The tint is reset to white before the
			// effect and counters are drawn.
			batch.setColor(red, green, blue, 1);
			for (int i = 0; i < bubbles.length; i++) {
				// The input axis and its sign are chosen per rotation so tilt follows the screen;
				// reverse flips it through direction.
				if (accelerate) {
					switch (ScreenInfo.rotation) {
					case Surface.ROTATION_0:
						bubbles[i].velocity.x += Gdx.input.getAccelerometerX() * 0.3f * direction;
						break;
					case Surface.ROTATION_90:
						bubbles[i].velocity.x += -Gdx.input.getAccelerometerY() * 0.3f * direction;
						break;
					case Surface.ROTATION_180:
						bubbles[i].velocity.x += -Gdx.input.getAccelerometerX() * 0.3f * direction;
						break;
					case Surface.ROTATION_270:
						bubbles[i].velocity.x += Gdx.input.getAccelerometerY() * 0.3f * direction;
						break;
					}
				}
				bubbles[i].update(elapsed);
				bubbles[i].draw(batch);
			}

			//draw the bubble bursting effect
			batch.setColor(1, 1, 1, 1);
			// The effect advances at 1.5 times real time.
			if (burstingEffect) burstEffect.draw(batch, elapsed * 1.5f);

			//draw the game counters
			drawCounters();

			batch.end();

			//delay this code so that it doesnt consume so much CPU
			try {
				// Sleeps away the rest of the frame budget, e.g. 16 ms budget minus 5 ms of
				// rendering gives 11 ms. Slow frames do not sleep.
				elapsedTime = System.currentTimeMillis() - lastFrameTime;
				if (elapsedTime < frameDelayMs) {
					Thread.sleep(frameDelayMs - elapsedTime);
					lastFrameTime = System.currentTimeMillis();
					return;
				} else {
					lastFrameTime = System.currentTimeMillis();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}
	
	private void loadCounts() {
		bubbleBursts = prefs.getLong("bubble_count", 0);
		droidBursts = prefs.getLong("droid_count", 0);
		// The total is always derived, never stored.
		totalBursts = bubbleBursts + droidBursts;
		missBursts = prefs.getLong("miss_count", 0);
	}
	
	private void saveCounts() {
		// Counts are persisted only while bursting is enabled.
		if (bubbleBurstEnabled) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("bubble_count", bubbleBursts);
			editor.putLong("droid_count", droidBursts);
			editor.putLong("miss_count", missBursts);
			editor.commit();
		}
	}
	
	private void countBurst(Bubble b) {
		if (b instanceof WallBubble) droidBursts++;
		else bubbleBursts++;
		this.totalBursts = bubbleBursts + droidBursts;
	}
	
	private void countMiss() {
		missBursts++;
	}
	
	private void drawCounters() {
		if (bubbleBurstEnabled) {
			// Counters stack downward from the top. With offset 0 and both counters shown, they
			// sit 60 and 80 below the canvas height.
			counterY = counterOffset + 40;
			if (showBubbleCounter) {
				counterY += 20;
				bubbleCounter.position.y = ScreenInfo.getHeight() - counterY;
				bubbleCounter.draw(batch);
				// The number is drawn right of the icon and 16 above its y.
				resources.font.draw(batch, String.valueOf(totalBursts), 
						 bubbleCounter.position.x + bubbleCounter.bounds.width, bubbleCounter.position.y + 16);
			}
			if (showMissCounter) {
				counterY += 20;
				missCounter.position.y = ScreenInfo.getHeight() - counterY;
				missCounter.draw(batch);
				resources.font.draw(batch, String.valueOf(missBursts), 
					 missCounter.position.x + missCounter.bounds.width, missCounter.position.y + 16);
			}
		}
	}

	/**
	 * Event handler for touches (hit test on bubbles and cleanup)
	 * @param screenX - x location of the touch
	 * @param screenY - y location of the touch
	 * @param pointer - pointer index
	 * @param button - button that touch the screen
	 * @return whether the event was handled
	 */
	@Override public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Touches are handled only while Running with bursting enabled. It always returns false,
		// so the event is never consumed.
		if (phase == RenderPhase.Running && bubbleBurstEnabled) {
			// The point comes from the input state rather than the parameters and is passed
			// through camera.unproject before testing.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			touched = false;
			burstX = -100;
			burstY = -100;
			boolean missed = true;
			for (int i = 0; i < bubbles.length; i++) {
				touchCircle.radius = bubbles[i].bounds.radius;
				touchCircle.x = touchPoint.x - touchCircle.radius;
				touchCircle.y = touchPoint.y - touchCircle.radius;
				// Bubbles in state 3 are skipped; only state-0 bubbles pop and count. A touch that
				// pops nothing, even one on a bubble in another state, counts as a miss.
				if (bubbles[i].state != 3) {
					if (bubbles[i].isInside()) {
						if (Intersector.overlaps(touchCircle, bubbles[i].bounds)) {
							if (bubbles[i].state == 0) {
								countBurst(bubbles[i]);
								bubbles[i].pop();
								touched = true;
								burstX = bubbles[i].position.x + bubbles[i].bounds.radius;
								burstY = bubbles[i].position.y + bubbles[i].bounds.radius;
								missed = false;
							}
						}
					}
				}
			}
			if (missed) countMiss();
			if (touched) {
				// With overlapping hits, the effect plays at the last bubble popped.
				burstEffect.setPosition(burstX, burstY);
				burstEffect.start();
			}
			return false;
		} else return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/**
	 * Event handler for moving the home screen. It changes the X position
	 * of the bottom bar.
	 */
	@Override public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixels, int yPixels) {
		if (phase == RenderPhase.Running) {
			if (ignoreOffsets) {
				// Centres the bar. In the other branch, e.g. bar 100 and xOffset 0.5 gives (800 -
				// 100) * 0.5 = 350.
				centerX = (ScreenInfo.getWidth() - ScreenInfo.getBarSize()) / 2.0f;
				bottomBar.targetPosition.x = centerX;
			} else {
				centerX = (ScreenInfo.getWidth() - ScreenInfo.getBarSize()) * xOffset;
				//only update the rendering positions if the results is non-zero
				if (centerX != 0) bottomBar.targetPosition.x = centerX;
			}
		}
	}

	/**
	 * (Override)Event handler when the wallpaper resizes.
	 */
	@Override public void resize(int width, int height) {
		Log.v("BubbleLW", "resize");

		//check if there is any change in orientation
		checkOrientation();
	}

	/**
	 * (Override)Event handler when the wallpaper resumes.
	 */
	@Override public void resume() {
		Log.v("BubbleLW", "resume");
		// Counts are reloaded on resume and saved on pause, so they survive sessions only if
		// bursting was enabled at pause.
		loadCounts();
	}

	/**
	 * (Override)Event handler when the wallpaper pauses.
	 */
	@Override public void pause() {
		Log.v("BubbleLW", "pause");
		saveCounts();
	}

	/**
	 * (Override)Event handler when the wallpaper is disposed.
	 */
	@Override public void dispose() {
		Log.v("BubbleLW", "dispose");
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		try {
			// Releases the batch and effect; errors during release are ignored.
			if (batch != null) batch.dispose();
			if (burstEffect != null) burstEffect.dispose();
		} catch (Exception ex) {
		}
	}

}
