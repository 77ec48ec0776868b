package com.android.sns.sdk.decompose;

import com.android.sns.sdk.plugs.ad.ErrorCode;

/**
 * Stand-in for the ad service's event listener, which is not here: the app overrides these.
 */
public class DecomposeAdEvent {

    public void onReward(String adId) {
    }

    public void onClosed(String adId, int playCompleted) {
    }

    public void onLoadFailed(String adId, ErrorCode errorMsg) {
    }
}
