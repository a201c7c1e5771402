/*
 * Handles a preference click by passing the Settings screen to b_2.a().a, swallowing any exception
 * and always reporting the click as handled.
 */
package com.lanravo.goapkiceblue.bubble;

import android.preference.Preference;

import com.appbrain.b_2;

class AdWallClickListener implements Preference.OnPreferenceClickListener {
	final Settings settings;

	AdWallClickListener(Settings settings) {
		this.settings = settings;
	}

	public boolean onPreferenceClick(Preference preference) {
		try {
			b_2.a().a(settings);
		} catch (Exception e) {
		}
		return true;
	}

}
