/*
 * Binds the a_dw_jiasu_fragment layout, a LinearLayout root holding one required button and the
 * include_top header, to typed fields. Both inflate methods hand the inflated root to bind. bind
 * looks up the two children in order and throws on the first one it cannot find.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

public final class ADwJiasuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dwJiasuBtn;

  @NonNull
  public final AppNameLogoLayoutBinding includeTop;

  private ADwJiasuFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button dwJiasuBtn,
      @NonNull AppNameLogoLayoutBinding includeTop) {
    this.rootView = rootView;
    this.dwJiasuBtn = dwJiasuBtn;
    this.includeTop = includeTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADwJiasuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ADwJiasuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView so that inflate
    // returns the layout root, not the parent, for bind.
    View root = inflater.inflate(R.layout.a_dw_jiasu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADwJiasuFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "dwJiasuBtn";
      Button dwJiasuBtn = rootView.findViewById(R.id.dw_jiasu_btn);
      if (dwJiasuBtn == null) {
        // With the button absent, missingName is still dwJiasuBtn, so include_top is never checked
        // and the message names the button.
        break missingId;
      }

      missingName = "includeTop";
      View includeTop = rootView.findViewById(R.id.include_top);
      if (includeTop == null) {
        break missingId;
      }
      // The raw include view is wrapped before construction, so the field exposes the header as a
      // binding.
      AppNameLogoLayoutBinding binding_includeTop = AppNameLogoLayoutBinding.bind(includeTop);

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ADwJiasuFragmentBinding((LinearLayout) rootView, dwJiasuBtn, binding_includeTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
