/*
 * Holds typed references to the settings dialog layout: a save Button, three checkboxes, a
 * ScrollView, a RecyclerView and two text views under a ConstraintLayout root. Both inflate
 * methods inflate the layout detached and pass its root to bind, which can also wrap a view
 * inflated elsewhere. bind checks eight child ids in order and throws NullPointerException naming
 * the first missing one, so every field of a returned binding is non-null.
 */
package com.renbetia.apps.maze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetia.apps.maze.R;

public final class SettingsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is bound as a Button here, while the same buttonSave id is bound as an ImageView in the
   * general and premium settings bindings. Each binding's type follows its own layout.
   */
  @NonNull
  public final Button buttonSave;

  /**
   * The three checkboxes differ only by id, and nothing in this binding ties them to particular
   * settings.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final ScrollView dialogScrollview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textViewMenuEnabled;

  @NonNull
  public final TextView textViewTitleDialog;

  private SettingsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave,
      @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3,
      @NonNull ScrollView dialogScrollview, @NonNull RecyclerView recyclerview,
      @NonNull TextView textViewMenuEnabled, @NonNull TextView textViewTitleDialog) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.dialogScrollview = dialogScrollview;
    this.recyclerview = recyclerview;
    this.textViewMenuEnabled = textViewMenuEnabled;
    this.textViewTitleDialog = textViewTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the root is added to parent afterwards. A true value
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor and leaves id holding the view that
    // was not found. For example, a layout without checkBox2 passes the checkBox lookup, then
    // stops and reports checkBox2.
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.dialog_scrollview;
      ScrollView dialogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textViewMenuEnabled;
      TextView textViewMenuEnabled = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuEnabled == null) {
        break missingId;
      }

      id = R.id.textViewTitleDialog;
      TextView textViewTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDialog == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout's root to be one; any other root type
      // throws ClassCastException.
      return new SettingsDialogBinding((ConstraintLayout) rootView, buttonSave, checkBox, checkBox2,
          checkBox3, dialogScrollview, recyclerview, textViewMenuEnabled, textViewTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
