/*
 * Provides a settings row with its own layout; tapping it sends an ACTION_VIEW intent for a fixed
 * market: details URI. The constructor assigns the URI and sets the object as its own click
 * listener, and onPreferenceClick reads that field on each tap.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PreferenceSpectrumPro extends Preference implements OnPreferenceClickListener {
	/**
	 * Assigned once in the constructor and not changed afterwards, so every click opens the same
	 * details page.
	 */
	private String marketUrl;

	public PreferenceSpectrumPro(Context context, AttributeSet attrs) {
		super(context, attrs);
		marketUrl = "market://details?id=com.lanravo.goapkiceblue.spectrumpro";
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater.inflate(layout.preference_spectrumpro, null);
	}

	public boolean onPreferenceClick(Preference preference) {
		boolean rtn = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(marketUrl));
			getContext().startActivity(intent);
			rtn = true;
		} catch (ActivityNotFoundException e) {
		}
		return rtn;
	}

}
