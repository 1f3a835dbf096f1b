/*
 * Binds the views of the wifi_speed_up_activity layout to typed fields so callers avoid repeated
 * lookups. inflate creates the view tree and can attach it to a parent, then hands the root to
 * bind. bind finds each required child by id, wraps the included toolbar in its own ToolbarBinding
 * and builds the instance. A missing child stops binding with an exception naming that field, so
 * the layout and this class must keep the same ids.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obsavex.clear.R;

public final class WifiSpeedUpActivityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the inflated root to ConstraintLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationWifiSpeedUpView;

  @NonNull
  public final RecyclerView wifiDeviceListDetailRy;

  /**
   * Holds the binding of an included toolbar layout rather than a plain View, giving access to
   * that layout's own children.
   */
  @NonNull
  public final ToolbarBinding wifiDeviceListDetailToolbar;

  @NonNull
  public final TextView wifiSpeedUpTitle;

  @NonNull
  public final TextView wifiSpeedUpWifiName;

  private WifiSpeedUpActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationWifiSpeedUpView,
      @NonNull RecyclerView wifiDeviceListDetailRy, @NonNull ToolbarBinding wifiDeviceListDetailToolbar,
      @NonNull TextView wifiSpeedUpTitle, @NonNull TextView wifiSpeedUpWifiName) {
    this.rootView = rootView;
    this.lottieAnimationWifiSpeedUpView = lottieAnimationWifiSpeedUpView;
    this.wifiDeviceListDetailRy = wifiDeviceListDetailRy;
    this.wifiDeviceListDetailToolbar = wifiDeviceListDetailToolbar;
    this.wifiSpeedUpTitle = wifiSpeedUpTitle;
    this.wifiSpeedUpWifiName = wifiSpeedUpWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSpeedUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-tag layout attributes that need a parent are not resolved during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiSpeedUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so binding runs the same
    // either way; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.wifi_speed_up_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSpeedUpActivityBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup stores its id and a field name before checking; the first null breaks out of the
    // labeled block with missingId set, skipping the constructor and reaching the throw.
    missingIdBlock: {
      id = R.id.lottieAnimationWifiSpeedUpView;
      LottieAnimationView lottieAnimationWifiSpeedUpView = rootView.findViewById(id);
      if (lottieAnimationWifiSpeedUpView == null) {
        missingId = "lottieAnimationWifiSpeedUpView";
        break missingIdBlock;
      }

      id = R.id.wifi_device_list_detail_ry;
      RecyclerView wifiDeviceListDetailRy = rootView.findViewById(id);
      if (wifiDeviceListDetailRy == null) {
        missingId = "wifiDeviceListDetailRy";
        break missingIdBlock;
      }

      id = R.id.wifi_device_list_detail_toolbar;
      View wifiDeviceListDetailToolbar = rootView.findViewById(id);
      if (wifiDeviceListDetailToolbar == null) {
        missingId = "wifiDeviceListDetailToolbar";
        break missingIdBlock;
      }
      // The view found by the include's id is passed to ToolbarBinding.bind to reach the included
      // layout's views.
      ToolbarBinding binding_wifiDeviceListDetailToolbar = ToolbarBinding.bind(wifiDeviceListDetailToolbar);

      id = R.id.wifi_speed_up_title;
      TextView wifiSpeedUpTitle = rootView.findViewById(id);
      if (wifiSpeedUpTitle == null) {
        missingId = "wifiSpeedUpTitle";
        break missingIdBlock;
      }

      id = R.id.wifi_speed_up_wifi_name;
      TextView wifiSpeedUpWifiName = rootView.findViewById(id);
      if (wifiSpeedUpWifiName == null) {
        missingId = "wifiSpeedUpWifiName";
        break missingIdBlock;
      }

      return new WifiSpeedUpActivityBinding((ConstraintLayout) rootView,
          lottieAnimationWifiSpeedUpView, wifiDeviceListDetailRy, binding_wifiDeviceListDetailToolbar,
          wifiSpeedUpTitle, wifiSpeedUpWifiName);
    }
    // Reached only through a break; if wifi_speed_up_title were absent, the message would end with
    // wifiSpeedUpTitle, the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
