/*
 * Binds the a_power_connect_fragment layout, rooted in a ConstraintLayout, to typed fields. These
 * are a FrameLayout container, the include_top header binding, a close icon, an icon, and title
 * and description text. Both inflate methods create the view tree and pass it to bind. bind
 * resolves the six children in a fixed order and fails on the first one it cannot find. The
 * resulting instance holds only these references and no other state.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

public final class APowerConnectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.container, the same id AntiVirusActivityBinding resolves in its own layout,
   * so the two fields share a name and id but belong to different trees.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppNameLogoLayoutBinding includeTop;

  @NonNull
  public final ImageView powerConnectClose;

  @NonNull
  public final TextView powerConnectDescTv;

  @NonNull
  public final ImageView powerConnectIconIv;

  @NonNull
  public final TextView powerConnectTitleTv;

  /**
   * Private so that instances come only from bind, after every reference has passed its null
   * check.
   */
  private APowerConnectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppNameLogoLayoutBinding includeTop,
      @NonNull ImageView powerConnectClose, @NonNull TextView powerConnectDescTv,
      @NonNull ImageView powerConnectIconIv, @NonNull TextView powerConnectTitleTv) {
    this.rootView = rootView;
    this.container = container;
    this.includeTop = includeTop;
    this.powerConnectClose = powerConnectClose;
    this.powerConnectDescTv = powerConnectDescTv;
    this.powerConnectIconIv = powerConnectIconIv;
    this.powerConnectTitleTv = powerConnectTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APowerConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APowerConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the returned view is the layout root; with attachToParent true
    // and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.a_power_connect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APowerConnectFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "container";
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingName = "includeTop";
      View includeTop = rootView.findViewById(R.id.include_top);
      if (includeTop == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any exception thrown while
      // binding the header surfaces before powerConnectClose and the later views are checked.
      AppNameLogoLayoutBinding binding_includeTop = AppNameLogoLayoutBinding.bind(includeTop);

      missingName = "powerConnectClose";
      ImageView powerConnectClose = rootView.findViewById(R.id.power_connect_close);
      if (powerConnectClose == null) {
        break missingId;
      }

      missingName = "powerConnectDescTv";
      TextView powerConnectDescTv = rootView.findViewById(R.id.power_connect_desc_tv);
      if (powerConnectDescTv == null) {
        break missingId;
      }

      missingName = "powerConnectIconIv";
      ImageView powerConnectIconIv = rootView.findViewById(R.id.power_connect_icon_iv);
      if (powerConnectIconIv == null) {
        break missingId;
      }

      missingName = "powerConnectTitleTv";
      TextView powerConnectTitleTv = rootView.findViewById(R.id.power_connect_title_tv);
      if (powerConnectTitleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only once all six lookups have
      // succeeded.
      return new APowerConnectFragmentBinding((ConstraintLayout) rootView, container,
          binding_includeTop, powerConnectClose, powerConnectDescTv, powerConnectIconIv,
          powerConnectTitleTv);
    }
    // If container and include_top exist but power_connect_close does not, missingName is
    // powerConnectClose when the break runs, giving "Missing required view with ID:
    // powerConnectClose"; the message holds the field name, not the XML id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
