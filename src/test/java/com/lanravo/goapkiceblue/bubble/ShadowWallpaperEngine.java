/*
 * Robolectric shadow answering WallpaperService.Engine.isPreview from a static flag tests can set;
 * the resetter clears it between tests so one test's preview does not leak.
 */
package com.lanravo.goapkiceblue.bubble;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The wallpaper host's preview flag, which Android gives an engine when it attaches it.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
	static boolean preview = false;

	@Implementation
	protected boolean isPreview() {
		return preview;
	}

	@Resetter
	public static void reset() {
		preview = false;
	}
}
