/*
 * Reads every texture from internal assets and records it in textures, so setTextureFilter reaches
 * all of them, the font page and current background included. load must run before anything is
 * drawn; loadBackground may run repeatedly and keeps only the latest background.
 */
package com.lanravo.goapkiceblue.bubble;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Textures, regions, pop animation and font of the wallpaper, read from the assets.
 */
public class GameAssets {
	public TextureRegion bubbleRegion, droidRegion, pinRegion;
	public TextureRegion bubbleCounterRegion, missCounterRegion, timeCounterRegion, scoreCounterRegion;
	public Animation<TextureRegion> burstAnimation;
	public BitmapFont font;
	public Texture background;
	/**
	 * Each texture created here, listed once; the regions refer to these textures instead of
	 * holding their own.
	 */
	final Array<Texture> textures = new Array<Texture>();

	public void load() {
		bubbleRegion = loadRegion("data/bubble.png");
		droidRegion = loadRegion("data/droid.png");
		pinRegion = loadRegion("data/pin.png");
		bubbleCounterRegion = loadRegion("data/burst.png");
		missCounterRegion = loadRegion("data/miss.png");
		timeCounterRegion = loadRegion("data/time.png");
		scoreCounterRegion = loadRegion("data/score.png");
		// The 0.18 s pop plays the three frames 0.06 s apart.
		burstAnimation = new Animation<TextureRegion>(0.06f, loadRegion("data/pop0.png"),
				loadRegion("data/pop1.png"), loadRegion("data/pop2.png"));
		// libGDX's own default font.
		font = new BitmapFont();
		// The font's page is tracked too, so the smoothing choice reaches text.
		textures.add(font.getRegion().getTexture());
	}

	/**
	 * Loads the theme's background in place of the old one, which is released.
	 */
	public void loadBackground(String theme) {
		if (background != null) {
			// Identity comparison finds this exact texture; it leaves the list before dispose, so
			// a later filter change never touches a released texture.
			textures.removeValue(background, true);
			background.dispose();
		}
		// Theme Pink reads backgrounds/Pink.png; a theme with no such file makes the Texture
		// constructor throw.
		background = new Texture(Gdx.files.internal("backgrounds/" + theme + ".png"));
		textures.add(background);
	}

	public void setTextureFilter(boolean smooth) {
		TextureFilter filter = smooth ? TextureFilter.Linear : TextureFilter.Nearest;
		for (Texture texture : textures) texture.setFilter(filter, filter);
	}

	private TextureRegion loadRegion(String path) {
		Texture texture = new Texture(Gdx.files.internal(path));
		textures.add(texture);
		return new TextureRegion(texture);
	}
}
