/*
 * Binds the views of the main_fragment layout to typed fields. inflate creates the view tree and
 * hands it to bind, which looks up each required child by ID and either builds the holder or
 * throws on the first child that is absent. The holder keeps no state beyond these final
 * references. One child is an included layout, so its own binding is built inside bind and can
 * fail for views missing inside that include.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding class for the layout file {@code main_fragment.xml}.
 */
public final class MainFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to NestedScrollView, so passing a view
   * of another type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView fragmentHomeAuthWarning;

  @NonNull
  public final ImageView homeIconUp;

  @NonNull
  public final LinearLayout homeLl;

  @NonNull
  public final FrameLayout homeModular1;

  @NonNull
  public final FrameLayout homeModular2;

  @NonNull
  public final ConstraintLayout homeTop;

  @NonNull
  public final NestedScrollView homeView;

  /**
   * Binding of the included layout found under main_clean_up_layout, not the raw view, so its
   * children are reached through that binding's fields.
   */
  @NonNull
  public final MainCleanUpViewBinding mainCleanUpLayout;

  private MainFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView fragmentHomeAuthWarning, @NonNull ImageView homeIconUp,
      @NonNull LinearLayout homeLl, @NonNull FrameLayout homeModular1,
      @NonNull FrameLayout homeModular2, @NonNull ConstraintLayout homeTop,
      @NonNull NestedScrollView homeView, @NonNull MainCleanUpViewBinding mainCleanUpLayout) {
    this.rootView = rootView;
    this.fragmentHomeAuthWarning = fragmentHomeAuthWarning;
    this.homeIconUp = homeIconUp;
    this.homeLl = homeLl;
    this.homeModular1 = homeModular1;
    this.homeModular2 = homeModular2;
    this.homeTop = homeTop;
    this.homeView = homeView;
    this.mainCleanUpLayout = mainCleanUpLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach false, so the root gets layout params suited to
   * parent without being added. When attachToParent is true the root is added afterwards, and then
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "fragmentHomeAuthWarning";
      ImageView fragmentHomeAuthWarning = rootView.findViewById(R.id.fragment_home_auth_warning);
      if (fragmentHomeAuthWarning == null) {
        break missingId;
      }

      missingId = "homeIconUp";
      ImageView homeIconUp = rootView.findViewById(R.id.home_icon_up);
      if (homeIconUp == null) {
        break missingId;
      }

      missingId = "homeLl";
      LinearLayout homeLl = rootView.findViewById(R.id.home_ll);
      if (homeLl == null) {
        break missingId;
      }

      missingId = "homeModular1";
      FrameLayout homeModular1 = rootView.findViewById(R.id.home_modular1);
      if (homeModular1 == null) {
        break missingId;
      }

      missingId = "homeModular2";
      FrameLayout homeModular2 = rootView.findViewById(R.id.home_modular2);
      if (homeModular2 == null) {
        break missingId;
      }

      missingId = "homeTop";
      ConstraintLayout homeTop = rootView.findViewById(R.id.home_top);
      if (homeTop == null) {
        break missingId;
      }

      missingId = "homeView";
      // findViewById also checks the view it is called on, so if the root itself carries
      // home_view, this field and getRoot() refer to the same object.
      NestedScrollView homeView = rootView.findViewById(R.id.home_view);
      if (homeView == null) {
        break missingId;
      }

      missingId = "mainCleanUpLayout";
      View mainCleanUpLayout = rootView.findViewById(R.id.main_clean_up_layout);
      if (mainCleanUpLayout == null) {
        break missingId;
      }
      // The included view is bound at once, so a view missing inside the include throws from
      // MainCleanUpViewBinding.bind before the holder is built.
      MainCleanUpViewBinding binding_mainCleanUpLayout = MainCleanUpViewBinding.bind(mainCleanUpLayout);

      return new MainFragmentBinding((NestedScrollView) rootView, fragmentHomeAuthWarning,
          homeIconUp, homeLl, homeModular1, homeModular2, homeTop, homeView,
          binding_mainCleanUpLayout);
    }
    // Reached only through a break. For example, if home_top is absent, the lookups for homeView
    // and mainCleanUpLayout are never made and the message ends in homeTop.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
