/*
 * When the libGDX backend asks for the application, registers a BubbleWallpaper built with this
 * service as its context.
 */
package com.lanravo.goapkiceblue.bubble;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The live wallpaper service that Android starts; it runs BubbleWallpaper.
 */
public class BubbleWallpaperService extends AndroidLiveWallpaperService {

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		initialize(new BubbleWallpaper(this));
	}
}
