package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obsavex.clear.R;

/**
 * A view binding for the {@code main_clean_up_view} layout
 * file,
 * this class makes it easy and type-safe to access views that are inside that
 * file.
 *
 * @see MainCleanUpViewBinding#inflate
 */
public final class MainCleanUpViewBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to ConstraintLayout and throws ClassCastException for any other
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding reference to the {@code auto_clear_lottie} LottieAnimationView
   * instance of the correspondent file
   */
  @NonNull
  public final LottieAnimationView autoClearLottie;

  /**
   * A view binding reference to the {@code main_clean_up_btn} TextView instance
   * of the
   * correspondent file
   */
  @NonNull
  public final TextView mainCleanUpBtn;

  /**
   * A view binding reference to the {@code main_clean_up_center_icon_iv}
   * ImageView instance of the correspondent file
   */
  @NonNull
  public final ImageView mainCleanUpCenterIconIv;

  /**
   * A view binding reference to the {@code main_clean_up_desc_tv} TextView
   * instance of the correspondent file
   */
  @NonNull
  public final TextView mainCleanUpDescTv;

  /**
   * A view binding reference to the {@code main_clean_up_icon_iv} ImageView
   * instance of the
   * correspondent file
   */
  @NonNull
  public final ImageView mainCleanUpIconIv;

  /**
   * A view binding reference to the {@code main_clean_up_scanning_desc} TextView
   * instance of the correspondent file
   */
  @NonNull
  public final TextView mainCleanUpScanningDesc;

  /**
   * A view binding reference to the {@code main_clean_up_scanning_desc_ll}
   * LinearLayout instance of the correspondent file
   */
  @NonNull
  public final LinearLayout mainCleanUpScanningDescLl;

  /**
   * A view binding reference to the {@code main_clean_up_scanning_size} TextView
   * instance of the correspondent file
   */
  @NonNull
  public final TextView mainCleanUpScanningSize;

  /**
   * A view binding reference to the {@code main_clean_up_scanning_unit}
   * TextView instance of the correspondent file
   */
  @NonNull
  public final TextView mainCleanUpScanningUnit;

  /**
   * Private so that instances exist only after bind has found all nine views non-null.
   */
  private MainCleanUpViewBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView autoClearLottie,
      @NonNull TextView mainCleanUpBtn, @NonNull ImageView mainCleanUpCenterIconIv,
      @NonNull TextView mainCleanUpDescTv, @NonNull ImageView mainCleanUpIconIv,
      @NonNull TextView mainCleanUpScanningDesc, @NonNull LinearLayout mainCleanUpScanningDescLl,
      @NonNull TextView mainCleanUpScanningSize, @NonNull TextView mainCleanUpScanningUnit) {
    this.rootView = rootView;
    this.autoClearLottie = autoClearLottie;
    this.mainCleanUpBtn = mainCleanUpBtn;
    this.mainCleanUpCenterIconIv = mainCleanUpCenterIconIv;
    this.mainCleanUpDescTv = mainCleanUpDescTv;
    this.mainCleanUpIconIv = mainCleanUpIconIv;
    this.mainCleanUpScanningDesc = mainCleanUpScanningDesc;
    this.mainCleanUpScanningDescLl = mainCleanUpScanningDescLl;
    this.mainCleanUpScanningSize = mainCleanUpScanningSize;
    this.mainCleanUpScanningUnit = mainCleanUpScanningUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCleanUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the root are not applied. The caller must
    // provide LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCleanUpViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root rather than parent. bind must
    // search from that root.
    View root = inflater.inflate(R.layout.main_clean_up_view, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCleanUpViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    // The lookups run in field order and stop at the first failure. Only that field is named, even
    // if several views are missing.
    missingId: {
      int id = R.id.auto_clear_lottie;
      // findViewById is generic, so a view under this id that is not a LottieAnimationView throws
      // ClassCastException here.
      LottieAnimationView autoClearLottie = rootView.findViewById(id);
      if (autoClearLottie == null) {
        missingId = "autoClearLottie";
        break missingId;
      }

      id = R.id.main_clean_up_btn;
      TextView mainCleanUpBtn = rootView.findViewById(id);
      if (mainCleanUpBtn == null) {
        missingId = "mainCleanUpBtn";
        break missingId;
      }

      id = R.id.main_clean_up_center_icon_iv;
      ImageView mainCleanUpCenterIconIv = rootView.findViewById(id);
      if (mainCleanUpCenterIconIv == null) {
        missingId = "mainCleanUpCenterIconIv";
        break missingId;
      }

      id = R.id.main_clean_up_desc_tv;
      TextView mainCleanUpDescTv = rootView.findViewById(id);
      if (mainCleanUpDescTv == null) {
        missingId = "mainCleanUpDescTv";
        break missingId;
      }

      id = R.id.main_clean_up_icon_iv;
      ImageView mainCleanUpIconIv = rootView.findViewById(id);
      if (mainCleanUpIconIv == null) {
        missingId = "mainCleanUpIconIv";
        break missingId;
      }

      id = R.id.main_clean_up_scanning_desc;
      TextView mainCleanUpScanningDesc = rootView.findViewById(id);
      if (mainCleanUpScanningDesc == null) {
        missingId = "mainCleanUpScanningDesc";
        break missingId;
      }

      id = R.id.main_clean_up_scanning_desc_ll;
      LinearLayout mainCleanUpScanningDescLl = rootView.findViewById(id);
      if (mainCleanUpScanningDescLl == null) {
        missingId = "mainCleanUpScanningDescLl";
        break missingId;
      }

      // Size and unit are separate required TextViews; the lookup fails if either id is absent.
      id = R.id.main_clean_up_scanning_size;
      TextView mainCleanUpScanningSize = rootView.findViewById(id);
      if (mainCleanUpScanningSize == null) {
        missingId = "mainCleanUpScanningSize";
        break missingId;
      }

      id = R.id.main_clean_up_scanning_unit;
      TextView mainCleanUpScanningUnit = rootView.findViewById(id);
      if (mainCleanUpScanningUnit == null) {
        missingId = "mainCleanUpScanningUnit";
        break missingId;
      }

      // The cast holds only while the layout root is a ConstraintLayout, matching getRoot.
      return new MainCleanUpViewBinding((ConstraintLayout) rootView, autoClearLottie, mainCleanUpBtn,
          mainCleanUpCenterIconIv, mainCleanUpDescTv, mainCleanUpIconIv, mainCleanUpScanningDesc,
          mainCleanUpScanningDescLl, mainCleanUpScanningSize, mainCleanUpScanningUnit);
    }
    // Reached only through a break, with the field name appended, e.g. "...ID:
    // mainCleanUpScanningUnit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
