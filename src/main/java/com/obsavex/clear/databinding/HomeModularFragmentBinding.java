package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding for the {@code home_modular_fragment} layout
 * file,
 * this class makes it easy and type-safe to access views that are inside that
 * file.
 *
 * @see HomeModularFragmentBinding#inflate
 */
public final class HomeModularFragmentBinding implements ViewBinding {
  /**
   * Here the root is a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view binding reference to the {@code home_modular} LinearLayout instance of
   * the
   * correspondent file
   */
  @NonNull
  public final LinearLayout homeModular;

  /**
   * A view binding reference to the {@code recyclerview} RecyclerView instance of
   * the
   * correspondent file
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Only bind calls this, after both views have been found.
   */
  private HomeModularFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeModular,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.homeModular = homeModular;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeModularFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeModularFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind. A given parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.home_modular_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeModularFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      int id = R.id.home_modular;
      // findViewById also matches rootView itself. If the root carries this id, homeModular is the
      // same object as rootView.
      LinearLayout homeModular = rootView.findViewById(id);
      if (homeModular == null) {
        missingId = "homeModular";
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new HomeModularFragmentBinding((LinearLayout) rootView, homeModular, recyclerview);
    }
    // Names only the first view missing of the two.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
