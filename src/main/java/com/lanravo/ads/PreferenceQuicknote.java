/*
 * Settings row with a custom layout that, when clicked, starts an ACTION_VIEW intent for a
 * hard-coded market: details URI. Construction fixes the URI and registers this object as the
 * click listener; onPreferenceClick then parses the URI and launches it.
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

public class PreferenceQuicknote extends Preference implements OnPreferenceClickListener {
	private String marketUrl;

	public PreferenceQuicknote(Context context, AttributeSet attrs) {
		super(context, attrs);
		marketUrl = "market://details?id=com.lanravo.quicknote";
		// Registering itself routes taps to onPreferenceClick below. This two-argument constructor
		// is the one used when the row is inflated from preference XML.
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater.inflate(layout.preference_quicknote, null);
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
