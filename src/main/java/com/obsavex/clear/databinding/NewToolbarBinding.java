/*
 * Binds new_toolbar, a FrameLayout holding a title TextView and an appcompat Toolbar. The root can
 * come from a fresh inflate or from a hierarchy that already exists, such as the include that
 * ComplaintActivityBinding passes in. bind looks up both children in order and stops at the first
 * one missing, so the private constructor always receives all three views.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding class for the layout file {@code new_toolbar.xml}. The toolbar sits inside the
 * root, so an include id that replaces the root id leaves R.id.toolbar in place.
 */
public final class NewToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private NewToolbarBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after a non-attaching inflate gives both overloads one root to bind. With
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.new_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new NewToolbarBinding((FrameLayout) rootView, title, toolbar);
    }
    // Example: a root that has a title but no toolbar ends here with the message naming toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
