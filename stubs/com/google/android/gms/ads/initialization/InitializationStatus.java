// Stand-in for Google Mobile Ads (InitializationStatus), written for this project: handed to the listener once initialization is done.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
