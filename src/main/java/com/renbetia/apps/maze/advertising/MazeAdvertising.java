/*
 * Manages AdMob interstitial and rewarded-video ads for the game through one lazily created shared
 * instance. The shared AdRequest is built only by getAdRequest, and both load methods do nothing
 * until it exists, so it must be called first. createAdmobInterstitial also stores the activity
 * that the rewarded-video methods rely on. An interstitial is shown at most once per higher level
 * number and once per 90-second window, and the timer that reopens the window also loads the next
 * one. Rewarded outcomes are pushed through a PublishSubject and mirrored in currenState and
 * wasRewarded.
 */
package com.renbetia.apps.maze.advertising;

import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.renbetia.apps.maze.advertising.listener.RewardedVideoState;

import io.reactivex.subjects.PublishSubject;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MazeAdvertising {

    private static final String TAG = MazeAdvertising.class.getSimpleName();
    /**
     * Starts at -1 so any level number of 0 or more qualifies at first; after a show at level 2,
     * another request for level 2 is refused and level 3 is accepted once the window reopens.
     */
    private int lastShownLvlAdvertising = -1;
    private AdRequest adRequest;
    private RewardedAd rewardedVideoAd;
    private InterstitialAd interstitial;
    private static MazeAdvertising instance;
    private SimpleBaseGameActivity activity;
    /**
     * Cleared when an interstitial is requested and set back only by the timer task.
     */
    private boolean showAdvertisement = true;
    /**
     * 90000 ms is 90 seconds between interstitial opportunities.
     */
    private static final int ADVERTISING_TIME_INTERVALL = 90000; // in milliseconds
    /**
     * Stays null until showRewardedVideoAd first runs.
     */
    private RewardedVideoState currenState = null;
    private boolean wasRewarded = false;
    /**
     * Subscribers get only the states emitted after they subscribe; getCurrenState gives the
     * latest one.
     */
    private PublishSubject<RewardedVideoState> publishSubject = PublishSubject.create();


    public static MazeAdvertising getInstance() {
        if (instance == null) {
            instance = new MazeAdvertising();
        }
        return instance;
    }

    private MazeAdvertising() {
    }

    public void createAdmobInterstitial(SimpleBaseGameActivity gameActivity, String ADMOB_INTERSTITIAL_ID) {
        activity = gameActivity;
        // The load is posted to the UI thread, where the Mobile Ads SDK expects ad loads to run.
        gameActivity.runOnUiThread(() -> {
            // With no request built yet, nothing loads and interstitial keeps whatever it held.
            if (adRequest != null) {
                InterstitialAd.load(gameActivity,
                        ADMOB_INTERSTITIAL_ID, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.d(TAG, loadAdError.toString());
                                // Cleared so that showLoadedAdmobInterstitial shows nothing after
                                // a failed load.
                                interstitial = null;
                            }
                        });
            }
        });
    }

    public AdRequest getAdRequest() {
        if (adRequest == null) {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");
            // Built once and then reused by every load; the extras cap the ad content rating at
            // the value T.
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        return adRequest;
    }

    public void initializeAdmobGeneral(SimpleBaseGameActivity gameActivity) {
        if (gameActivity != null) {
            // The initialization status is ignored.
            MobileAds.initialize(gameActivity, (InitializationStatus initializationStatus) -> {
            });
        }
    }

    private void showLoadedAdmobInterstitial(SimpleBaseGameActivity activity) {
        activity.runOnUiThread(() -> {
            // If nothing is loaded, the show is skipped silently.
            if (interstitial != null) {
                interstitial.show(activity);
            }
        });
    }

    public void showAdmobInterstital(SimpleBaseGameActivity activity, int nextLvlAdvertising) {
        // The window and the level are used up even when no interstitial is loaded, because the
        // flag and lastShownLvlAdvertising change regardless.
        if (activity != null && showAdvertisement && lastShownLvlAdvertising < nextLvlAdvertising) {
            showAdvertisement = false;
            initializeTimer(activity);
            showLoadedAdmobInterstitial(activity);
            lastShownLvlAdvertising = nextLvlAdvertising;
        }
    }

    private void initializeTimer(SimpleBaseGameActivity activity) {
        // Each show gets a new Timer whose thread runs the task once after the interval.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (activity != null) {
                    // Runs on the timer's thread, loading the next interstitial and reopening the
                    // window.
                    createAdmobInterstitial(activity, "ca-app-pub-0000000000000000/0000000000");
                    showAdvertisement = true;
                }
                // Ends the timer's thread once its one task has run.
                timer.cancel();
            }
        }, ADVERTISING_TIME_INTERVALL);
    }

    public void initializeRewardedVideoAd() {
        // The activity is set only by createAdmobInterstitial, so before that call this does
        // nothing.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (adRequest != null) {
                                        RewardedAd.load(activity, "ca-app-pub-0000000000000000/1111111111",
                                                adRequest, new RewardedAdLoadCallback() {
                                                    @Override
                                                    public void onAdFailedToLoad
                                                            (LoadAdError loadAdError) {
                                                        rewardedVideoAd= null;

                                                    }

                                                    @Override
                                                    public void onAdLoaded
                                                            (RewardedAd rewardedAd) {
                                                        rewardedVideoAd = rewardedAd;

                                                    }
                                                });
                                    }
                                }
                            }
            );
        }
    }

    /**
     * A video shows once, so the next one starts loading as it is shown. With no loaded video,
     * subscribers get VIDEO_IS_LOADING instead. On reward, REWARDED is
     * published before currenState changes. wasRewarded is never reset here once set.
     */
    public void showRewardedVideoAd() {
        if (activity != null && rewardedVideoAd != null) {
            // The field is cleared before showing, so a second call before the next load finishes
            // takes the loading branch.
            RewardedAd shownAd = rewardedVideoAd;
            rewardedVideoAd = null;
            // The lambda is the reward callback, invoked only when the user earns the reward.
            activity.runOnUiThread(() -> shownAd.show(activity, item -> {
                publishSubject.onNext(RewardedVideoState.REWARDED);
                currenState = RewardedVideoState.REWARDED;
                wasRewarded = true;
            }));
            // Starts loading the next video right away, since a rewarded ad can be shown once.
            initializeRewardedVideoAd();
        } else {
            Log.d(TAG, "showRewardedVideoAd: video is loading");
            currenState = RewardedVideoState.VIDEO_IS_LOADING;
            publishSubject.onNext(RewardedVideoState.VIDEO_IS_LOADING);
        }
    }

    public RewardedVideoState getCurrenState() {
        return currenState;
    }

    public boolean wasRewardedThisSession() {
        return wasRewarded;
    }

    public PublishSubject<RewardedVideoState> listenToRewardedVideo() {
        return publishSubject;
    }
}
