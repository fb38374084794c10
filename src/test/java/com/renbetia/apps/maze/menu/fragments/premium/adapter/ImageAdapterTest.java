/*
 * Checks which row of ImageAdapter shows its check icon. With images A and B, preselecting B
 * checks row 1, -1 checks row 0, and an id not in the list checks none. After a call with an empty
 * list both rows remain, unchecked, and updateViews(B) checks row 1.
 */
package com.renbetia.apps.maze.menu.fragments.premium.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.renbetia.apps.maze.databinding.ImageItemViewBinding;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

    /**
     * Two framework drawables serve as distinct image ids for the rows.
     */
    private static final int A = android.R.drawable.star_on;
    private static final int B = android.R.drawable.star_off;

    private final ImageAdapter adapter = new ImageAdapter();

    @Test
    public void selectionFollowsPreselectedImageFirstImageOrNone() {
        adapter.setImages(Arrays.asList(A, B), B);
        assertEquals("01", checks());
        adapter.setImages(Arrays.asList(A, B), -1);
        assertEquals("10", checks());
        adapter.setImages(Arrays.asList(A, B), 12345);
        assertEquals("00", checks());
        // The result "00" is two characters, so the adapter still holds two rows after this call;
        // only the selection is cleared.
        adapter.setImages(Collections.emptyList(), A);
        assertEquals("00", checks());
        adapter.updateViews(B);
        assertEquals("01", checks());
    }

    /** One character a row: 1 where its check icon shows. */
    private String checks() {
        // A fresh holder is created and bound for each row, so each icon state comes from
        // onBindViewHolder alone and never from a reused view.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        StringBuilder checks = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ImageViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            checks.append(ImageItemViewBinding.bind(holder.itemView).iconCheck.getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return checks.toString();
    }
}
