/*
 * Binds the setting_list_activity layout, where most children are included layouts. bind finds
 * each child by ID and immediately wraps five of them in AgreementItemBinding, keeping one as a
 * plain View. A missing child, or a view missing inside one of the includes, stops bind with a
 * NullPointerException before the holder is built. inflate only creates the tree and delegates to
 * bind.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding class for the layout file {@code setting_list_activity.xml}.
 */
public final class SettingListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each AgreementItemBinding field wraps a separate included view, giving five independent
   * holders of the same binding type.
   */
  @NonNull
  public final AgreementItemBinding aboutUs;

  @NonNull
  public final AgreementItemBinding agreementPrivacy;

  @NonNull
  public final AgreementItemBinding agreementPrivate;

  @NonNull
  public final AgreementItemBinding complaintFeed;

  /**
   * Kept as a plain View, since bind neither casts it nor wraps it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AgreementItemBinding settingFeed;

  private SettingListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AgreementItemBinding aboutUs, @NonNull AgreementItemBinding agreementPrivacy,
      @NonNull AgreementItemBinding agreementPrivate, @NonNull AgreementItemBinding complaintFeed,
      @NonNull View line, @NonNull AgreementItemBinding settingFeed) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.agreementPrivacy = agreementPrivacy;
    this.agreementPrivate = agreementPrivate;
    this.complaintFeed = complaintFeed;
    this.line = line;
    this.settingFeed = settingFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, already typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static SettingListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params unless attachToParent is true. Then the root is added, and
   * parent must not be null.
   */
  @NonNull
  public static SettingListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "aboutUs";
      View aboutUs = rootView.findViewById(R.id.about_us);
      if (aboutUs == null) {
        break missingId;
      }
      // Each include is bound right after its lookup, so a fault inside about_us is thrown from
      // AgreementItemBinding.bind before agreement_privacy is even looked up.
      AgreementItemBinding binding_aboutUs = AgreementItemBinding.bind(aboutUs);

      missingId = "agreementPrivacy";
      View agreementPrivacy = rootView.findViewById(R.id.agreement_privacy);
      if (agreementPrivacy == null) {
        break missingId;
      }
      AgreementItemBinding binding_agreementPrivacy = AgreementItemBinding.bind(agreementPrivacy);

      missingId = "agreementPrivate";
      View agreementPrivate = rootView.findViewById(R.id.agreement_private);
      if (agreementPrivate == null) {
        break missingId;
      }
      AgreementItemBinding binding_agreementPrivate = AgreementItemBinding.bind(agreementPrivate);

      missingId = "complaintFeed";
      View complaintFeed = rootView.findViewById(R.id.complaint_feed);
      if (complaintFeed == null) {
        break missingId;
      }
      AgreementItemBinding binding_complaintFeed = AgreementItemBinding.bind(complaintFeed);

      // The one lookup here not followed by a nested bind, so only its presence is checked.
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "settingFeed";
      View settingFeed = rootView.findViewById(R.id.setting_feed);
      if (settingFeed == null) {
        break missingId;
      }
      AgreementItemBinding binding_settingFeed = AgreementItemBinding.bind(settingFeed);

      // Reached only when all six lookups and the five nested binds succeed. The root cast to
      // LinearLayout can still throw ClassCastException.
      return new SettingListActivityBinding((LinearLayout) rootView, binding_aboutUs,
          binding_agreementPrivacy, binding_agreementPrivate, binding_complaintFeed, line,
          binding_settingFeed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
