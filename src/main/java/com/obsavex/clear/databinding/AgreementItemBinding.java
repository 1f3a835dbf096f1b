/*
 * Typed access to agreement_item's root LinearLayout and its title TextView. Inflation always goes
 * through bind, which looks the title up once and fails fast with a NullPointerException naming
 * the field if the layout lacks it.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding class for the layout file {@code agreement_item.xml}, one settings row.
 */
public final class AgreementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingItemTitle;

  private AgreementItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingItemTitle) {
    this.rootView = rootView;
    this.settingItemTitle = settingItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so the returned root is the layout's own view, not the
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.agreement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "settingItemTitle";
      TextView settingItemTitle = rootView.findViewById(R.id.setting_item_title);
      if (settingItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException.
      return new AgreementItemBinding((LinearLayout) rootView, settingItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
