/*
 * Shows the privacy policy HTML bundled in the app's assets in a WebView with JavaScript enabled.
 * A custom back layout and the toolbar home item both route to onBackPressed. A banner ad is set
 * up the same way as on the other screens: first the test-device request configuration, then a
 * loader posted to the ad container.
 */
package com.garmenix.opus_mp3.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.listeners.PrivacyBannerLoader;
import app.activity.listeners.PrivacyInitListener;

import com.garmenix.opus_mp3.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class privacy_policy extends AppCompatActivity
{
    public LinearLayout backButton;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        backButton = findViewById(R.id.back);
        // The custom back layout behaves the same as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebView webview;
        WebSettings webSettings;
        webview = findViewById(R.id.privacypolicyweb);
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl("file:///android_asset/html/privacypolicy.html");

        MobileAds.initialize(this, new PrivacyInitListener(this));
        // request configuration carrying the test device ids
        ArrayList<String> testDeviceIds = new ArrayList<>();
        List<String> deviceIdList = Arrays.asList("ABCDEF012345");
        testDeviceIds.clear();
        if (deviceIdList != null)
        {
            testDeviceIds.addAll(deviceIdList);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds, null));
        adContainer = findViewById(R.id.ad_view_container);
        // Posting defers the banner load until the container is attached and laid out.
        adContainer.post(new PrivacyBannerLoader(this));
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Only the home item is handled here; every other item falls through to the superclass.
        switch (menuItem.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

}
