/*
 * Holds typed references to the premium settings layout: a save image, an unlock button, a lock
 * panel with icon and text, a constraint Group, an image RecyclerView, two titles, three radio
 * buttons with their RadioGroup, a ScrollView and a progress bar. Either inflate method passes the
 * inflated root to bind, and bind can also wrap a view inflated elsewhere. bind resolves fifteen
 * child ids in a fixed order and throws NullPointerException naming the first one not found. The
 * sixteenth reference, wholeView, is the root itself.
 */
package com.renbetia.apps.maze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetia.apps.maze.R;

public final class PremiumSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonSave;

  @NonNull
  public final Button buttonUnlock;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and similar changes to the views
   * it references. It is not a container that holds those views as children.
   */
  @NonNull
  public final Group contentContainer;

  /**
   * The RecyclerView is bound without an adapter or layout manager, so whoever uses the binding
   * must set both before any items show.
   */
  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView imagesTitle;

  @NonNull
  public final TextView levelToStartTitle;

  @NonNull
  public final LinearLayout lockContainer;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioButtonGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProgressBar videoLoadingProgressBar;

  /**
   * This is the same object as rootView, so changes made through either reference affect the whole
   * layout.
   */
  @NonNull
  public final ConstraintLayout wholeView;

  /**
   * Sixteen views are passed in the same order as the fields, with the root given twice: once as
   * rootView and once as wholeView.
   */
  private PremiumSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonSave, @NonNull Button buttonUnlock, @NonNull Group contentContainer,
      @NonNull RecyclerView imageRecyclerView, @NonNull TextView imagesTitle,
      @NonNull TextView levelToStartTitle, @NonNull LinearLayout lockContainer,
      @NonNull ImageView lockIcon, @NonNull TextView lockText, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioGroup radioButtonGroup, @NonNull ScrollView scrollView,
      @NonNull ProgressBar videoLoadingProgressBar, @NonNull ConstraintLayout wholeView) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonUnlock = buttonUnlock;
    this.contentContainer = contentContainer;
    this.imageRecyclerView = imageRecyclerView;
    this.imagesTitle = imagesTitle;
    this.levelToStartTitle = levelToStartTitle;
    this.lockContainer = lockContainer;
    this.lockIcon = lockIcon;
    this.lockText = lockText;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButtonGroup = radioButtonGroup;
    this.scrollView = scrollView;
    this.videoLoadingProgressBar = videoLoadingProgressBar;
    this.wholeView = wholeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. When attachToParent is true it is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. When several views are missing, only
    // the earliest one in this order appears in the exception. Adding a view means adding a lookup
    // here and a constructor argument.
    missingId: {
      id = R.id.buttonSave;
      ImageView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonUnlock;
      Button buttonUnlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlock == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // findChildViewById finds the Group like any other child, because a Group is itself a View
      // in the hierarchy.
      Group contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.imagesTitle;
      TextView imagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (imagesTitle == null) {
        break missingId;
      }

      id = R.id.levelToStartTitle;
      TextView levelToStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelToStartTitle == null) {
        break missingId;
      }

      id = R.id.lockContainer;
      LinearLayout lockContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockContainer == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lockText;
      TextView lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButtonGroup;
      RadioGroup radioButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGroup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.videoLoadingProgressBar;
      ProgressBar videoLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingProgressBar == null) {
        break missingId;
      }

      // No lookup is made here because findChildViewById only searches beneath rootView and would
      // never match the root itself. The root is reused through a cast instead.
      ConstraintLayout wholeView = (ConstraintLayout) rootView;

      return new PremiumSettingsFragmentBinding((ConstraintLayout) rootView, buttonSave,
          buttonUnlock, contentContainer, imageRecyclerView, imagesTitle, levelToStartTitle,
          lockContainer, lockIcon, lockText, radioButton1, radioButton2, radioButton3,
          radioButtonGroup, scrollView, videoLoadingProgressBar, wholeView);
    }
    // Turns the numeric id left over from the failed lookup into its resource name for the
    // message. For example, a missing lockText is reported by its full resource name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
