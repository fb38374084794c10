// Stand-in for Google Mobile Ads (AdView), written for this project: a plain View whose load reports no fill unless a test turned fill on.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    // There is no ad server here, so size and unit id go nowhere.
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (MobileAds.fills()) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(LoadAdError.noFill());
        }
    }
}
