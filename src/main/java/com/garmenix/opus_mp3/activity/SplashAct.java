/*
 * Shows the splash layout, then posts SplashStartTask to run after 3000 ms. The Handler is bound
 * to the main thread's looper, so the task runs on the UI thread.
 */
package com.garmenix.opus_mp3.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.listeners.SplashStartTask;

import com.garmenix.opus_mp3.R;

public class SplashAct extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_splash);
        new Handler().postDelayed(new SplashStartTask(SplashAct.this), 3000);
    }
}
