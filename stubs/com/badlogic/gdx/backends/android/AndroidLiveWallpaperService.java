package com.badlogic.gdx.backends.android;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stand-in for libGDX's Android live-wallpaper backend (gdx-backend-android), which renders through
 * OpenGL ES on a device. This one does the backend's part on the WallpaperService's callbacks with
 * libGDX's headless files, graphics and input and a GL20 that draws nothing, so that the
 * ApplicationListener runs where there is no GL, as under Robolectric.
 */
public abstract class AndroidLiveWallpaperService extends WallpaperService {
	ApplicationListener listener;

	/**
	 * Answers every GL and Application call: shaders and programs get non-zero names and report
	 * themselves compiled and linked, and there is never an error.
	 */
	static final InvocationHandler NO_GL = (proxy, method, args) -> {
		switch (method.getName()) {
		case "equals":
			return proxy == args[0];
		case "hashCode":
			return System.identityHashCode(proxy);
		case "glGetError":
			return 0;
		case "glGetShaderiv":
		case "glGetProgramiv":
			((IntBuffer) args[2]).put(0, 1);
			return null;
		}
		Class<?> type = method.getReturnType();
		return type == int.class ? Integer.valueOf(1) : type == String.class ? "" : null;
	};

	public void onCreateApplication() {
	}

	public void initialize(ApplicationListener listener) {
		this.listener = listener;
	}

	@Override
	public Engine onCreateEngine() {
		if (listener == null) onCreateApplication();
		return new AndroidWallpaperEngine();
	}

	class AndroidWallpaperEngine extends Engine implements SensorEventListener {
		final Handler handler = new Handler(Looper.getMainLooper());
		final float[] accelerometer = new float[3];
		int width, height, touchX, touchY;
		float deltaTime;
		long lastFrameTime;
		boolean created = false;
		InputProcessor processor;

		final Runnable frame = new Runnable() {
			public void run() {
				long now = SystemClock.uptimeMillis();
				deltaTime = (now - lastFrameTime) / 1000f;
				lastFrameTime = now;
				// Frames run on the main looper, 16 ms after each render, unlike libGDX, which
				// renders on its own GL thread.
				listener.render();
				handler.postDelayed(this, 16);
			}
		};

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			GdxNativesLoader.load();
			// Every Gdx.app call gets a default answer here, so postRunnable runs nothing, unlike
			// libGDX, which runs the runnable before the next frame.
			Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] {Application.class}, NO_GL);
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, NO_GL);
			Gdx.files = new HeadlessFiles();
			Gdx.graphics = new MockGraphics() {
				public int getWidth() { return width; }
				public int getHeight() { return height; }
				public float getDeltaTime() { return deltaTime; }
			};
			Gdx.input = new MockInput() {
				public int getX() { return touchX; }
				public int getY() { return touchY; }
				public float getAccelerometerX() { return accelerometer[0]; }
				public float getAccelerometerY() { return accelerometer[1]; }
				public void setInputProcessor(InputProcessor inputProcessor) { processor = inputProcessor; }
				public InputProcessor getInputProcessor() { return processor; }
			};
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.width = width;
			this.height = height;
			// As in libGDX, the listener is created once the surface has its size.
			if (!created) listener.create();
			created = true;
			listener.resize(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
			if (visible) {
				sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
				((AndroidWallpaperListener) listener).previewStateChange(isPreview());
				listener.resume();
				lastFrameTime = SystemClock.uptimeMillis();
				handler.post(frame);
			} else {
				sensors.unregisterListener(this);
				handler.removeCallbacks(frame);
				listener.pause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Only pointer 0 is reported here, unlike libGDX, which tracks each pointer of a
			// multi-touch.
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			if (processor == null) return;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				processor.touchDown(touchX, touchY, 0, Buttons.LEFT);
				break;
			case MotionEvent.ACTION_MOVE:
				processor.touchDragged(touchX, touchY, 0);
				break;
			case MotionEvent.ACTION_UP:
				processor.touchUp(touchX, touchY, 0, Buttons.LEFT);
				break;
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixels, int yPixels) {
			((AndroidWallpaperListener) listener).offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixels, yPixels);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(frame);
			listener.dispose();
		}

		public void onSensorChanged(SensorEvent event) {
			System.arraycopy(event.values, 0, accelerometer, 0, 3);
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}
}
