/*
 * A settings entry whose layout comes from onCreateView and whose tap launches an ACTION_VIEW
 * intent at a fixed market: details URI. The constructor sets that URI and installs the object as
 * its own click listener, so the stored string is read on each click.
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

public class PreferenceSakuraPro extends Preference implements OnPreferenceClickListener {
	private String marketUrl;

	public PreferenceSakuraPro(Context context, AttributeSet attrs) {
		super(context, attrs);
		marketUrl = "market://details?id=com.lanravo.goapkiceblue.sakurapro";
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater.inflate(layout.preference_sakurapro, null);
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
		// True tells the preference the click was handled; after a failed launch the false return
		// means the click is treated as not handled.
		return rtn;
	}

}
