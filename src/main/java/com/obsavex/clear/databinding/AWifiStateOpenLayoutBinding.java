/*
 * Binds the a_wifi_state_open_layout tree, a ConstraintLayout root, to fourteen typed view
 * references plus the include_top header binding. Its text views come in key/value pairs for the
 * network name, the RSSI and the connection speed. Alongside them sit close controls, an icon, a
 * spacer, a frame container and a nested ConstraintLayout. Both inflate methods end in bind, which
 * resolves all fifteen children in a fixed order and throws on the first one absent. Otherwise
 * bind returns an instance that only holds the references.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

public final class AWifiStateOpenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppNameLogoLayoutBinding includeTop;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View wifiStateConnectBackground;

  @NonNull
  public final ImageView wifiStateConnectClose;

  @NonNull
  public final TextView wifiStateConnectCloseTv;

  @NonNull
  public final FrameLayout wifiStateConnectContainer;

  @NonNull
  public final ImageView wifiStateConnectIv;

  /**
   * A ConstraintLayout nested inside the root; it is a separate object from rootView and from what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout wifiStateConnectLayout;

  /**
   * Each key view pairs with a value view by name only; nothing here keeps a key and its value in
   * step.
   */
  @NonNull
  public final TextView wifiStateConnectSpeedKeyTv;

  @NonNull
  public final TextView wifiStateConnectSpeedValueTv;

  @NonNull
  public final TextView wifiStateOpenNameKeyTv;

  @NonNull
  public final TextView wifiStateOpenNameValueTv;

  @NonNull
  public final TextView wifiStateRssiKeyTv;

  @NonNull
  public final TextView wifiStateRssiValueTv;

  /**
   * A Space view, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space wifiStateSpace;

  /**
   * Declared as a TextView despite the Btn suffix, so the id must resolve to a TextView or a
   * subclass such as Button.
   */
  @NonNull
  public final TextView wifiStateSpeedBtn;

  /**
   * Parameters follow alphabetical field-name order, the same order bind looks the views up and
   * passes them in; adding a view means keeping the fields, the constructor and bind in step.
   */
  private AWifiStateOpenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppNameLogoLayoutBinding includeTop,
      @NonNull View wifiStateConnectBackground, @NonNull ImageView wifiStateConnectClose,
      @NonNull TextView wifiStateConnectCloseTv,
      @NonNull FrameLayout wifiStateConnectContainer, @NonNull ImageView wifiStateConnectIv,
      @NonNull ConstraintLayout wifiStateConnectLayout,
      @NonNull TextView wifiStateConnectSpeedKeyTv,
      @NonNull TextView wifiStateConnectSpeedValueTv, @NonNull TextView wifiStateOpenNameKeyTv,
      @NonNull TextView wifiStateOpenNameValueTv, @NonNull TextView wifiStateRssiKeyTv,
      @NonNull TextView wifiStateRssiValueTv, @NonNull Space wifiStateSpace,
      @NonNull TextView wifiStateSpeedBtn) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.wifiStateConnectBackground = wifiStateConnectBackground;
    this.wifiStateConnectClose = wifiStateConnectClose;
    this.wifiStateConnectCloseTv = wifiStateConnectCloseTv;
    this.wifiStateConnectContainer = wifiStateConnectContainer;
    this.wifiStateConnectIv = wifiStateConnectIv;
    this.wifiStateConnectLayout = wifiStateConnectLayout;
    this.wifiStateConnectSpeedKeyTv = wifiStateConnectSpeedKeyTv;
    this.wifiStateConnectSpeedValueTv = wifiStateConnectSpeedValueTv;
    this.wifiStateOpenNameKeyTv = wifiStateOpenNameKeyTv;
    this.wifiStateOpenNameValueTv = wifiStateOpenNameValueTv;
    this.wifiStateRssiKeyTv = wifiStateRssiKeyTv;
    this.wifiStateRssiValueTv = wifiStateRssiValueTv;
    this.wifiStateSpace = wifiStateSpace;
    this.wifiStateSpeedBtn = wifiStateSpeedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AWifiStateOpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AWifiStateOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.a_wifi_state_open_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AWifiStateOpenLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "includeTop";
      // The header is checked first, so a tree missing both include_top and any wifi view reports
      // includeTop.
      View includeTop = rootView.findViewById(R.id.include_top);
      if (includeTop == null) {
        break missingId;
      }
      AppNameLogoLayoutBinding binding_includeTop = AppNameLogoLayoutBinding.bind(includeTop);

      missingName = "wifiStateConnectBackground";
      // findViewById also matches descendants of the nested wifi_state_connect_layout, so each id
      // only has to exist somewhere under rootView.
      View wifiStateConnectBackground = rootView.findViewById(R.id.wifi_state_connect_background);
      if (wifiStateConnectBackground == null) {
        break missingId;
      }

      missingName = "wifiStateConnectClose";
      ImageView wifiStateConnectClose = rootView.findViewById(R.id.wifi_state_connect_close);
      if (wifiStateConnectClose == null) {
        break missingId;
      }

      missingName = "wifiStateConnectCloseTv";
      TextView wifiStateConnectCloseTv = rootView.findViewById(R.id.wifi_state_connect_close_tv);
      if (wifiStateConnectCloseTv == null) {
        break missingId;
      }

      missingName = "wifiStateConnectContainer";
      FrameLayout wifiStateConnectContainer = rootView.findViewById(R.id.wifi_state_connect_container);
      if (wifiStateConnectContainer == null) {
        break missingId;
      }

      missingName = "wifiStateConnectIv";
      ImageView wifiStateConnectIv = rootView.findViewById(R.id.wifi_state_connect_iv);
      if (wifiStateConnectIv == null) {
        break missingId;
      }

      missingName = "wifiStateConnectLayout";
      // Typed as ConstraintLayout; a different container class under this id throws
      // ClassCastException rather than reaching the break.
      ConstraintLayout wifiStateConnectLayout = rootView.findViewById(R.id.wifi_state_connect_layout);
      if (wifiStateConnectLayout == null) {
        break missingId;
      }

      missingName = "wifiStateConnectSpeedKeyTv";
      TextView wifiStateConnectSpeedKeyTv = rootView.findViewById(R.id.wifi_state_connect_speed_key_tv);
      if (wifiStateConnectSpeedKeyTv == null) {
        break missingId;
      }

      missingName = "wifiStateConnectSpeedValueTv";
      TextView wifiStateConnectSpeedValueTv = rootView.findViewById(R.id.wifi_state_connect_speed_value_tv);
      if (wifiStateConnectSpeedValueTv == null) {
        break missingId;
      }

      missingName = "wifiStateOpenNameKeyTv";
      TextView wifiStateOpenNameKeyTv = rootView.findViewById(R.id.wifi_state_open_name_key_tv);
      if (wifiStateOpenNameKeyTv == null) {
        break missingId;
      }

      missingName = "wifiStateOpenNameValueTv";
      TextView wifiStateOpenNameValueTv = rootView.findViewById(R.id.wifi_state_open_name_value_tv);
      if (wifiStateOpenNameValueTv == null) {
        break missingId;
      }

      missingName = "wifiStateRssiKeyTv";
      TextView wifiStateRssiKeyTv = rootView.findViewById(R.id.wifi_state_rssi_key_tv);
      if (wifiStateRssiKeyTv == null) {
        break missingId;
      }

      missingName = "wifiStateRssiValueTv";
      TextView wifiStateRssiValueTv = rootView.findViewById(R.id.wifi_state_rssi_value_tv);
      if (wifiStateRssiValueTv == null) {
        break missingId;
      }

      missingName = "wifiStateSpace";
      // The Space type must match exactly or be a subclass; a plain View here would fail the
      // assignment.
      Space wifiStateSpace = rootView.findViewById(R.id.wifi_state_space);
      if (wifiStateSpace == null) {
        break missingId;
      }

      missingName = "wifiStateSpeedBtn";
      TextView wifiStateSpeedBtn = rootView.findViewById(R.id.wifi_state_speed_btn);
      if (wifiStateSpeedBtn == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new AWifiStateOpenLayoutBinding((ConstraintLayout) rootView, binding_includeTop,
          wifiStateConnectBackground, wifiStateConnectClose, wifiStateConnectCloseTv,
          wifiStateConnectContainer, wifiStateConnectIv, wifiStateConnectLayout,
          wifiStateConnectSpeedKeyTv, wifiStateConnectSpeedValueTv, wifiStateOpenNameKeyTv,
          wifiStateOpenNameValueTv, wifiStateRssiKeyTv, wifiStateRssiValueTv, wifiStateSpace,
          wifiStateSpeedBtn);
    }
    // The message names the Java field, for example wifiStateRssiValueTv, not the XML id
    // wifi_state_rssi_value_tv that was searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
