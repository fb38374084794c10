// Stand-in for Google Mobile Ads (RewardItem), written for this project: the reward a rewarded ad grants (it carries nothing the app reads).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
