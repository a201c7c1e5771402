/*
 * Opens AppWallWebView from the Settings screen when the preference is clicked, building the
 * intent with the application context; any launch failure is swallowed.
 */
package com.lanravo.goapkiceblue.bubble;

import android.content.Intent;
import android.preference.Preference;

class AppWallClickListener implements Preference.OnPreferenceClickListener {
	final Settings settings;

	AppWallClickListener(Settings settings) {
		this.settings = settings;
	}

	public boolean onPreferenceClick(Preference preference) {
		try {
			Intent intent = new Intent(settings.getApplicationContext(), AppWallWebView.class);
			settings.startActivity(intent);
		} catch (Exception e) {
		}
		return true;
	}

}
