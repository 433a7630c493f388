// Stand-in for the ad SDK's banner view, which no registry serves: a plain view that MainActivity
// lays out and shows or hides. It loads and shows no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	/**
	 * adSize and adUnitId are ignored here, unlike the SDK's view, which uses them.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
