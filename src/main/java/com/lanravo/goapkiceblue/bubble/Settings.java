/*
 * Builds the preference screen from R.xml.settings over the settings file, sets the click
 * listeners of the ad-wall and app-wall rows, then starts AdXmlLoadTask on the ads_url string.
 */
package com.lanravo.goapkiceblue.bubble;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen of the wallpaper, followed by the maker's other apps.
 */
public class Settings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The wallpaper reads its options from this same file.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
		findPreference("adwall").setOnPreferenceClickListener(new AdWallClickListener(this));
		findPreference("appwall").setOnPreferenceClickListener(new AppWallClickListener(this));
		// The task runs in the background, so its result arrives after onCreate returns.
		new AdXmlLoadTask(this).execute(getString(R.string.ads_url));
	}
}
