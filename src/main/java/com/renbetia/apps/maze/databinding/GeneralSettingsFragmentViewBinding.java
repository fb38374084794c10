/*
 * Holds typed references to the views of the general settings layout: a sound checkbox, a save
 * image and a title text under a ConstraintLayout root. Both inflate methods end in bind, which
 * can also be called on a view inflated elsewhere. bind looks up each id in turn and throws
 * NullPointerException naming the first one not found, so a returned instance has every field set.
 */
package com.renbetia.apps.maze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetia.apps.maze.R;

public final class GeneralSettingsFragmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox autoSoundCheckBox;

  @NonNull
  public final ImageView buttonSave;

  @NonNull
  public final TextView soundTitle;

  private GeneralSettingsFragmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox autoSoundCheckBox, @NonNull ImageView buttonSave,
      @NonNull TextView soundTitle) {
    this.rootView = rootView;
    this.autoSoundCheckBox = autoSoundCheckBox;
    this.buttonSave = buttonSave;
    this.soundTitle = soundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSettingsFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSettingsFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand, so bind receives the layout's
    // own root rather than the parent. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.general_settings_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSettingsFragmentViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and leaves id set to the missing view. That id's
    // resource name then goes into the exception message.
    missingId: {
      id = R.id.autoSoundCheckBox;
      CheckBox autoSoundCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (autoSoundCheckBox == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      ImageView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.soundTitle;
      TextView soundTitle = ViewBindings.findChildViewById(rootView, id);
      if (soundTitle == null) {
        break missingId;
      }

      return new GeneralSettingsFragmentViewBinding((ConstraintLayout) rootView, autoSoundCheckBox,
          buttonSave, soundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
