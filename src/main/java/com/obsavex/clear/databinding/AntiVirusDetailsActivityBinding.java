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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obsavex.clear.R;
import com.obsavex.clear.widget.NewClearBtnView;

/**
 * A view binding for the {@code anti_virus_details_activity} layout file,
 * this class makes it easy and type-safe to access views that are inside that
 * file.
 *
 * @see AntiVirusDetailsActivityBinding#inflate
 */
public final class AntiVirusDetailsActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a layout whose
   * root is another type fails with ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding reference to the
   * {@code anti_details_scan_background_iv} ImageView instance of the
   * correspondent file
   */
  @NonNull
  public final ImageView antiDetailsScanBackgroundIv;

  /**
   * A view binding reference to the
   * {@code anti_details_scan_icon_iv} ImageView instance of the correspondent
   * file
   */
  @NonNull
  public final ImageView antiDetailsScanIconIv;

  /**
   * A view binding reference to the {@code anti_virus_details_desc} TextView
   * instance of the
   * correspondent file
   */
  @NonNull
  public final TextView antiVirusDetailsDesc;

  /**
   * A view binding reference to the
   * {@code anti_virus_details_layout} ConstraintLayout instance of the
   * correspondent file
   */
  @NonNull
  public final ConstraintLayout antiVirusDetailsLayout;

  /**
   * A view binding reference to the
   * {@code anti_virus_details_layout_recyclerview} RecyclerView instance of the
   * correspondent
   * file
   */
  @NonNull
  public final RecyclerView antiVirusDetailsLayoutRecyclerview;

  /**
   * A view binding reference to the {@code anti_virus_details_ll} LinearLayout
   * instance of the
   * correspondent file
   */
  @NonNull
  public final LinearLayout antiVirusDetailsLl;

  /**
   * A view binding reference to the
   * {@code anti_virus_details_percent} TextView instance of the correspondent
   * file
   */
  @NonNull
  public final TextView antiVirusDetailsPercent;

  /**
   * A view binding reference to the {@code clear_btn_ll} LinearLayout instance of
   * the
   * correspondent file
   */
  @NonNull
  public final LinearLayout clearBtnLl;

  /**
   * A view binding reference to the {@code clear_layout__btn}
   * NewClearBtnView instance of the
   * correspondent file
   */
  @NonNull
  public final NewClearBtnView clearLayoutBtn;

  /**
   * A view binding reference to the {@code lottieAnimationView}
   * LottieAnimationView instance of
   * the correspondent file
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * The binding of the included {@code top} layout, bound as a
   * LayoutTop2Binding
   */
  @NonNull
  public final LayoutTop2Binding top;

  private AntiVirusDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView antiDetailsScanBackgroundIv, @NonNull ImageView antiDetailsScanIconIv,
      @NonNull TextView antiVirusDetailsDesc, @NonNull ConstraintLayout antiVirusDetailsLayout,
      @NonNull RecyclerView antiVirusDetailsLayoutRecyclerview,
      @NonNull LinearLayout antiVirusDetailsLl, @NonNull TextView antiVirusDetailsPercent,
      @NonNull LinearLayout clearBtnLl, @NonNull NewClearBtnView clearLayoutBtn,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LayoutTop2Binding top) {
    this.rootView = rootView;
    this.antiDetailsScanBackgroundIv = antiDetailsScanBackgroundIv;
    this.antiDetailsScanIconIv = antiDetailsScanIconIv;
    this.antiVirusDetailsDesc = antiVirusDetailsDesc;
    this.antiVirusDetailsLayout = antiVirusDetailsLayout;
    this.antiVirusDetailsLayoutRecyclerview = antiVirusDetailsLayoutRecyclerview;
    this.antiVirusDetailsLl = antiVirusDetailsLl;
    this.antiVirusDetailsPercent = antiVirusDetailsPercent;
    this.clearBtnLl = clearBtnLl;
    this.clearLayoutBtn = clearLayoutBtn;
    this.lottieAnimationView = lottieAnimationView;
    this.top = top;
  }

  /**
   * Returns the same view that was passed to bind, not a parent of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to resolve against. The caller
   * must supply LayoutParams when adding the root to a container.
   */
  @NonNull
  public static AntiVirusDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiVirusDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that the call returns the layout root. With true
    // it would return parent, and bind would search the wrong view. A given parent still supplies
    // the LayoutParams.
    View root = inflater.inflate(R.layout.anti_virus_details_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first field whose id is not found under rootView.
   * Throws ClassCastException if a found view or the root has a different class than declared
   * here.
   */
  @NonNull
  public static AntiVirusDetailsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    // Every break jumps past the return straight to the throw. This guarantees missingId is
    // assigned whenever the throw runs.
    missingId: {
      int id = R.id.anti_details_scan_background_iv;
      // findViewById is generic, so a view of another class under this id fails here with
      // ClassCastException, not with the missing-view message.
      ImageView antiDetailsScanBackgroundIv = rootView.findViewById(id);
      if (antiDetailsScanBackgroundIv == null) {
        missingId = "antiDetailsScanBackgroundIv";
        break missingId;
      }

      id = R.id.anti_details_scan_icon_iv;
      ImageView antiDetailsScanIconIv = rootView.findViewById(id);
      if (antiDetailsScanIconIv == null) {
        missingId = "antiDetailsScanIconIv";
        break missingId;
      }

      id = R.id.anti_virus_details_desc;
      TextView antiVirusDetailsDesc = rootView.findViewById(id);
      if (antiVirusDetailsDesc == null) {
        missingId = "antiVirusDetailsDesc";
        break missingId;
      }

      id = R.id.anti_virus_details_layout;
      ConstraintLayout antiVirusDetailsLayout = rootView.findViewById(id);
      if (antiVirusDetailsLayout == null) {
        missingId = "antiVirusDetailsLayout";
        break missingId;
      }

      id = R.id.anti_virus_details_layout_recyclerview;
      RecyclerView antiVirusDetailsLayoutRecyclerview = rootView.findViewById(id);
      if (antiVirusDetailsLayoutRecyclerview == null) {
        missingId = "antiVirusDetailsLayoutRecyclerview";
        break missingId;
      }

      id = R.id.anti_virus_details_ll;
      LinearLayout antiVirusDetailsLl = rootView.findViewById(id);
      if (antiVirusDetailsLl == null) {
        missingId = "antiVirusDetailsLl";
        break missingId;
      }

      id = R.id.anti_virus_details_percent;
      TextView antiVirusDetailsPercent = rootView.findViewById(id);
      if (antiVirusDetailsPercent == null) {
        missingId = "antiVirusDetailsPercent";
        break missingId;
      }

      id = R.id.clear_btn_ll;
      LinearLayout clearBtnLl = rootView.findViewById(id);
      if (clearBtnLl == null) {
        missingId = "clearBtnLl";
        break missingId;
      }

      id = R.id.clear_layout__btn;
      NewClearBtnView clearLayoutBtn = rootView.findViewById(id);
      if (clearLayoutBtn == null) {
        missingId = "clearLayoutBtn";
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        missingId = "lottieAnimationView";
        break missingId;
      }

      // The include is found as a plain View and handed on. Any exception from
      // LayoutTop2Binding.bind propagates out of this method unchanged.
      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        missingId = "top";
        break missingId;
      }
      LayoutTop2Binding topBinding = LayoutTop2Binding.bind(top);

      // This cast holds only while the layout root is a ConstraintLayout, which is the type
      // getRoot declares.
      return new AntiVirusDetailsActivityBinding((ConstraintLayout) rootView,
          antiDetailsScanBackgroundIv, antiDetailsScanIconIv, antiVirusDetailsDesc,
          antiVirusDetailsLayout, antiVirusDetailsLayoutRecyclerview, antiVirusDetailsLl,
          antiVirusDetailsPercent, clearBtnLl, clearLayoutBtn, lottieAnimationView, topBinding);
    }
    // Reached only through a break. The message carries the field name, not the resource id name,
    // e.g. "Missing required view with ID: top".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
