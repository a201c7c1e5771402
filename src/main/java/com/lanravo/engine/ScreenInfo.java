/*
 * Static, process-wide screen state: setSize orders the two surface sides by the recorded
 * orientation, so setLandscape must run first, since unboxing a null landscape throws.
 */
package com.lanravo.engine;

/**
 * Canvas size and display orientation shared by the wallpaper and its sprites.
 */
public class ScreenInfo {
	/**
	 * Stays null until the first setLandscape.
	 */
	public static Boolean landscape;
	/**
	 * One of the Surface.ROTATION_* values.
	 */
	public static int rotation;
	private static int width, height;

	public static void setLandscape(Boolean isLandscape) {
		landscape = isLandscape;
	}

	public static void setRotation(int displayRotation) {
		rotation = displayRotation;
	}

	/**
	 * The longer side runs across in landscape and upward in portrait.
	 */
	public static void setSize(int sideA, int sideB) {
		// Example: sides 480 and 800 give 800 by 480 in landscape and 480 by 800 in portrait,
		// whichever order they arrive in.
		width = landscape ? Math.max(sideA, sideB) : Math.min(sideA, sideB);
		height = landscape ? Math.min(sideA, sideB) : Math.max(sideA, sideB);
	}

	public static int getWidth() {
		return width;
	}

	public static int getHeight() {
		return height;
	}

	/**
	 * The background bar is a square of the longer side, so it covers the canvas both ways.
	 */
	public static int getBarSize() {
		return Math.max(width, height);
	}
}
