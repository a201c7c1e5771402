package com.appbrain;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for AppBrain's ad SDK, an ad service that is not rebuilt here: its offer wall is a
 * toast that says so.
 */
public class b_2 {

	public static b_2 a() {
		return new b_2();
	}

	public void a(Context context) {
		Toast.makeText(context, "Offer wall", Toast.LENGTH_SHORT).show();
	}
}
