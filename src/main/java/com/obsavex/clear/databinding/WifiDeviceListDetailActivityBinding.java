/*
 * Binds the wifi_device_list_detail_activity layout. bind looks up a Lottie animation view, a
 * RecyclerView and an included toolbar by ID, wraps the toolbar in ToolbarBinding, and returns a
 * holder of final references. A missing child ends the call with a NullPointerException before any
 * holder exists, and so does any exception thrown from ToolbarBinding.bind.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obsavex.clear.R;

/**
 * A view binding class for the layout file {@code wifi_device_list_detail_activity.xml}.
 */
public final class WifiDeviceListDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationWifiDevicelistView;

  @NonNull
  public final RecyclerView wifiDeviceListDetailRy;

  /**
   * Holds the toolbar's own binding rather than the included view, so toolbar children are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding wifiDeviceListDetailToolbar;

  private WifiDeviceListDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationWifiDevicelistView,
      @NonNull RecyclerView wifiDeviceListDetailRy,
      @NonNull ToolbarBinding wifiDeviceListDetailToolbar) {
    this.rootView = rootView;
    this.lottieAnimationWifiDevicelistView = lottieAnimationWifiDevicelistView;
    this.wifiDeviceListDetailRy = wifiDeviceListDetailRy;
    this.wifiDeviceListDetailToolbar = wifiDeviceListDetailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiDeviceListDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params. Attachment happens only when attachToParent is
   * true, and then parent must be non-null.
   */
  @NonNull
  public static WifiDeviceListDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_device_list_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiDeviceListDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "lottieAnimationWifiDevicelistView";
      // Unlike the other IDs this one is in camel case, so the resource ID and the field name
      // match exactly. The failure message still uses the field name.
      LottieAnimationView lottieAnimationWifiDevicelistView = rootView.findViewById(R.id.lottieAnimationWifiDevicelistView);
      if (lottieAnimationWifiDevicelistView == null) {
        break missingId;
      }

      missingId = "wifiDeviceListDetailRy";
      RecyclerView wifiDeviceListDetailRy = rootView.findViewById(R.id.wifi_device_list_detail_ry);
      if (wifiDeviceListDetailRy == null) {
        break missingId;
      }

      missingId = "wifiDeviceListDetailToolbar";
      View wifiDeviceListDetailToolbar = rootView.findViewById(R.id.wifi_device_list_detail_toolbar);
      if (wifiDeviceListDetailToolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the include itself was found, so a null never reaches
      // ToolbarBinding.bind.
      ToolbarBinding binding_wifiDeviceListDetailToolbar = ToolbarBinding.bind(wifiDeviceListDetailToolbar);

      // The cast requires a ConstraintLayout root; any other view type throws ClassCastException.
      return new WifiDeviceListDetailActivityBinding((ConstraintLayout) rootView,
          lottieAnimationWifiDevicelistView, wifiDeviceListDetailRy,
          binding_wifiDeviceListDetailToolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
