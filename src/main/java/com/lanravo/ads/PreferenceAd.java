/*
 * A settings row for an advertised item. It shows a title and icon given by the caller in its own
 * layout and, when tapped, opens the stored URL with a VIEW intent; the row is its own click
 * listener. Rows built from XML keep the empty defaults, so tapping them does nothing.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class PreferenceAd extends Preference implements Preference.OnPreferenceClickListener{
	/**
	 * An empty value means there is no link, so onPreferenceClick skips the launch and returns
	 * false.
	 */
	private String url = "";
	private String title = "";
	private Bitmap icon; 
	
	public PreferenceAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        setOnPreferenceClickListener(this);
	}
	
	public PreferenceAd(Context context, String _title, Bitmap _icon, String _url){
		super(context, null);
		
		title = _title;
		icon = _icon;
		url = _url;
		
		setOnPreferenceClickListener(this);
	}
	
	@Override
	protected View onCreateView(ViewGroup parent) {
		
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Only the constructor sets title and icon, so the row always shows the values passed
		// there.
		View view = li.inflate(R.layout.preference_ad, null);
		
		TextView titleText = (TextView) view.findViewById(R.id.title);
        titleText.setText(title);
        
        ImageView iconImage = (ImageView) view.findViewById(R.id.icon);
        iconImage.setImageBitmap(icon);
		
		return view;
	}
	

	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		boolean clicked = false;
		if(!url.equals("")){
			// ActivityNotFoundException, thrown when no app handles the URL, is swallowed and the
			// result stays false.
			try{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				getContext().startActivity(intent);
				clicked = true;
			
			}catch(ActivityNotFoundException anfe){
			
			}
		}
		
		return clicked;
	}

}
