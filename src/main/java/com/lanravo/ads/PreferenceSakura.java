/*
 * Renders a custom settings row whose click opens a market: details page for one fixed package.
 * The constructor records the URI and subscribes to its own clicks; onCreateView supplies the
 * row's view and onPreferenceClick turns the stored URI into an ACTION_VIEW launch.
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

public class PreferenceSakura extends Preference implements OnPreferenceClickListener {
	private String marketUrl;

	public PreferenceSakura(Context context, AttributeSet attrs) {
		super(context, attrs);
		marketUrl = "market://details?id=com.lanravo.goapkiceblue.sakura";
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root, so the returned view is not attached to parent here and is
		// handed back unattached for the caller to place.
		return layoutInflater.inflate(layout.preference_sakura, null);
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
