/*
 * Binds the a_app_change_fragment layout to typed fields so callers reach its views without
 * repeated lookups. Both inflate methods build the view tree and end in bind, and bind can also
 * take a root that was inflated elsewhere. bind looks up each required child in a fixed order and
 * builds one instance holding them all. The include_top view is wrapped in its own
 * AppNameLogoLayoutBinding.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

public final class AAppChangeFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button appChangeBtn;

  @NonNull
  public final TextView appChangeDesc;

  @NonNull
  public final ImageView appChangeIcon;

  @NonNull
  public final TextView appChangeTitle;

  /**
   * Holds a binding for the included header rather than a raw view, so its children are reached
   * through it.
   */
  @NonNull
  public final AppNameLogoLayoutBinding includeTop;

  private AAppChangeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button appChangeBtn,
      @NonNull TextView appChangeDesc, @NonNull ImageView appChangeIcon,
      @NonNull TextView appChangeTitle, @NonNull AppNameLogoLayoutBinding includeTop) {
    this.rootView = rootView;
    this.appChangeBtn = appChangeBtn;
    this.appChangeDesc = appChangeDesc;
    this.appChangeIcon = appChangeIcon;
    this.appChangeTitle = appChangeTitle;
    this.includeTop = includeTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AAppChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AAppChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off and adds the root by hand, so bind receives the layout root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.a_app_change_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AAppChangeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "appChangeBtn";
      // findViewById searches rootView and its descendants; a view with this id but another type
      // fails the assignment with ClassCastException instead of reaching the break.
      Button appChangeBtn = rootView.findViewById(R.id.app_change_btn);
      if (appChangeBtn == null) {
        break missingId;
      }

      missingName = "appChangeDesc";
      TextView appChangeDesc = rootView.findViewById(R.id.app_change_desc);
      if (appChangeDesc == null) {
        break missingId;
      }

      missingName = "appChangeIcon";
      ImageView appChangeIcon = rootView.findViewById(R.id.app_change_icon);
      if (appChangeIcon == null) {
        break missingId;
      }

      missingName = "appChangeTitle";
      TextView appChangeTitle = rootView.findViewById(R.id.app_change_title);
      if (appChangeTitle == null) {
        break missingId;
      }

      missingName = "includeTop";
      View includeTop = rootView.findViewById(R.id.include_top);
      if (includeTop == null) {
        break missingId;
      }
      // Reached only after include_top is found, so the nested bind never gets null.
      AppNameLogoLayoutBinding binding_includeTop = AppNameLogoLayoutBinding.bind(includeTop);

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // even though every child was found.
      return new AAppChangeFragmentBinding((LinearLayout) rootView, appChangeBtn, appChangeDesc,
          appChangeIcon, appChangeTitle, binding_includeTop);
    }
    // Reached only through a break, so missingName names the failed lookup: with the button
    // present but no description, the message ends in appChangeDesc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
