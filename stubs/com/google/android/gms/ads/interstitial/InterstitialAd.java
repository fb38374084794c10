// Stand-in for Google Mobile Ads (InterstitialAd), written for this project: loads fill only when a test turned fill on; show counts the showings.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private static int shownCount;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (MobileAds.fills()) {
            callback.onAdLoaded(new InterstitialAd());
        } else {
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
    }

    public void show(Activity activity) {
        shownCount++;
    }

    public static int getShownCount() {
        return shownCount;
    }
}
