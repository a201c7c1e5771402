/*
 * Robolectric tests of the more-apps rows and of PreferenceAd. The first loads both app-row
 * resources into a cleared settings screen and checks each row's name and market link; the second
 * checks an ad row's view and when its click opens a page.
 */
package com.lanravo.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.goapkiceblue.bubble.Settings;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsRowsTest {

	@Test
	public void eachRowShowsItsOwnLayoutAndOpensItsOwnMarketLink() {
		// Runs AsyncTasks on the calling thread, so the ad-list task is done once setup and idle
		// return.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		PreferenceScreen screen = settings.getPreferenceScreen();
		// Clears what the settings XML and the ad task added, so the loop below sees only the two
		// app resources.
		screen.removeAll();
		settings.addPreferencesFromResource(com.lanravo.goapkiceblue.bubble.R.xml.app1);
		settings.addPreferencesFromResource(com.lanravo.goapkiceblue.bubble.R.xml.app2);
		Set<String> names = new HashSet<String>(), links = new HashSet<String>();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference row = screen.getPreference(i);
			// Each row's view is a TextView with its app name; the set catches two rows sharing a
			// name.
			names.add(((TextView) row.getView(null, null)).getText().toString());
			assertTrue(row.getOnPreferenceClickListener().onPreferenceClick(row));
			// The click must start an activity whose data is a market details link; collecting
			// them proves each row has its own.
			String link = shadowOf(settings).getNextStartedActivity().getDataString();
			assertTrue(link.startsWith("market://details?id="));
			links.add(link);
		}
		// 31 rows across app1 and app2, every one with a distinct name and a distinct link.
		assertEquals(31, names.size());
		assertEquals(31, links.size());
		// From here starting an activity that nothing handles throws, and the click is expected to
		// return false instead of throwing.
		shadowOf(settings.getApplication()).checkActivities(true);
		Preference row = screen.getPreference(0);
		assertFalse(row.getOnPreferenceClickListener().onPreferenceClick(row));
	}

	@Test
	public void adRowShowsItsTitleAndIconAndOpensItsUrlOnlyWhenItHasOne() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		PreferenceAd ad = new PreferenceAd(activity, "Bubbles", icon, "http://localhost:8642/bubbles");
		View view = ad.getView(null, null);
		assertEquals("Bubbles", ((TextView) view.findViewById(R.id.title)).getText().toString());
		// The icon view must draw the very Bitmap passed in.
		assertSame(icon, ((BitmapDrawable) ((ImageView) view.findViewById(R.id.icon)).getDrawable()).getBitmap());
		assertTrue(ad.onPreferenceClick(ad));
		assertEquals("http://localhost:8642/bubbles", shadowOf(activity).getNextStartedActivity().getDataString());
		// An empty URL and a row inflated with no attributes have nothing to open: their clicks
		// return false and start no activity.
		PreferenceAd empty = new PreferenceAd(activity, "Empty", icon, "");
		assertFalse(empty.onPreferenceClick(empty));
		PreferenceAd inflated = new PreferenceAd(activity, (AttributeSet) null);
		assertFalse(inflated.onPreferenceClick(inflated));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
