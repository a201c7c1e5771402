/*
 * Shows a settings row with its own inflated layout and, when tapped, opens a market: details URI
 * for one fixed package through an ACTION_VIEW intent. The constructor stores that URI and makes
 * the object its own click listener, so each tap reaches onPreferenceClick, which builds and
 * starts the intent.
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

public class PreferencePhotoPixelPro extends Preference implements OnPreferenceClickListener {
	private String marketUrl;

	public PreferencePhotoPixelPro(Context context, AttributeSet attrs) {
		super(context, attrs);
		marketUrl = "market://details?id=com.lanravo.goapkiceblue.photopixelpro";
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater.inflate(layout.preference_photopixelpro, null);
	}

	public boolean onPreferenceClick(Preference preference) {
		boolean rtn = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(marketUrl));
			getContext().startActivity(intent);
			// Set only after startActivity returns; if no app handles the URI,
			// ActivityNotFoundException jumps past this and the click reports false.
			rtn = true;
		} catch (ActivityNotFoundException e) {
		}
		return rtn;
	}

}
