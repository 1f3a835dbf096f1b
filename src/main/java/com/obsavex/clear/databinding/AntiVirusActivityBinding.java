/*
 * Binds the anti_virus_activity layout to typed fields. Its ConstraintLayout root holds a result
 * layout, a FrameLayout container, a NewClearTopView, a NestedScrollView and the top include. Both
 * inflate methods build the tree and pass it to bind. bind resolves the five children in order,
 * wraps the top include in a LayoutTop2Binding, and throws on the first missing view.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;
import com.obsavex.clear.widget.NewClearTopView;

public final class AntiVirusActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clearResultLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as the app's own NewClearTopView; a plain view under new_clear_top_view fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final NewClearTopView newClearTopView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This include uses the id top and a LayoutTop2Binding, not the include_top header binding that
   * the fragment layouts use.
   */
  @NonNull
  public final LayoutTop2Binding top;

  private AntiVirusActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clearResultLayout, @NonNull FrameLayout container,
      @NonNull NewClearTopView newClearTopView, @NonNull NestedScrollView scrollView,
      @NonNull LayoutTop2Binding top) {
    this.rootView = rootView;
    this.clearResultLayout = clearResultLayout;
    this.container = container;
    this.newClearTopView = newClearTopView;
    this.scrollView = scrollView;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntiVirusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiVirusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so inflate returns the layout root; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.anti_virus_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiVirusActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "clearResultLayout";
      ConstraintLayout clearResultLayout = rootView.findViewById(R.id.clear_result_layout);
      if (clearResultLayout == null) {
        break missingId;
      }

      missingName = "container";
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingName = "newClearTopView";
      NewClearTopView newClearTopView = rootView.findViewById(R.id.new_clear_top_view);
      if (newClearTopView == null) {
        break missingId;
      }

      missingName = "scrollView";
      // The id is camel case, R.id.scrollView, unlike the snake-case ids around it, so it must
      // match the XML id exactly as written.
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingName = "top";
      View top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }
      // Built only after top is found, so LayoutTop2Binding.bind never receives null.
      LayoutTop2Binding binding_top = LayoutTop2Binding.bind(top);

      // The cast requires a ConstraintLayout root and runs only after all five children are found.
      return new AntiVirusActivityBinding((ConstraintLayout) rootView, clearResultLayout, container,
          newClearTopView, scrollView, binding_top);
    }
    // For a tree that has clear_result_layout but no container, the break leaves missingName as
    // container and the message ends in container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
