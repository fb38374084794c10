// Stand-in for Google Mobile Ads mediation (AdMobAdapter), written for this project: only a key for AdRequest network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
