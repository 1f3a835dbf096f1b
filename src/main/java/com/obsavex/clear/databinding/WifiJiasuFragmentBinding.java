/*
 * Binds the Wi-Fi fragment layout, whose root is a ConstraintLayout, to its three ViewStubs. bind
 * finds the stubs one after another and throws at the first absent one, so a binding exists only
 * when all three were still in the hierarchy. Nothing here inflates the stubs, and each field can
 * be inflated on its own.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * Holds the three ViewStubs of R.layout.wifi_jiasu_fragment. Only the stubs are bound, not the layouts
 * they inflate.
 */
public final class WifiJiasuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ViewStub inflates only once. After inflating it has left its parent, so calling inflate
   * again through this field throws an IllegalStateException.
   */
  @NonNull
  public final ViewStub wifiStateConnect;

  @NonNull
  public final ViewStub wifiStateDisconnect;

  @NonNull
  public final ViewStub wifiStateOpen;

  private WifiJiasuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub wifiStateConnect, @NonNull ViewStub wifiStateDisconnect,
      @NonNull ViewStub wifiStateOpen) {
    this.rootView = rootView;
    this.wifiStateConnect = wifiStateConnect;
    this.wifiStateDisconnect = wifiStateDisconnect;
    this.wifiStateOpen = wifiStateOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiJiasuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiJiasuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps one inflate path for both cases. A null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.wifi_jiasu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiJiasuFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    // An inflated ViewStub removes itself from the hierarchy, so bind expects a root whose stubs
    // have not been inflated yet.
    missingId: {
      missingName = "wifiStateConnect";
      ViewStub wifiStateConnect = rootView.findViewById(R.id.wifi_state_connect);
      if (wifiStateConnect == null) {
        break missingId;
      }

      missingName = "wifiStateDisconnect";
      ViewStub wifiStateDisconnect = rootView.findViewById(R.id.wifi_state_disconnect);
      if (wifiStateDisconnect == null) {
        break missingId;
      }

      missingName = "wifiStateOpen";
      // The order of the lookups only decides which name is reported. All three stubs must be
      // present for a binding to be built.
      ViewStub wifiStateOpen = rootView.findViewById(R.id.wifi_state_open);
      if (wifiStateOpen == null) {
        break missingId;
      }

      // The stored fields keep pointing at the stub objects even after the stubs are inflated.
      return new WifiJiasuFragmentBinding((ConstraintLayout) rootView, wifiStateConnect,
          wifiStateDisconnect, wifiStateOpen);
    }
    // The message carries the field name. For example, when only the third stub is absent it ends
    // in wifiStateOpen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
