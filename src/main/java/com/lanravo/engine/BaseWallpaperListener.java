/*
 * Gathers libGDX's application, input and wallpaper callbacks and Android's preference-change
 * callback into one abstract listener; subclasses read ignoreOffsets, which previewStateChange
 * keeps equal to the latest preview flag.
 */
package com.lanravo.engine;

import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;

/**
 * Base of a libGDX live wallpaper: what the wallpaper backend calls on it, plus the preference
 * listener. A preview has no home-screen pages to follow, so it ignores the offsets.
 */
public abstract class BaseWallpaperListener extends InputAdapter implements ApplicationListener,
		AndroidWallpaperListener, SharedPreferences.OnSharedPreferenceChangeListener {
	protected boolean ignoreOffsets = false;

	public void previewStateChange(boolean isPreview) {
		ignoreOffsets = isPreview;
	}
}
