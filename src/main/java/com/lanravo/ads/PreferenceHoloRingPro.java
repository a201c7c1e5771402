/*
 * A settings row drawn from a fixed layout that opens a hard-coded market details URI when tapped;
 * the row is its own click listener.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PreferenceHoloRingPro extends Preference implements Preference.OnPreferenceClickListener {
	private String url;
	
	public PreferenceHoloRingPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Fixed at construction, so every tap of this row targets this one details page.
        url = "market://details?id=com.example.livewallpaper.holoringpro";
        
        setOnPreferenceClickListener(this);
    }
	
	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
		View view = li.inflate(R.layout.preference_holoringpro, null);
		return view;
	}


	@Override
	public boolean onPreferenceClick(Preference preference) {
		boolean clicked = false;
		
		// If no installed app handles the URI, startActivity throws ActivityNotFoundException,
		// which is swallowed so the tap returns false instead of crashing.
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			getContext().startActivity(intent);
			clicked = true;
		
		}catch(ActivityNotFoundException anfe){
		
		}
		
		return clicked;
	}

}
