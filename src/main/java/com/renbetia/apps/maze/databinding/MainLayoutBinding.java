/*
 * Holds typed references to the main layout's two FrameLayout slots, one for advertising and one
 * for content, under a ConstraintLayout root. Callers inflate through either inflate method or
 * wrap an existing view with bind. bind resolves both ids in order and throws NullPointerException
 * naming the first missing one, so a returned binding never has a null field.
 */
package com.renbetia.apps.maze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetia.apps.maze.R;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout advertisingContainer;

  @NonNull
  public final FrameLayout contentContainer;

  private MainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout advertisingContainer, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.advertisingContainer = advertisingContainer;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advertising_container;
      FrameLayout advertisingContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertisingContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      return new MainLayoutBinding((ConstraintLayout) rootView, advertisingContainer,
          contentContainer);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
