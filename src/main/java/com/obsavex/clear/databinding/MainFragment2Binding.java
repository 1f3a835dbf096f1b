package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding for the {@code main_fragment2} layout file,
 * this class makes it easy and type-safe to access views that are inside that
 * file.
 *
 * @see MainFragment2Binding#inflate
 */
public final class MainFragment2Binding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind. Another root type throws ClassCastException
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding reference to the {@code home_view} ConstraintLayout instance
   * of the
   * correspondent file
   */
  @NonNull
  public final ConstraintLayout homeView;

  /**
   * A view binding reference to the {@code main_recyclerview} RecyclerView
   * instance of the
   * correspondent file
   */
  @NonNull
  public final RecyclerView mainRecyclerview;

  /**
   * Only bind calls this, after both views are found non-null.
   */
  private MainFragment2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout homeView,
      @NonNull RecyclerView mainRecyclerview) {
    this.rootView = rootView;
    this.homeView = homeView;
    this.mainRecyclerview = mainRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.main_fragment2, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragment2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      int id = R.id.home_view;
      // findViewById also checks rootView itself, so this may be the root if the root carries the
      // home_view id.
      ConstraintLayout homeView = rootView.findViewById(id);
      if (homeView == null) {
        missingId = "homeView";
        break missingId;
      }

      id = R.id.main_recyclerview;
      RecyclerView mainRecyclerview = rootView.findViewById(id);
      if (mainRecyclerview == null) {
        missingId = "mainRecyclerview";
        break missingId;
      }

      return new MainFragment2Binding((ConstraintLayout) rootView, homeView, mainRecyclerview);
    }
    // Names the first missing view only; the remaining lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
