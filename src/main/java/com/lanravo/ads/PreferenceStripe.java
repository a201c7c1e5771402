/*
 * Renders a settings entry from its own layout and opens a fixed market: details URI when it is
 * clicked. The constructor keeps the URI and listens to its own clicks; onPreferenceClick converts
 * it into an ACTION_VIEW intent and starts that intent.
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

public class PreferenceStripe extends Preference implements OnPreferenceClickListener {
	private String marketUrl;

	public PreferenceStripe(Context context, AttributeSet attrs) {
		super(context, attrs);
		marketUrl = "market://details?id=com.lanravo.goapkiceblue.stripe";
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater.inflate(layout.preference_stripe, null);
	}

	public boolean onPreferenceClick(Preference preference) {
		boolean rtn = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(marketUrl));
			getContext().startActivity(intent);
			// Only reached when startActivity did not throw; the missing-handler case leaves the
			// result false and is otherwise ignored.
			rtn = true;
		} catch (ActivityNotFoundException e) {
		}
		return rtn;
	}

}
