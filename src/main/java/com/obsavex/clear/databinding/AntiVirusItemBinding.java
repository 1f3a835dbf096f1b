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

import com.obsavex.clear.R;

/**
 * A view binding for the {@code anti_virus_item} layout file,
 * this class makes it easy and type-safe to access views that are inside that
 * file.
 *
 * @see AntiVirusItemBinding#inflate
 */
public final class AntiVirusItemBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind. A root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding reference to the {@code anti_virus_right_desc} TextView
   * instance of the
   * correspondent file
   */
  @NonNull
  public final TextView antiVirusRightDesc;

  /**
   * A view binding reference to the {@code anti_virus_right_img}
   * ImageView instance of the
   * correspondent file
   */
  @NonNull
  public final ImageView antiVirusRightImg;

  /**
   * A view binding reference to the {@code anti_virus_right_img_ll} LinearLayout
   * instance of
   * the correspondent file
   */
  @NonNull
  public final LinearLayout antiVirusRightImgLl;

  /**
   * A view binding reference to the {@code anti_virus_title} TextView
   * instance of the
   * correspondent file
   */
  @NonNull
  public final TextView antiVirusTitle;

  /**
   * Only bind calls this, after all four views have been found non-null.
   */
  private AntiVirusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView antiVirusRightDesc, @NonNull ImageView antiVirusRightImg,
      @NonNull LinearLayout antiVirusRightImgLl, @NonNull TextView antiVirusTitle) {
    this.rootView = rootView;
    this.antiVirusRightDesc = antiVirusRightDesc;
    this.antiVirusRightImg = antiVirusRightImg;
    this.antiVirusRightImgLl = antiVirusRightImgLl;
    this.antiVirusTitle = antiVirusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntiVirusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiVirusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root, not parent. A parent such as a
    // RecyclerView still supplies LayoutParams.
    View root = inflater.inflate(R.layout.anti_virus_item, parent, false);
    // For adapter items this is normally false, because the RecyclerView adds the view itself. A
    // true value with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiVirusItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    // The lookups run in field order, and only the first missing view is named in the exception.
    missingId: {
      int id = R.id.anti_virus_right_desc;
      TextView antiVirusRightDesc = rootView.findViewById(id);
      if (antiVirusRightDesc == null) {
        missingId = "antiVirusRightDesc";
        break missingId;
      }

      id = R.id.anti_virus_right_img;
      ImageView antiVirusRightImg = rootView.findViewById(id);
      if (antiVirusRightImg == null) {
        missingId = "antiVirusRightImg";
        break missingId;
      }

      id = R.id.anti_virus_right_img_ll;
      LinearLayout antiVirusRightImgLl = rootView.findViewById(id);
      if (antiVirusRightImgLl == null) {
        missingId = "antiVirusRightImgLl";
        break missingId;
      }

      id = R.id.anti_virus_title;
      TextView antiVirusTitle = rootView.findViewById(id);
      if (antiVirusTitle == null) {
        missingId = "antiVirusTitle";
        break missingId;
      }

      return new AntiVirusItemBinding((ConstraintLayout) rootView, antiVirusRightDesc,
          antiVirusRightImg, antiVirusRightImgLl, antiVirusTitle);
    }
    // Reached only through a break, with the camel-case field name appended, e.g. "...ID:
    // antiVirusTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
