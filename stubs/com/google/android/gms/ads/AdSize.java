// Stand-in for Google Mobile Ads (AdSize), written for this project: the banner size constant the app passes.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
