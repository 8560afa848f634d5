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
import b.i.b.f;

import c.d.b.a.a.d;
import c.d.b.a.a.t.j;
import c.d.b.a.e.a.ah2;
import c.d.b.a.e.a.gg2;
import c.d.b.a.e.a.jg2;
import c.d.b.a.e.a.of2;
import c.d.b.a.e.a.pg2;
import c.d.b.a.e.a.qa;
import c.d.b.a.e.a.si2;
import c.d.b.a.e.a.v4;
import c.d.b.a.e.a.vi2;
import c.d.b.a.e.a.xf2;

import com.garmenix.opus_mp3.R;

/**
 * Home screen that wires navigation, share and rate actions, and starts a native ad load.
 */
public class HomeAct extends AppCompatActivity
{
    public RelativeLayout conversionsLayout;
    public RelativeLayout adLayout;
    public ImageView adCallToActionView;
    public RelativeLayout opusToMp3Layout;
    public ImageView shareButton;
    public ImageView rateButton;
    public ImageView policyButton;
    public j adHolder;
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaa);

        conversionsLayout = (RelativeLayout) findViewById(R.id.layoutConversions);
        adLayout = (RelativeLayout) findViewById(R.id.homeAD);
        opusToMp3Layout = (RelativeLayout) findViewById(R.id.layoutOpusTpMp3);
        adCallToActionView = (ImageView) findViewById(R.id.ad_call_to_action);
        shareButton = (ImageView) findViewById(R.id.share);
        rateButton = (ImageView) findViewById(R.id.rate);
        policyButton = (ImageView) findViewById(R.id.policy);

        opusToMp3Layout.setOnClickListener(new HomeFilesClickListener(this));

        conversionsLayout.setOnClickListener(new HomeMpListClickListener(this));
        adCallToActionView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed store listing through ACTION_VIEW. startActivity throws
                // ActivityNotFoundException when no app handles the intent.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.easyscroll.automatiscroll"));
                startActivity(intent);
            }
        });

       policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openPolicy = new Intent(HomeAct.this, privacy_policy.class);
                startActivity(openPolicy);
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme needs an installed handler; without one, the tap does nothing.
                Intent intent = new Intent("android.intent.action.VIEW",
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
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getResources().getString(R.string.app_name));
                // The shared link is built from getPackageName(), so it always follows the
                // installed package id.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Download "
                                + getApplicationContext().getResources().getString(R.string.app_name)
                                + " application from   - " +
                                "https://play.google.com/store/apps/details?id="
                                + getPackageName()
                );
                // The chooser makes the user pick a target app on every share.
                startActivity(Intent.createChooser(shareIntent, "Share Application"));
            }
        });

        String ad_unit_id = getResources().getString(R.string.nativeid);
        f.l(this, "context cannot be null");
        gg2 adFactory = pg2.j.b;
        qa nativeadoptions = new qa();
        ah2 nativeAdvertiser = (ah2) new jg2(adFactory, this, ad_unit_id, nativeadoptions).b(this, false);
        // A RemoteException is ignored here, leaving that listener unregistered while loading
        // continues.
        try {
            nativeAdvertiser.K1(new v4(new HomeAdLoadListener(this)));
        } catch (RemoteException e) {}
        try {
            nativeAdvertiser.h5(new of2(new HomeAdListener(this)));
        } catch (RemoteException e) {}

        d adLoader = null;
        try {
            adLoader = new d(this, nativeAdvertiser.y1());
        } catch (RemoteException e) {
            return;
        }

        vi2 videobuilder = new vi2();
        si2 videooptions = new si2(videobuilder);
        try {
            adLoader.b.l3(xf2.a(adLoader.a, videooptions));
        } catch (RemoteException e) {
        }
    }

    /**
     * Builds a new menu on every call, anchored to v, with items from main_menu.
     */
    public void showPopup(View v) {
        final PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new HomeMenuItemClickListener(this));
        popupMenu.show();
    }
}
