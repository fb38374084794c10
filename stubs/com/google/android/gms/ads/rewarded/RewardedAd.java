// Stand-in for Google Mobile Ads (RewardedAd), written for this project: loads fill only when a test turned fill on; show grants the reward at once, the first time only, as an ad shows once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (MobileAds.fills()) {
            callback.onAdLoaded(new RewardedAd());
        } else {
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
    }

    private boolean shown;

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (!shown) {
            shown = true;
            listener.onUserEarnedReward(new RewardItem());
        }
    }
}
