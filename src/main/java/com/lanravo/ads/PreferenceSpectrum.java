/*
 * Builds a custom-layout settings row that, on click, opens a market: details URI for a single
 * hard-coded package. The constructor keeps the URI and listens to its own clicks;
 * onPreferenceClick creates an ACTION_VIEW intent from it and starts it.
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

public class PreferenceSpectrum extends Preference implements OnPreferenceClickListener {
	private String marketUrl;

	public PreferenceSpectrum(Context context, AttributeSet attrs) {
		super(context, attrs);
		marketUrl = "market://details?id=com.lanravo.goapkiceblue.spectrum";
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater.inflate(layout.preference_spectrum, null);
	}

	public boolean onPreferenceClick(Preference preference) {
		// Starts false so that a launch failure caught below falls through to a false return.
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
