/*
 * Hosts the libGDX game in an Android activity and stacks three views in one RelativeLayout: the
 * game view, a bottom-centred banner ad and a centred splash image on top. The game reaches the
 * activity through the IActivityRequestHandler methods, which send message codes to a Handler
 * instead of touching views directly. The Handler then shows or hides the ad, or removes the
 * splash image from the layout.
 */
package com.aldavan.animalsounds;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication implements  IActivityRequestHandler {

	RelativeLayout layout;
	ImageView imageView;
	protected AdView adView;

	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private final int SHOW_SPLASH = 2;
	private final int HIDE_SPLASH = 3;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so view
	 * changes requested from any other thread run on that thread.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS: {
				adView.setVisibility(View.VISIBLE);
				break;
			}
			case HIDE_ADS: {
				adView.setVisibility(View.GONE);
				break;
			}

			case HIDE_SPLASH:{
				layout.removeView(imageView);
				break;
			}
			}
		}
	};
	@Override
	public void showAds(boolean show) {
		// Only sends a message; the visibility change happens later, when the Handler processes
		// it.
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public void hideSplash(boolean hide) {
		// Passing true sends HIDE_SPLASH, which removes the image view from the layout for good;
		// false sends SHOW_SPLASH, for which the switch has no case.
		handler.sendEmptyMessage(hide ? HIDE_SPLASH : SHOW_SPLASH);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new RelativeLayout(this);

		// Window features must be requested before setContentView is called below, so this comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// The activity is passed to the game, and the returned view is what libGDX renders into.
		View gameView = initializeForView(new AnimalSounds(this));

		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		// The banner starts hidden and appears only after showAds(true) is handled.
		adView.setVisibility(View.GONE);

		AdRequest adRequest = new AdRequest();

		adView.loadAd(adRequest);
		// Views added later are drawn above earlier ones, so the game view goes in first and the
		// ad and splash sit over it.
		layout.addView(gameView);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
				(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, lp);

		//SPLASH SCREEN


		RelativeLayout.LayoutParams lps =new RelativeLayout.LayoutParams(getPixels(220),getPixels(220));

		lps.addRule(RelativeLayout.CENTER_VERTICAL);
		lps.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// Added last, the 220 dp image covers the centre of the game until HIDE_SPLASH removes it.
		imageView = new ImageView(this);
		imageView.setImageResource(R.drawable.dodo2);

		layout.addView(imageView, lps);


		setContentView(layout);

	}

	/**
	 * Converts density-independent pixels to screen pixels and truncates. For example, at a
	 * display density of 2.0, 220 dp gives 440 px.
	 */
	private int getPixels(int dipValue) {
		Resources r = getResources();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
	}


	@Override  
	public void onPause() {  
		super.onPause();  
	}  

	@Override  
	public void onResume() {  
		super.onResume();     

	}  
}
