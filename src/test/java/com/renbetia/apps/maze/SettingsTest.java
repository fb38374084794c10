/*
 * Exercises the settings dialog opened from the menu: its two tabs, the general tab's sound
 * option, the locked and unlocked premium tab, rewarded video states, and the auto-volume dialog.
 * Helpers find the dialog fragments, the tab views and the recycler items. Some steps wait for a
 * subscription made on an io thread before clicking.
 */
package com.renbetia.apps.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.renbetia.apps.maze.advertising.MazeAdvertising;
import com.renbetia.apps.maze.advertising.listener.RewardedVideoState;
import com.renbetia.apps.maze.databinding.ImageItemViewBinding;
import com.renbetia.apps.maze.helper.AlertDialogHelper;
import com.renbetia.apps.maze.helper.SharedPrefsHelper;
import com.renbetia.apps.maze.menu.dialog.SettingsDialog;
import com.renbetia.apps.maze.menu.fragments.general.GeneralSettingsFragment;
import com.renbetia.apps.maze.menu.fragments.premium.PremiumSettingsFragment;

import io.reactivex.observers.TestObserver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends GameTestSupport {

    private List<Fragment> dialogs() {
        // Dialogs are fragments on the activity's support fragment manager; the list is empty when
        // none is shown.
        return activity.getSupportFragmentManager().getFragments();
    }

    /** Taps the menu's Settings button and returns the settings dialog it opened. */
    private SettingsDialog openSettings() {
        // (600, 240) is the menu's Settings button; the dialog is taken as the first fragment.
        tap(600, 240);
        return (SettingsDialog) dialogs().get(0);
    }

    private static View tab(SettingsDialog dialog, Class<? extends Fragment> type) {
        // Searches the dialog's child fragments for the wanted tab; `requireView` throws if that
        // tab's view has not been created.
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The premium tab subscribes to the rewarded video on an io thread. */
    private static void awaitRewardedVideoListener() throws InterruptedException {
        // Polls up to 200 times at 10 ms, about 2 s, for the io-thread subscription, then runs the
        // looper briefly. If the subscription never appears, it goes on and later assertions fail.
        for (int i = 0; i < 200 && !MazeAdvertising.getInstance().listenToRewardedVideo().hasObservers(); i++) {
            Thread.sleep(10);
        }
        run(10);
    }

    @Test
    public void settingsButtonOpensTheTabbedDialogAndRestsWhileItIsOpen() {
        start();
        SettingsDialog dialog = openSettings();
        assertTrue(dialog.requireDialog().isShowing());
        TabLayout tabs = dialog.requireView().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.settings_tab_layout_title_premium), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.settings_tab_layout_title_general), tabs.getTabAt(1).getText());

        // Tapping Settings again while the dialog is open adds no second dialog.
        tap(600, 240);
        assertEquals(1, dialogs().size());
        dialog.dismiss();
        run(100);
        assertTrue(dialogs().isEmpty());
        openSettings();
        assertEquals(1, dialogs().size());
    }

    @Test
    public void generalTabShowsAndSavesTheSoundOption() {
        // Saved as on before `start`, so the checkbox starts checked.
        SharedPrefsHelper.saveSounOption(RuntimeEnvironment.getApplication(), true);
        start();
        SettingsDialog dialog = openSettings();
        ((TabLayout) dialog.requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        run(100);
        View general = tab(dialog, GeneralSettingsFragment.class);
        CheckBox sound = general.findViewById(R.id.autoSoundCheckBox);
        assertTrue(sound.isChecked());
        // The click saves the option at once, before Save is pressed.
        sound.performClick();
        assertFalse(SharedPrefsHelper.isAutoAudioEnabled(activity));
        // Save dismisses the dialog.
        general.findViewById(R.id.buttonSave).performClick();
        run(100);
        assertTrue(dialogs().isEmpty());
    }

    @Test
    public void lockedPremiumTabAsksForTheVideoFromEachOfItsControls() throws Exception {
        start();
        View premium = tab(openSettings(), PremiumSettingsFragment.class);
        awaitRewardedVideoListener();
        assertEquals(View.GONE, premium.findViewById(R.id.contentContainer).getVisibility());
        // Each of the three controls asks for the video, giving three toasts; without ad fill, the
        // content stays hidden and the progress bar shows.
        for (int id : new int[] {R.id.buttonUnlock, R.id.lockIcon, R.id.wholeView}) {
            premium.findViewById(id).performClick();
        }
        run(100);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.premium_settings_video_loading_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.videoLoadingProgressBar).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.contentContainer).getVisibility());
    }

    @Test
    public void rewardedPremiumTabSavesStartLevelAndPrankImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.saveLevel(context, 2);
        SharedPrefsHelper.saveEndImage(context, R.drawable.prankimage1);
        // With fill on, pressing unlock gets the reward and shows the premium content.
        MobileAds.setTestFill(true);
        start();
        SettingsDialog dialog = openSettings();
        View premium = tab(dialog, PremiumSettingsFragment.class);
        awaitRewardedVideoListener();
        premium.findViewById(R.id.buttonUnlock).performClick();
        run(100);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.contentContainer).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.lockContainer).getVisibility());

        // Level 2 was saved, so its radio button starts checked; clicking level 3 saves it at
        // once.
        assertTrue(((RadioButton) premium.findViewById(R.id.radioButton2)).isChecked());
        premium.findViewById(R.id.radioButton3).performClick();
        assertEquals(3, SharedPrefsHelper.getSavedLevel(context));

        RecyclerView images = premium.findViewById(R.id.imageRecyclerView);
        List<Integer> shown = get(images.getAdapter(), "data");
        // The picker shows seven images, all prankimage resources.
        assertEquals(7, shown.size());
        for (int i = 0; i < 7; i++) {
            assertTrue(context.getResources().getResourceName(shown.get(i)).contains("prankimage"));
        }
        int saved = shown.indexOf(R.drawable.prankimage1);
        assertEquals(View.VISIBLE, item(images, saved).iconCheck.getVisibility());
        // Picks index 1 if the saved image is first, otherwise index 0, so a different image is
        // chosen.
        int other = saved == 0 ? 1 : 0;
        item(images, other).clickContainer.performClick();
        run(100);
        // Selecting an image saves it and moves the check mark from the old item to the new one.
        assertEquals((int) shown.get(other), SharedPrefsHelper.getSavedImage(context));
        assertEquals(View.VISIBLE, item(images, other).iconCheck.getVisibility());
        assertEquals(View.GONE, item(images, saved).iconCheck.getVisibility());

        premium.findViewById(R.id.buttonSave).performClick();
        run(100);
        assertTrue(dialogs().isEmpty());
    }

    @Test
    public void aShownRewardedVideoMakesWayForTheNextOne() {
        MobileAds.setTestFill(true);
        start();
        // The observer records every state; two shows give two REWARDED values, so the second show
        // is not held back by the first.
        TestObserver<RewardedVideoState> states = MazeAdvertising.getInstance().listenToRewardedVideo().test();
        MazeAdvertising.getInstance().showRewardedVideoAd();
        MazeAdvertising.getInstance().showRewardedVideoAd();
        run(100);
        states.assertValues(RewardedVideoState.REWARDED, RewardedVideoState.REWARDED);
    }

    private static ImageItemViewBinding item(RecyclerView images, int position) {
        // Scrolls and lays out first, because `findViewHolderForAdapterPosition` returns null for
        // a position that is not laid out.
        images.scrollToPosition(position);
        run(50);
        return ImageItemViewBinding.bind(images.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void autoVolumeDialogSavesTheAnswer() {
        start();
        // A null context shows no dialog and saves nothing, so no "SOUND" key exists.
        AlertDialogHelper.showAutoVolumeDialog(null);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).contains("SOUND"));

        AlertDialogHelper.showAutoVolumeDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Positive saves auto volume as on; negative, pressed after the dialog is shown again,
        // saves it as off.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(10);
        assertTrue(SharedPrefsHelper.isAutoAudioEnabled(activity));
        AlertDialogHelper.showAutoVolumeDialog(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(10);
        assertFalse(SharedPrefsHelper.isAutoAudioEnabled(activity));
    }
}
