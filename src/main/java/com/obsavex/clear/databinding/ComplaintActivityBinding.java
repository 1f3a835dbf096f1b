/*
 * Binds the complaint screen layout, whose root is a LinearLayout, to typed fields for its button
 * text, its RecyclerView and its included toolbar. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance holds all four views non-null. The
 * toolbar part is handed to NewToolbarBinding.bind, which runs its own lookups inside the included
 * layout.
 */
package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding class for the layout file {@code complaint_activity.xml}.
 */
public final class ComplaintActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView complaintBtn;

  @NonNull
  public final RecyclerView complaintRecyclerview;

  /**
   * The included new_toolbar, bound through NewToolbarBinding.bind().
   */
  @NonNull
  public final NewToolbarBinding complaintToolbar;

  private ComplaintActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView complaintBtn,
      @NonNull RecyclerView complaintRecyclerview, @NonNull NewToolbarBinding complaintToolbar) {
    this.rootView = rootView;
    this.complaintBtn = complaintBtn;
    this.complaintRecyclerview = complaintRecyclerview;
    this.complaintToolbar = complaintToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets both cases bind the same root. A non-null parent still
    // supplies layout params for the root, while a null parent leaves the root's layout attributes
    // unused. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.complaint_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "complaintBtn";
      TextView complaintBtn = rootView.findViewById(R.id.complaint_btn);
      if (complaintBtn == null) {
        break missingId;
      }

      missingId = "complaintRecyclerview";
      RecyclerView complaintRecyclerview = rootView.findViewById(R.id.complaint_recyclerview);
      if (complaintRecyclerview == null) {
        break missingId;
      }

      missingId = "complaintToolbar";
      View complaintToolbar = rootView.findViewById(R.id.complaint_toolbar);
      if (complaintToolbar == null) {
        break missingId;
      }
      // The include's root must be a FrameLayout holding title and toolbar, or this call throws in
      // turn.
      NewToolbarBinding binding_complaintToolbar = NewToolbarBinding.bind(complaintToolbar);

      return new ComplaintActivityBinding((LinearLayout) rootView, complaintBtn,
          complaintRecyclerview, binding_complaintToolbar);
    }
    // Example: with no complaint_recyclerview in the layout, the message ends in
    // complaintRecyclerview, the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
