/*
 * Binds the wifi_jiasu_first_fragment layout. bind finds an included top section and two TextViews
 * by ID, wraps the include in AppNameLogoLayoutBinding and returns a holder. If a view is missing,
 * it throws a NullPointerException naming the first such field.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding class for the layout file {@code wifi_jiasu_first_fragment.xml}.
 */
public final class WifiJiasuFirstFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included view under include_top rather than the view itself.
   */
  @NonNull
  public final AppNameLogoLayoutBinding includeTop;

  @NonNull
  public final TextView wifiJiasuBtn;

  @NonNull
  public final TextView wifiJiasuTitleTv;

  private WifiJiasuFirstFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppNameLogoLayoutBinding includeTop, @NonNull TextView wifiJiasuBtn,
      @NonNull TextView wifiJiasuTitleTv) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.wifiJiasuBtn = wifiJiasuBtn;
    this.wifiJiasuTitleTv = wifiJiasuTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiJiasuFirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root gets matching layout params, and adds it to parent only when
   * attachToParent is true. A null parent with true throws NullPointerException in addView.
   */
  @NonNull
  public static WifiJiasuFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_jiasu_first_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiJiasuFirstFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "includeTop";
      View includeTop = rootView.findViewById(R.id.include_top);
      if (includeTop == null) {
        break missingId;
      }
      // The include is bound before the TextViews are looked up, so a fault inside it is thrown
      // from AppNameLogoLayoutBinding.bind ahead of any check on wifi_jiasu_btn.
      AppNameLogoLayoutBinding binding_includeTop = AppNameLogoLayoutBinding.bind(includeTop);

      missingId = "wifiJiasuBtn";
      TextView wifiJiasuBtn = rootView.findViewById(R.id.wifi_jiasu_btn);
      if (wifiJiasuBtn == null) {
        break missingId;
      }

      missingId = "wifiJiasuTitleTv";
      TextView wifiJiasuTitleTv = rootView.findViewById(R.id.wifi_jiasu_title_tv);
      if (wifiJiasuTitleTv == null) {
        break missingId;
      }

      // Reached only with all three children present, and rootView must be a LinearLayout for the
      // cast.
      return new WifiJiasuFirstFragmentBinding((LinearLayout) rootView, binding_includeTop,
          wifiJiasuBtn, wifiJiasuTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
