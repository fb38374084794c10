/*
 * Holds typed references to the settings dialog shell: a ViewPager for the pages and a TabLayout
 * for their tabs, under a ConstraintLayout root. Both inflate methods pass the inflated root to
 * bind, which resolves the two ids in order and throws NullPointerException naming the first
 * missing one.
 */
package com.renbetia.apps.maze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renbetia.apps.maze.R;

public final class SettingsDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The pager and tab layout are only referenced here. Linking the tabs to the pager, for example
   * through setupWithViewPager, is left to the code that uses the binding.
   */
  @NonNull
  public final ViewPager settingsViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private SettingsDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager settingsViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.settingsViewPager = settingsViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingsViewPager;
      ViewPager settingsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (settingsViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new SettingsDialogViewBinding((ConstraintLayout) rootView, settingsViewPager,
          tabLayout);
    }
    // id holds whichever lookup failed. If both views are missing it is settingsViewPager, since
    // that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
