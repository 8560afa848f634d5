/*
 * Builds the home screen. It wires the two main panels to their own click listeners, opens a fixed
 * store page from the ad call-to-action, starts the privacy policy screen, opens this app's market
 * page for rating, and shares a text link through a chooser. It then requests one native ad by
 * assembling a loader from the ads SDK's internal classes. HomeAdLoadListener receives the loaded
 * ad and HomeAdListener receives ad events. showPopup is a separate entry point that shows the
 * main menu anchored to a view.
 */
package com.garmenix.opus_mp3.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import app.activity.listeners.HomeAdListener;
import app.activity.listeners.HomeAdLoadListener;
import app.activity.listeners.HomeFilesClickListener;
import app.activity.listeners.HomeMenuItemClickListener;
import app.activity.listeners.HomeMpListClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.garmenix.opus_mp3.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdServices;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdLoaderFactory;
import com.google.android.gms.internal.ads.NativeAdLoaderRequest;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.RemoteAdLoader;
import com.google.android.gms.internal.ads.VideoOptionsBuilder;
import com.google.android.gms.internal.ads.VideoOptionsParcel;

public class HomeAct extends AppCompatActivity
{
    public RelativeLayout conversionsLayout;
    public RelativeLayout adLayout;
    public ImageView adCallToActionView;
    public RelativeLayout opusToMp3Layout;
    public ImageView shareButton;
    public ImageView rateButton;
    public ImageView policyButton;
    public UnifiedNativeAd adHolder;
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaa);

        conversionsLayout = findViewById(R.id.layoutConversions);
        adLayout = findViewById(R.id.homeAD);
        opusToMp3Layout = findViewById(R.id.layoutOpusTpMp3);
        adCallToActionView = findViewById(R.id.ad_call_to_action);
        shareButton = findViewById(R.id.share);
        rateButton = findViewById(R.id.rate);
        policyButton = findViewById(R.id.policy);

        opusToMp3Layout.setOnClickListener(new HomeFilesClickListener(this));

        conversionsLayout.setOnClickListener(new HomeMpListClickListener(this));
        adCallToActionView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed page with ACTION_VIEW, independent of this app's package name.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.easyscroll.automatiscroll"));
                startActivity(intent);
            }
        });

       policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent to the privacy_policy screen in this package, with no extras.
                Intent openPolicy = new Intent(HomeAct.this, privacy_policy.class);
                startActivity(openPolicy);
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme needs an installed handler; without one, the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(new StringBuilder("market://details?id=").append(getPackageName()).toString()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The text/plain type lets any app that accepts plain text appear. The subject is
                // the app name, and the body ends with a store link built from getPackageName().
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Download "
                                + getApplicationContext().getResources().getString(R.string.app_name)
                                + " application from   - " +
                                "https://play.google.com/store/apps/details?id="
                                + getPackageName()
                );
                // createChooser shows the picker every time, even if the user has set a default
                // app for sending text.
                startActivity(Intent.createChooser(shareIntent, "Share Application"));
            }
        });

        String ad_unit_id = getResources().getString(R.string.nativeid);
        Preconditions.checkNotNull(this, "context cannot be null");
        // The remote loader is built directly from the SDK's internal factory rather than through
        // AdLoader.Builder, with a no-argument NativeAdOptionsParcel.
        NativeAdLoaderFactory adFactory = AdServices.instance.loaderFactory;
        NativeAdOptionsParcel nativeadoptions = new NativeAdOptionsParcel();
        RemoteAdLoader nativeAdLoader = new NativeAdLoaderRequest(adFactory, this, ad_unit_id, nativeadoptions).create(this, false);
        // A RemoteException while registering either listener is ignored. The load still proceeds,
        // but that listener then gets no callbacks.
        try {
            nativeAdLoader.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(new HomeAdLoadListener(this)));
        } catch (RemoteException e) {}
        try {
            nativeAdLoader.setAdListener(new AdListenerWrapper(new HomeAdListener(this)));
        } catch (RemoteException e) {}

        AdLoader adLoader = null;
        // If the underlying loader cannot be obtained, onCreate returns here and no ad is
        // requested. The buttons wired above keep working.
        try {
            adLoader = new AdLoader(this, nativeAdLoader.getLoader());
        } catch (RemoteException e) {
            return;
        }

        // The request carries video options from a fresh VideoOptionsBuilder. A RemoteException
        // from loadAd is dropped, leaving the screen without a native ad.
        VideoOptionsBuilder videobuilder = new VideoOptionsBuilder();
        VideoOptionsParcel videooptions = new VideoOptionsParcel(videobuilder);
        try {
            adLoader.loader.loadAd(AdRequestParcel.create(adLoader.context, videooptions));
        } catch (RemoteException e) {
        }
    }

    public void showPopup(View v) {
        // A new PopupMenu is built on each call and anchored to v, so no menu state carries over
        // between taps. Item clicks go to HomeMenuItemClickListener with this activity.
        final PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new HomeMenuItemClickListener(this));
        popupMenu.show();
    }
}
