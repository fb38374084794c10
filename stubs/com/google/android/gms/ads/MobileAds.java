// Stand-in for Google Mobile Ads (MobileAds), written for this project: no ad service; loads fill only after a test calls setTestFill(true).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean fill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setTestFill(boolean on) {
        fill = on;
    }

    public static boolean fills() {
        return fill;
    }
}
