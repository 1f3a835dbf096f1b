/*
 * Binds the resident_notification_layout tree. inflate creates it from that layout, and bind pulls
 * out nine children by ID in a fixed order: seven LinearLayouts and two ImageViews. If any one is
 * absent, bind throws a NullPointerException naming the field of the first missing view and builds
 * no holder. Otherwise every field of the returned object is non-null. The holder owns no state
 * beyond these final references to views inside the inflated tree.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding class for the layout file {@code resident_notification_layout.xml}.
 */
public final class ResidentNotificationLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, obtained by casting the view given to bind, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationAcceleration;

  /**
   * ImageView children sit alongside the LinearLayout containers. If the view under
   * notification_acceleration_img is not an ImageView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView notificationAccelerationImg;

  @NonNull
  public final LinearLayout notificationClear;

  @NonNull
  public final LinearLayout notificationCooling;

  @NonNull
  public final LinearLayout notificationFlashlight;

  @NonNull
  public final ImageView notificationFlashlightImg;

  @NonNull
  public final LinearLayout notificationNotice;

  @NonNull
  public final LinearLayout notificationPowerSave;

  @NonNull
  public final LinearLayout notificationWxClear;

  /**
   * Takes the nine children in the same order bind looks them up. All must be non-null, which bind
   * ensures before calling.
   */
  private ResidentNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationAcceleration,
      @NonNull ImageView notificationAccelerationImg, @NonNull LinearLayout notificationClear,
      @NonNull LinearLayout notificationCooling, @NonNull LinearLayout notificationFlashlight,
      @NonNull ImageView notificationFlashlightImg, @NonNull LinearLayout notificationNotice,
      @NonNull LinearLayout notificationPowerSave, @NonNull LinearLayout notificationWxClear) {
    this.rootView = rootView;
    this.notificationAcceleration = notificationAcceleration;
    this.notificationAccelerationImg = notificationAccelerationImg;
    this.notificationClear = notificationClear;
    this.notificationCooling = notificationCooling;
    this.notificationFlashlight = notificationFlashlight;
    this.notificationFlashlightImg = notificationFlashlightImg;
    this.notificationNotice = notificationNotice;
    this.notificationPowerSave = notificationPowerSave;
    this.notificationWxClear = notificationWxClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResidentNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root element have no container to be built
    // for, and the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but attaches only when
   * attachToParent is true. In that case parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ResidentNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resident_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidentNotificationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      // Checked first: if notification_acceleration is absent, the other eight lookups never run
      // and the message ends in notificationAcceleration.
      missingId = "notificationAcceleration";
      LinearLayout notificationAcceleration = rootView.findViewById(R.id.notification_acceleration);
      if (notificationAcceleration == null) {
        break missingId;
      }

      missingId = "notificationAccelerationImg";
      ImageView notificationAccelerationImg = rootView.findViewById(R.id.notification_acceleration_img);
      if (notificationAccelerationImg == null) {
        break missingId;
      }

      missingId = "notificationClear";
      LinearLayout notificationClear = rootView.findViewById(R.id.notification_clear);
      if (notificationClear == null) {
        break missingId;
      }

      missingId = "notificationCooling";
      LinearLayout notificationCooling = rootView.findViewById(R.id.notification_cooling);
      if (notificationCooling == null) {
        break missingId;
      }

      missingId = "notificationFlashlight";
      LinearLayout notificationFlashlight = rootView.findViewById(R.id.notification_flashlight);
      if (notificationFlashlight == null) {
        break missingId;
      }

      missingId = "notificationFlashlightImg";
      ImageView notificationFlashlightImg = rootView.findViewById(R.id.notification_flashlight_img);
      if (notificationFlashlightImg == null) {
        break missingId;
      }

      missingId = "notificationNotice";
      LinearLayout notificationNotice = rootView.findViewById(R.id.notification_notice);
      if (notificationNotice == null) {
        break missingId;
      }

      missingId = "notificationPowerSave";
      LinearLayout notificationPowerSave = rootView.findViewById(R.id.notification_power_save);
      if (notificationPowerSave == null) {
        break missingId;
      }

      missingId = "notificationWxClear";
      LinearLayout notificationWxClear = rootView.findViewById(R.id.notification_wx_clear);
      if (notificationWxClear == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast to LinearLayout is the last step that
      // can fail.
      return new ResidentNotificationLayoutBinding((LinearLayout) rootView,
          notificationAcceleration, notificationAccelerationImg, notificationClear,
          notificationCooling, notificationFlashlight, notificationFlashlightImg,
          notificationNotice, notificationPowerSave, notificationWxClear);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
