// Stand-in for the game engine's ScreenOrientation, written for this project: the orientation the activity requests.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
    LANDSCAPE_SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

    private final int mActivityOrientation;

    ScreenOrientation(int activityOrientation) { mActivityOrientation = activityOrientation; }
    public int getActivityOrientation() { return mActivityOrientation; }
}
