/*
 * Handles full-screen interstitial events for the launcher reached through owner.task. When the ad
 * fails to show, it only clears the launcher's ad reference. When the ad is dismissed, it also
 * notifies the launcher, counts the shown ad, restarts the settings timer and sends activity code
 * 8022.
 */
package com.obbetia.learntoread.es.android.android;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import unnamed.FullScreenCallback;
import unnamed.MainScreen;

public final class InterstitialAdCallback extends FullScreenCallback {
    public final AndroidLauncher.AdLoadTask.Owner owner;

    public InterstitialAdCallback(AndroidLauncher.AdLoadTask.Owner owner) {
        super(9);
        this.owner = owner;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AndroidLauncher.AdLoadTask adLoadTask = this.owner.task;
        adLoadTask.launcher.interstitialAd = null;
        adLoadTask.launcher.interstitialAdClosed();
        MainScreen obj = this.owner.task.launcher.settings;
        obj.adShownCount++;
        // beginTime comes from System.nanoTime, so it means something only as a difference against
        // another nanoTime reading.
        obj.beginTime = System.nanoTime();
        Gdx.app.log("IAB", "startIntertitialAdTimer " + obj.beginTime);
        this.owner.task.launcher.settings.sendActivityCode(8022);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        this.owner.task.launcher.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }
}
