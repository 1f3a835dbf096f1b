package com.obsavex.clear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavex.clear.R;

/**
 * A view binding for the {@code dialog_activity} layout
 * file,
 * this class makes it easy and type-safe to access views that are inside that
 * file.
 *
 * @see DialogActivityBinding#inflate
 */
public final class DialogActivityBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind. Any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding reference to the {@code clear_space} Space instance of the
   * correspondent
   * file
   */
  @NonNull
  public final Space clearSpace;

  /**
   * A view binding reference to the {@code dialog_cancel} TextView instance of
   * the
   * correspondent file
   */
  @NonNull
  public final TextView dialogCancel;

  /**
   * A view binding reference to the {@code dialog_content} LinearLayout instance
   * of the
   * correspondent file
   */
  @NonNull
  public final LinearLayout dialogContent;

  /**
   * A view binding reference to the {@code dialog_desc1} TextView instance of the
   * correspondent
   * file
   */
  @NonNull
  public final TextView dialogDesc1;

  /**
   * A view binding reference to the {@code dialog_desc2} TextView instance of the
   * correspondent
   * file
   */
  @NonNull
  public final TextView dialogDesc2;

  /**
   * A view binding reference to the {@code dialog_desc3} TextView instance of the
   * correspondent
   * file
   */
  @NonNull
  public final TextView dialogDesc3;

  /**
   * A view binding reference to the {@code dialog_desc4} TextView instance of the
   * correspondent
   * file
   */
  @NonNull
  public final TextView dialogDesc4;

  /**
   * A view binding reference to the {@code dialog_title} TextView instance of the
   * correspondent
   * file
   */
  @NonNull
  public final TextView dialogTitle;

  /**
   * A view binding reference to the {@code dialog_top} LinearLayout instance of
   * the
   * correspondent file
   */
  @NonNull
  public final LinearLayout dialogTop;

  /**
   * A view binding reference to the {@code dialog_use} TextView instance of the
   * correspondent file
   */
  @NonNull
  public final TextView dialogUse;

  /**
   * Private; only bind constructs this, after all ten lookups have succeeded.
   */
  private DialogActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Space clearSpace,
      @NonNull TextView dialogCancel, @NonNull LinearLayout dialogContent,
      @NonNull TextView dialogDesc1, @NonNull TextView dialogDesc2, @NonNull TextView dialogDesc3,
      @NonNull TextView dialogDesc4, @NonNull TextView dialogTitle, @NonNull LinearLayout dialogTop,
      @NonNull TextView dialogUse) {
    this.rootView = rootView;
    this.clearSpace = clearSpace;
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogDesc1 = dialogDesc1;
    this.dialogDesc2 = dialogDesc2;
    this.dialogDesc3 = dialogDesc3;
    this.dialogDesc4 = dialogDesc4;
    this.dialogTitle = dialogTitle;
    this.dialogTop = dialogTop;
    this.dialogUse = dialogUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied; the caller must set
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // needs. Attaching with true would return parent instead.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    // The lookups run in field order and stop at the first missing view. When dialogDesc2 and
    // dialogTitle are both absent, only dialogDesc2 is reported.
    missingId: {
      int id = R.id.clear_space;
      // findViewById is generic; a view under clear_space that is not a Space throws
      // ClassCastException at this assignment.
      Space clearSpace = rootView.findViewById(id);
      if (clearSpace == null) {
        missingId = "clearSpace";
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        missingId = "dialogCancel";
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        missingId = "dialogContent";
        break missingId;
      }

      // The four description views are independent lookups. Each must exist, even if a dialog
      // shows fewer of them.
      id = R.id.dialog_desc1;
      TextView dialogDesc1 = rootView.findViewById(id);
      if (dialogDesc1 == null) {
        missingId = "dialogDesc1";
        break missingId;
      }

      id = R.id.dialog_desc2;
      TextView dialogDesc2 = rootView.findViewById(id);
      if (dialogDesc2 == null) {
        missingId = "dialogDesc2";
        break missingId;
      }

      id = R.id.dialog_desc3;
      TextView dialogDesc3 = rootView.findViewById(id);
      if (dialogDesc3 == null) {
        missingId = "dialogDesc3";
        break missingId;
      }

      id = R.id.dialog_desc4;
      TextView dialogDesc4 = rootView.findViewById(id);
      if (dialogDesc4 == null) {
        missingId = "dialogDesc4";
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        missingId = "dialogTitle";
        break missingId;
      }

      id = R.id.dialog_top;
      LinearLayout dialogTop = rootView.findViewById(id);
      if (dialogTop == null) {
        missingId = "dialogTop";
        break missingId;
      }

      id = R.id.dialog_use;
      TextView dialogUse = rootView.findViewById(id);
      if (dialogUse == null) {
        missingId = "dialogUse";
        break missingId;
      }

      return new DialogActivityBinding((ConstraintLayout) rootView, clearSpace, dialogCancel,
          dialogContent, dialogDesc1, dialogDesc2, dialogDesc3, dialogDesc4, dialogTitle, dialogTop,
          dialogUse);
    }
    // Reached only through a break. The message carries the field name, e.g. "...ID: dialogUse".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
