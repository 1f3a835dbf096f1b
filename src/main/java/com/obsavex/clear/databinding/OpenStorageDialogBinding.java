/*
 * Binds the open_storage_dialog layout. inflate builds the ConstraintLayout tree, and bind fetches
 * five children by ID in a fixed order. It returns a holder of final references, or throws a
 * NullPointerException that names the first child that is absent. Nothing is cached, so each call
 * to bind performs the lookups again on the view it is given.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding class for the layout file {@code open_storage_dialog.xml}.
 */
public final class OpenStorageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCloseDbtn;

  @NonNull
  public final TextView dialogOpenStorageBtn;

  @NonNull
  public final TextView dialogOpenStorageTitle;

  @NonNull
  public final ImageView dialogWechatIcon;

  @NonNull
  public final TextView openStorageTitle;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private OpenStorageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloseDbtn, @NonNull TextView dialogOpenStorageBtn,
      @NonNull TextView dialogOpenStorageTitle, @NonNull ImageView dialogWechatIcon,
      @NonNull TextView openStorageTitle) {
    this.rootView = rootView;
    this.dialogCloseDbtn = dialogCloseDbtn;
    this.dialogOpenStorageBtn = dialogOpenStorageBtn;
    this.dialogOpenStorageTitle = dialogOpenStorageTitle;
    this.dialogWechatIcon = dialogWechatIcon;
    this.openStorageTitle = openStorageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as its ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static OpenStorageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Sets up the root against parent without attaching it, then adds it by hand only when
   * attachToParent is true. A true flag with a null parent throws NullPointerException in addView.
   */
  @NonNull
  public static OpenStorageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_storage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenStorageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      // Lookups run in field order, so if both dialog_close_dbtn and open_storage_title are
      // absent, only dialogCloseDbtn is reported.
      missingId = "dialogCloseDbtn";
      ImageView dialogCloseDbtn = rootView.findViewById(R.id.dialog_close_dbtn);
      if (dialogCloseDbtn == null) {
        break missingId;
      }

      missingId = "dialogOpenStorageBtn";
      TextView dialogOpenStorageBtn = rootView.findViewById(R.id.dialog_open_storage_btn);
      if (dialogOpenStorageBtn == null) {
        break missingId;
      }

      missingId = "dialogOpenStorageTitle";
      TextView dialogOpenStorageTitle = rootView.findViewById(R.id.dialog_open_storage_title);
      if (dialogOpenStorageTitle == null) {
        break missingId;
      }

      missingId = "dialogWechatIcon";
      ImageView dialogWechatIcon = rootView.findViewById(R.id.dialog_wechat_icon);
      if (dialogWechatIcon == null) {
        break missingId;
      }

      missingId = "openStorageTitle";
      TextView openStorageTitle = rootView.findViewById(R.id.open_storage_title);
      if (openStorageTitle == null) {
        break missingId;
      }

      // Casting rootView here means bind accepts only a ConstraintLayout root. Any other view type
      // throws ClassCastException after all five lookups have succeeded.
      return new OpenStorageDialogBinding((ConstraintLayout) rootView, dialogCloseDbtn,
          dialogOpenStorageBtn, dialogOpenStorageTitle, dialogWechatIcon, openStorageTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
