/*
 * Sends Firebase Analytics events when a level is started or finished, when the settings are
 * opened and when lives are needed, each with a small Bundle of parameters. Each method that logs
 * first checks its context or activity and does nothing when it is null. The event names come from
 * the constants below.
 */
package com.renbetia.apps.maze.common.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renbetia.apps.maze.helper.SettingsHelper;

public class MazeTracking {

    private static final String LOG_LEVEL_STARTED = "level_started";
    private static final String LOG_LEVEL_ENDED = "level_finished";
    private static final String LOG_NEEDED_LIVES = "needed_lives";
    private static final String LOG_SETTINGS_OPENED = "settings_opened";
    private static final String LOG_SETTINGS_SELECTED = "settings_selected";
    
    private MazeTracking() {}


    public static void logLevelStarted(@Nullable Activity context,
                                       int levelNumber) {
        if (context != null) {
            Bundle bundle = new Bundle();
            // Start and finish events share the key number, so both can be grouped by level.
            bundle.putInt("number", levelNumber);
            FirebaseAnalytics.getInstance(context).logEvent(LOG_LEVEL_STARTED, bundle);
        }
    }

    public static void logLevelEnded(@Nullable Activity context, int levelNumber) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("number", levelNumber);
            FirebaseAnalytics.getInstance(context).logEvent(LOG_LEVEL_ENDED, bundle);
        }
    }

    public static void logSettingsOpened(@Nullable Context context) {
        if (context != null) {
            Bundle bundle = new Bundle();
            // Records the menu setting as SettingsHelper reads it at the moment the settings open.
            bundle.putBoolean("enabled", SettingsHelper.isMenuEnabled(context));
            FirebaseAnalytics.getInstance(context).logEvent(LOG_SETTINGS_OPENED, bundle);
        }
    }

    public static void logSettingsSelected() {
    }

    public static void trackNeededLives(@Nullable Activity activity, int numLives) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("lives", numLives);
            // Sends the lives count together with whether the game had been finished once before.
            bundle.putBoolean("finished", SettingsHelper.wasGameFinishedOnce(activity));
            FirebaseAnalytics.getInstance(activity).logEvent(LOG_NEEDED_LIVES, bundle);
        }
    }

}
