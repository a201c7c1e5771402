/*
 * Keeps the wallpaper's theme in static fields: the setters copy regions and the burst animation
 * from GameAssets and map a color name to an ARGB tint, so they must run before these fields are
 * read.
 */
package com.lanravo.goapkiceblue.bubble;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Global variables containing the textures and regions used in the wallpaper
 */
public class BubbleTheme {
	public static TextureRegion bubbleRegion, droidRegion;
	public static int color = 0xffffffff;
	public static Animation<TextureRegion> burstAnimation;

	public static void setColor(String color) {
		// Matching is case-sensitive; any unlisted name, including "White", falls back to opaque
		// white.
		if (color.equals("Blue")) BubbleTheme.color = 0xff8bebff;
		else if (color.equals("Green")) BubbleTheme.color = 0xff99ff94;
		else if (color.equals("Pink")) BubbleTheme.color = 0xfff29eff;
		else if (color.equals("Red")) BubbleTheme.color = 0xffff8888;
		else if (color.equals("Orange")) BubbleTheme.color = 0xfffebf74;
		else if (color.equals("Gold")) BubbleTheme.color = 0xfffff799;
		else BubbleTheme.color = 0xffffffff;
	}

	public static void setThemeTextures(GameAssets res) {
		bubbleRegion = res.bubbleRegion;
		burstAnimation = res.burstAnimation;
	}
	
	public static void setDroidTexture(GameAssets res, String type) {
		// Only the exact string "2" selects the pin region; any other value selects the droid
		// region.
		if (type.equals("2")) BubbleTheme.droidRegion = res.pinRegion;
		else										 BubbleTheme.droidRegion = res.droidRegion; //this is the default
	}
}
