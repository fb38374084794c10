/*
 * Checks the saved end image: prankimage3 when nothing is saved, a saved prank image returned as
 * saved, prankimage3 again for a saved id the getter does not accept, and -1 with no context.
 */
package com.renbetia.apps.maze.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.renbetia.apps.maze.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsHelperTest {

    @Test
    public void savedPrankImageFallsBackToPrankImage3() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.drawable.prankimage3, SharedPrefsHelper.getSavedImage(context));
        SharedPrefsHelper.saveEndImage(context, R.drawable.prankimage1);
        assertEquals(R.drawable.prankimage1, SharedPrefsHelper.getSavedImage(context));
        // Saving an id other than the prank images must make the getter fall back to prankimage3,
        // as the next line asserts.
        SharedPrefsHelper.saveEndImage(context, 0x7f07ffff);
        assertEquals(R.drawable.prankimage3, SharedPrefsHelper.getSavedImage(context));
        assertEquals(-1, SharedPrefsHelper.getSavedImage(null));
    }
}
