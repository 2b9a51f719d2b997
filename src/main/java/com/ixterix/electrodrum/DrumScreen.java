/*
 * Runs an eight-pad drum screen: each pad plays a sound picked by the pad and by the kit chosen in
 * a radio group, and three image buttons play longer music through the same MusicManager. onCreate
 * measures the display, then defineIds wires the views and sizes them in proportion to a 1280x720
 * design through getWidth and getHeight. The kit index in radio is written by the radio listener
 * and read by onTouch on every pad press. One container layout holds the banner: an AdMob banner
 * is tried first, and if it fails to load, a Unity banner replaces the container's contents once
 * it loads.
 */
package com.ixterix.electrodrum;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Random;

@SuppressWarnings("deprecation")
public class DrumScreen extends Activity implements View.OnTouchListener, View.OnClickListener {
	Button[] electrobutton = new Button[8];
	private MusicManager musicManager;
	/**
	 * Kit index, 0 to 2; it selects both the pad artwork and which sound each pad plays.
	 */
	int radio = 0;
	RadioGroup radioGroup;
	ImageView music_img1, music_img2, music_img3;
	LinearLayout button_main, up_linear, down_linear, music_linear;
	private boolean isShowads = true;
	Animation scale;
	int clickCount = 0;
	PackageManager pmanager;
	private String mFileName = "";
	/**
	 * Display size in pixels; it stays 0 if reading the metrics fails, and then every scaled size
	 * is 0.
	 */
	private int Width, Height;
	MediaRecorder mediaRecorder;
	AdView BannerFacebook;
	LinearLayout adViewFacebook;
	BannerView UnitybannerView = null;
	com.google.android.gms.ads.AdView AdmobBannerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display awake for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.drum_screen);
		/************** Get Device's Resolution *******************************/
		try {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			Width = displaymetrics.widthPixels;
			Height = displaymetrics.heightPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
		/************** Get Device's Resolution *******************************/
		musicManager = MusicManager.getInstance(getApplicationContext());
		Random r = new Random();
		// nextInt(3) returns 0, 1 or 2, so the flag is set on about one launch in three.
		int lucky = r.nextInt(3);
		if (lucky == 2) {
			PreferenceManager.isFromDrum = true;
		}
		// Views must be wired before the banner is loaded, because LoadAdmobBanner adds its view
		// to adViewFacebook.
		defineIds();

		LoadAdmobBanner();

	}

	@Override
	protected void onDestroy() {
		// Each banner is destroyed before super.onDestroy, and only if it was created.
		if (AdmobBannerView != null) {
			AdmobBannerView.destroy();
		}
		if (BannerFacebook != null) {
			BannerFacebook.destroy();
		}
		if (UnitybannerView != null) {
			UnitybannerView.destroy();
		}
		super.onDestroy();
	}

	private void defineIds() {
		scale = AnimationUtils.loadAnimation(this, R.anim.scale);
		pmanager = this.getPackageManager();

		adViewFacebook = (LinearLayout) findViewById(R.id.adViewFacebook);
		music_linear = (LinearLayout) findViewById(R.id.music_linear);

		music_img1 = (ImageView) findViewById(R.id.music11_img);
		music_img2 = (ImageView) findViewById(R.id.music12_img);
		music_img3 = (ImageView) findViewById(R.id.music13_img);
		for (int i = 0; i < electrobutton.length; i++) {
			// Pads are found by resource name, so button1 to button8 must exist in drum_screen or
			// the setOnTouchListener call fails on null.
			electrobutton[i] = (Button) findViewById(getResources().getIdentifier("button" + (i + 1), "id", getPackageName()));
			electrobutton[i].setOnTouchListener(this);
			if (i != 0 && i != 4) {
				// The params are changed in place without setLayoutParams; this takes effect
				// because it runs in onCreate, before the first layout pass.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) electrobutton[i].getLayoutParams();
				params.leftMargin = getWidth(5);
			}
		}
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		radioGroup.setPadding(getWidth(8), getWidth(5), getWidth(8), getWidth(5));
		final Random r = new Random();
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			private int random;

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radio0:
					radio = 0;
					// nextInt(2) gives 0 or 1, so an interstitial shows on about half of the kit
					// changes.
					random = r.nextInt(2);
					if (random == 1 || random == 2) {
						MainActivity.showInterstitial();

					}
					for (int i = 0; i < electrobutton.length; i++) {

						electrobutton[i].setBackgroundResource(R.drawable.button_press);

					}
					break;
				case R.id.radio1:
					radio = 1;
					random = r.nextInt(2);
					if (random == 1 || random == 2) {
						MainActivity.showInterstitial();

					}
					for (int i = 0; i < electrobutton.length; i++) {

						electrobutton[i].setBackgroundResource(R.drawable.button1);

					}
					break;
				case R.id.radio2:
					radio = 2;
					random = r.nextInt(2);
					if (random == 1 || random == 2) {
						MainActivity.showInterstitial();

					}
					for (int i = 0; i < electrobutton.length; i++) {

						electrobutton[i].setBackgroundResource(R.drawable.button2);

					}
					break;

				default:
					break;
				}
			}
		});
		button_main = (LinearLayout) findViewById(R.id.button_main);
		up_linear = (LinearLayout) findViewById(R.id.up_linear);
		down_linear = (LinearLayout) findViewById(R.id.down_linear);

		// Heights scale with screen height: on a 1080-pixel-high screen, getHeight(250) =
		// 1080*250/720 = 375.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) up_linear.getLayoutParams();
		params.height = getHeight(250);
		params.topMargin = getHeight(12);

		FrameLayout.LayoutParams frame_params = (FrameLayout.LayoutParams) radioGroup.getLayoutParams();
		frame_params.topMargin = getWidth(3);

		LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) down_linear.getLayoutParams();
		params3.height = getHeight(250);

		FrameLayout.LayoutParams params5 = (FrameLayout.LayoutParams) music_linear.getLayoutParams();
		params5.topMargin = getWidth(3);
		params5.rightMargin = getWidth(5);

		LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) music_img1.getLayoutParams();
		params6.height = params6.width = getHeight(82);
		params6.rightMargin = getWidth(13);
		LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) music_img2.getLayoutParams();
		params7.height = params7.width = getHeight(82);
		params7.rightMargin = getWidth(13);
		// music_img3 gets the same params object as music_img2, so a later change to either one's
		// params also applies to the other.
		music_img3.setLayoutParams(params7);
		music_img1.setOnClickListener(this);
		music_img2.setOnClickListener(this);
		music_img3.setOnClickListener(this);
		LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) findViewById(R.id.radio0).getLayoutParams();
		params8.height = params8.width = getHeight(75);
		LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) findViewById(R.id.radio1).getLayoutParams();
		params9.height = params9.width = getHeight(75);
		params9.leftMargin = getWidth(6);
		// radio2 shares radio1's params object, so it also gets the 75-unit size and the left
		// margin.
		findViewById(R.id.radio2).setLayoutParams(params9);

		LinearLayout.LayoutParams params10 = (LinearLayout.LayoutParams) findViewById(R.id.radio_text).getLayoutParams();
		params10.height = getHeight(50);
		// Width is scaled by screen height, not width, so the box keeps its shape on wide screens.
		params10.width = getHeight(80);
		TextView radio_text = (TextView) findViewById(R.id.radio_text);
		// Text size is given in raw pixels, scaled by width: a 1920-pixel-wide screen gives
		// 1920*20/1280 = 30 px.
		radio_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(20));

	}

	private int getHeight(int i) {
		// Integer division truncates, so small design values can round down to 0 on small screens.
		return (Height * i) / 720;

	}

	private int getWidth(int i) {

		// Scales a value designed for a 1280-pixel width, e.g. getWidth(5) on a 1920-pixel width
		// is 9600/1280 = 7 after truncation.
		return (Width * i) / 1280;

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// Sound plays on the first touch, not on release, so repeated quick taps each trigger at
		// once.
		if (event.getAction() == event.ACTION_DOWN) {
			clickCount++;

			if (view == electrobutton[0]) {
				electrobutton[0].startAnimation(scale);

				if (radio == 0) {
					musicManager.musicdrum00();
				} else if (radio == 1) {
					musicManager.musicdrum04();
				} else if (radio == 2) {
					musicManager.track31();
				}
			} else if (view == electrobutton[1]) {
				electrobutton[1].startAnimation(scale);
				if (radio == 0) {
					musicManager.musicdrum03();
				} else if (radio == 1) {

					musicManager.musicdrum05();
				} else if (radio == 2) {
					musicManager.track32();
				}
			}

			else if (view == electrobutton[2]) {
				electrobutton[2].startAnimation(scale);
				if (radio == 0) {
					musicManager.musicdrum02();
				} else if (radio == 1) {
					musicManager.musicdrum06();
				} else if (radio == 2) {
					musicManager.track33();
				}
			}

			else if (view == electrobutton[3]) {
				electrobutton[3].startAnimation(scale);
				if (radio == 0) {
					musicManager.musicdrum01();
				} else if (radio == 1) {
					musicManager.musicdrum07();
				} else if (radio == 2) {
					musicManager.track34();
				}
			}

			else if (view == electrobutton[4]) {
				electrobutton[4].startAnimation(scale);
				if (radio == 0) {
					musicManager.musicaaauuooo();
				} else if (radio == 1) {
					musicManager.musicfuppp();
				} else if (radio == 2) {
					musicManager.track35();
				}
			}

			else if (view == electrobutton[5]) {
				electrobutton[5].startAnimation(scale);
				if (radio == 0) {
					musicManager.musickhanjrilong();
				} else if (radio == 1) {
					musicManager.musicbhuryuo();
				} else if (radio == 2) {
					musicManager.track36();
				}
			}

			else if (view == electrobutton[6]) {
				electrobutton[6].startAnimation(scale);
				if (radio == 0) {
					musicManager.musicgame_gun();
				} else if (radio == 1) {
					musicManager.musicdrum09();
				} else if (radio == 2) {
					musicManager.track37();
				}
			} else if (view == electrobutton[7]) {
				electrobutton[7].startAnimation(scale);
				if (radio == 0) {
					musicManager.musicerror();
				} else if (radio == 1) {
					musicManager.musicdrum08();
				} else if (radio == 2) {
					musicManager.track38();
				}
			}

			else if (view == electrobutton[8]) {
				electrobutton[8].startAnimation(scale);
				if (radio == 0) {
					musicManager.track19();
				} else if (radio == 1) {
					musicManager.track29();
				} else if (radio == 2) {
					musicManager.track39();
				}
			}

		}
		// Returning false leaves the event unconsumed, so the button's own touch handling, such as
		// its pressed state, still runs.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Each image plays its own track whatever kit is selected.
		if (v == music_img1) {
			musicManager.music1();
		} else if (v == music_img2) {
			musicManager.music2();
		} else if (v == music_img3) {
			musicManager.music3();
		}
	}

	private void LoadFacebookBanner() {
		BannerFacebook = new com.facebook.ads.AdView(DrumScreen.this, getResources().getString(R.string.fbBanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		try {
			// The container is cleared first so only one banner is shown at a time.
			adViewFacebook.removeAllViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
		adViewFacebook.addView(BannerFacebook);
		com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				try {
					adViewFacebook.removeAllViews();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A failed load clears the container and falls back to a Unity banner.
				LoadUnityBanner();
			}

			@Override
			public void onAdLoaded(Ad ad) {
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		};
		// Request an ad
		com.facebook.ads.AdView.AdViewLoadConfig config = BannerFacebook.buildLoadAdConfig().withAdListener(adListener).build();
		BannerFacebook.loadAd(config);
	}

	private void LoadUnityBanner() {

		// Only one Unity banner is created at a time; the failure callback nulls the field, so a
		// later call can try again.
		if (UnitybannerView == null) {
			// A width under 1280 pixels gives getWidth(320) below 320 (e.g. 1080 gives 270), so
			// the 320x50 Unity banner is skipped on such screens.
			if (getWidth(320) < 320) {
				return;
			}
			UnitybannerView = new BannerView(this, getResources().getString(R.string.unity_banner), new UnityBannerSize(320, 50));
			BannerView.IListener listener = new UnityBannerListener();
			UnitybannerView.setListener(listener);
			UnitybannerView.load();
		}

	}

	private void LoadAdmobBanner() {
		com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
		AdmobBannerView = adView;
		adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

		adView.setAdUnitId(getResources().getString(R.string.banner_admob));

		// Only load failure is handled, and it falls back to the Unity banner.
		AdListener adListener = new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				super.onAdFailedToLoad(adError);
				LoadUnityBanner();
			}
		};
		adView.setAdListener(adListener);
		try {
			adViewFacebook.removeAllViews();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Request an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The view is added at once, before the request completes, so it occupies the container
		// while loading.
		adViewFacebook.addView(adView);
	}

	private class UnityBannerListener implements BannerView.IListener {
		@Override
		public void onBannerLoaded(BannerView bannerAdView) {
			// Get banner view from here
			UnitybannerView = bannerAdView;
			try {
				adViewFacebook.removeAllViews();
			} catch (Exception e) {
				e.printStackTrace();
			}
			adViewFacebook.addView(bannerAdView);
		}

		@Override
		public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {

			// Clearing the field lets the next LoadUnityBanner call build a new banner instead of
			// returning early.
			UnitybannerView = null;

		}

		@Override
		public void onBannerClick(BannerView bannerAdView) {

		}

		@Override
		public void onBannerLeftApplication(BannerView bannerView) {

		}

		@Override
		public void onBannerShown(BannerView bannerAdView) {

		}
	}
}
