// Stand-in for the game engine's Debug, written for this project: writes debug messages and errors to android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {

    private static final String TAG = "Engine";

    public static void d(String message) { Log.d(TAG, message); }
    public static void d(String tag, String message) { Log.d(tag, message); }
    public static void e(Throwable throwable) { Log.e(TAG, throwable.getMessage(), throwable); }
}
