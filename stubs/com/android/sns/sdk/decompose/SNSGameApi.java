package com.android.sns.sdk.decompose;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the ad service, which is not here: each request is written to Android's log. A
 * rewarded video counts as watched to its end, so the listener gets onReward, then onClosed, on
 * the main thread.
 */
public class SNSGameApi {

    private static final String TAG = "SNSGameApi";

    private static DecomposeAdEvent adEvent;

    public static void setDecomposeAdEvent(DecomposeAdEvent event) {
        adEvent = event;
    }

    public static void showRewardVideo(String adId) {
        Log.i(TAG, "showRewardVideo " + adId);
        final DecomposeAdEvent event = adEvent;
        new Handler(Looper.getMainLooper()).post(() -> {
            event.onReward(adId);
            event.onClosed(adId, 1);
        });
    }

    public static void showAd(String adId) {
        Log.i(TAG, "showAd " + adId);
    }

    public static void closePoster(String adId) {
        Log.i(TAG, "closePoster " + adId);
    }
}
