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
 * A view binding for the {@code app_name_logo_layout} layout
 * file, this class makes it easy and type-safe to access views that are inside
 * that file.
 *
 * @see AppNameLogoLayoutBinding#inflate
 */
public final class AppNameLogoLayoutBinding implements ViewBinding {
  /**
   * The layout root; bind throws ClassCastException if it is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding reference to the {@code app_close_btn} ImageView instance of
   * the
   * correspondent file
   */
  @NonNull
  public final ImageView appCloseBtn;

  /**
   * A view binding reference to the {@code app_icon} ImageView instance of the
   * correspondent
   * file
   */
  @NonNull
  public final ImageView appIcon;

  /**
   * A view binding reference to the {@code app_name} TextView instance of the
   * correspondent file
   */
  @NonNull
  public final TextView appName;

  /**
   * Only bind calls this, so all three views are known to be non-null.
   */
  private AppNameLogoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appCloseBtn,
      @NonNull ImageView appIcon, @NonNull TextView appName) {
    this.rootView = rootView;
    this.appCloseBtn = appCloseBtn;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNameLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNameLogoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned and bound. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.app_name_logo_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNameLogoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    // A break leaves the block before the return, so missingId is always set when the throw runs.
    missingId: {
      int id = R.id.app_close_btn;
      ImageView appCloseBtn = rootView.findViewById(id);
      if (appCloseBtn == null) {
        missingId = "appCloseBtn";
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        missingId = "appIcon";
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        missingId = "appName";
        break missingId;
      }

      return new AppNameLogoLayoutBinding((ConstraintLayout) rootView, appCloseBtn, appIcon, appName);
    }
    // Names only the first view not found; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
