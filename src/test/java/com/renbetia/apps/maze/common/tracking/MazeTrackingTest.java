/*
 * Fires each MazeTracking event once with an activity and once with a null context, then reads
 * what the FirebaseAnalytics stub logged under its tag. Only the four calls that had a context may
 * appear, in call order, each as the event name followed by its values.
 */
package com.renbetia.apps.maze.common.tracking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MazeTrackingTest {

    @Test
    public void eventsAreLoggedWithTheirValuesAndNothingWithoutAContext() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        MazeTracking.logLevelStarted(activity, 2);
        MazeTracking.logLevelEnded(activity, 3);
        MazeTracking.trackNeededLives(activity, 4);
        MazeTracking.logSettingsOpened(activity);
        // These four null-context calls must log nothing, since the expected list holds exactly
        // four entries.
        MazeTracking.logLevelStarted(null, 2);
        MazeTracking.logLevelEnded(null, 3);
        MazeTracking.trackNeededLives(null, 4);
        MazeTracking.logSettingsOpened(null);
        List<String> events = ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(item -> item.msg).collect(Collectors.toList());
        // The stub copies the bundle into a TreeMap, so keys print sorted: finished comes before
        // lives.
        assertEquals(List.of("level_started {number=2}", "level_finished {number=3}",
                "needed_lives {finished=false, lives=4}", "settings_opened {enabled=false}"), events);
    }
}
