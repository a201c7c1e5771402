/*
 * Fetches and parses an XML document of ad entries on a background thread, then decides on the UI
 * thread whether to add a fallback preference screen to Settings. parseAds reads each "ad"
 * element's name, image and url but discards them, so its result only says whether parsing threw.
 * onAdsChecked gets that flag through onPostExecute.
 */
package com.lanravo.goapkiceblue.bubble;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.lanravo.xml.XmlParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class AdXmlLoadTask extends AsyncTask<String, Object, Boolean> {
	final Settings settings;
	
	AdXmlLoadTask(Settings settings) {
		this.settings = settings;
	}
	
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Boolean doInBackground(String... args) {
		return this.parseAds(args);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.onAdsChecked(result);
	}

	//parse the ads from an XML file
	protected Boolean parseAds(String... urls) {
		try {
			// Only the first URL is used; calling with no arguments throws inside the try and
			// yields false.
			Document document = XmlParser.getDocument(urls[0]);
			NodeList nl = document.getElementsByTagName("ad");
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				
				//read the details of the ad
				XmlParser.getValue(e, "name");
				XmlParser.getValue(e, "image");
				XmlParser.getValue(e, "url");
			}
		}
		catch (Exception e) {return false;}
		return true;
	}
	
	
	
	//callback execution for the xml parsing
	protected void onAdsChecked(Boolean found) {
		int index = R.xml.app1;
		// Preferences are added only when parsing failed; a successful parse adds nothing here.
		if (!found) {
			Random r = new Random();
			// nextInt(2) returns only 0 or 1, so one of the two resources is always chosen with
			// equal odds.
			switch (r.nextInt(2)) {
				case 0: index = R.xml.app1; break;
				case 1: index = R.xml.app2; break;
			}
			settings.addPreferencesFromResource(index);
		}
	}

	private Bitmap downloadBitmap(String url) {
	    Bitmap bitmap = null;
	    try {
	        URL urlConnection = new URL(url);
	        HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream inputStream = connection.getInputStream();
	        bitmap = BitmapFactory.decodeStream(inputStream);
	    } catch(Exception e) {}
	    return bitmap;
	}
	
}
