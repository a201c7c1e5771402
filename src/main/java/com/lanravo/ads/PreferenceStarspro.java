/*
 * A settings row with a custom layout whose click launches ACTION_VIEW on a hard-coded market:
 * details URI. The constructor stores that URI and makes the object its own click listener, so
 * onPreferenceClick runs on each tap and starts the intent.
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

public class PreferenceStarspro extends Preference implements OnPreferenceClickListener {
	private String marketUrl;

	public PreferenceStarspro(Context context, AttributeSet attrs) {
		super(context, attrs);
		marketUrl = "market://details?id=com.lanravo.goapkiceblue.starspro";
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater.inflate(layout.preference_starspro, null);
	}

	public boolean onPreferenceClick(Preference preference) {
		boolean rtn = false;
		// Uri.parse does not validate the string; a URI that no app can open shows up later as
		// ActivityNotFoundException from startActivity.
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
