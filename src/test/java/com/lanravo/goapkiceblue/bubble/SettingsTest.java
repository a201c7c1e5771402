/*
 * Robolectric tests of the settings activity: every option is on the screen and writes to the
 * settings file, the ad list decides which extra rows appear, the XML helper fails on a broken
 * document, and the two wall rows open their targets. Ads come from a local HttpServer started per
 * test and stopped after it, with AsyncTasks run inline.
 */
package com.lanravo.goapkiceblue.bubble;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanravo.xml.XmlParser;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Every option key the screen must show; the row counts below expect two rows beyond these.
	 */
	static final String[] KEYS = {"theme", "color", "total", "fps", "smooth", "accelerate", "reverse", "burst_top",
			"bubble_burst", "bursting_effect", "counter", "counter3", "counter_offset", "droid", "droid_type"};
	HttpServer server;

	@Before
	public void loadAdsInPlace() {
		// Inline execution makes the ad task's fetch finish within setup instead of on another
		// thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() {
		// Stops at once so the next test can bind the same port.
		if (server != null) server.stop(0);
	}

	/**
	 * Serves body at the port of the ads URL, on this machine.
	 */
	void serve(String body) throws Exception {
		server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
		// Every path gets the same body, so the ad list and any image request read it alike.
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The length is the byte count of the UTF-8 body, not its character count.
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}

	Settings open() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Runs the ad task's result on the main thread before the test inspects the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return settings;
	}

	@Test
	public void showsEveryOptionOnTheSettingsFile() {
		Settings settings = open();
		for (String key : KEYS) assertNotNull(key, settings.findPreference(key));
		((CheckBoxPreference) settings.findPreference("reverse")).setChecked(true);
		assertTrue(settings.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("reverse", false));
	}

	@Test
	public void loadedAdListAddsNoRows() throws Exception {
		serve("<ads><ad><name>Bubbles</name><image>http://localhost:8642/b.png</image><url>market://details?id=b</url></ad></ads>");
		// A well-formed list leaves the count at the options plus two.
		assertEquals(KEYS.length + 2, open().getPreferenceScreen().getPreferenceCount());
	}

	@Test
	public void failedAdListLoadAddsTheMoreAppsRows() {
		// With no server the fetch fails and one set of more-apps rows is added, 19 or 12
		// depending on which resource is chosen.
		int count = open().getPreferenceScreen().getPreferenceCount();
		assertTrue(count == KEYS.length + 2 + 19 || count == KEYS.length + 2 + 12);
	}

	@Test
	public void xmlParserThrowsOnABrokenDocument() throws Exception {
		serve("<ads><ad>");
		// An unclosed document makes the parser throw rather than return a partial tree.
		assertThrows(Exception.class, () -> XmlParser.getDocument("http://localhost:8642/ads.xml"));
	}

	@Test
	public void adWallRowOpensTheOfferWall() {
		Preference row = open().findPreference("adwall");
		assertTrue(row.getOnPreferenceClickListener().onPreferenceClick(row));
		assertEquals("Offer wall", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void appWallRowOpensTheAppWallPage() {
		Settings settings = open();
		Preference row = settings.findPreference("appwall");
		assertTrue(row.getOnPreferenceClickListener().onPreferenceClick(row));
		Intent intent = shadowOf(settings).getNextStartedActivity();
		// The click must target AppWallWebView; building that activity from the same intent shows
		// its WebView loaded the app-wall page.
		assertEquals(AppWallWebView.class.getName(), intent.getComponent().getClassName());
		AppWallWebView page = Robolectric.buildActivity(AppWallWebView.class, intent).setup().get();
		WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://localhost:8642/appwall.html", shadowOf(webView).getLastLoadedUrl());
	}
}
