/*
 * Holds typed references to the views of one image item layout: a click container, a check icon
 * and the image, under a ConstraintLayout root. The inflate methods create the view and hand it to
 * bind, which can also wrap a view inflated elsewhere. bind resolves the ids in order and throws
 * NullPointerException for the first one it cannot find.
 */
package com.renbetia.apps.maze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetia.apps.maze.R;

public final class ImageItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clickContainer;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView image;

  private ImageItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clickContainer, @NonNull ImageView iconCheck, @NonNull ImageView image) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.iconCheck = iconCheck;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params apply to the root. When
    // attachToParent is true the root is added by hand, which fails if parent is null.
    View root = inflater.inflate(R.layout.image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clickContainer;
      FrameLayout clickContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickContainer == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new ImageItemViewBinding((ConstraintLayout) rootView, clickContainer, iconCheck,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
