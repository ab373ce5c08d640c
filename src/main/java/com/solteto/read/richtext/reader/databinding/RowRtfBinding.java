/*
 * Gives typed access to the views of the row_rtf layout: two ImageViews, three TextViews and
 * llRoot, under a LinearLayout root. llRoot is the root view itself rather than a child found by
 * lookup. Both inflate overloads lead into bind, which checks the five looked-up children in
 * order. It returns a binding only when all of them exist and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.solteto.read.richtext.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solteto.read.richtext.reader.R;

/**
 * Every field is final and non-null after bind, so row code can set the icon, texts and menu
 * button directly.
 */
public final class RowRtfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Holds the same object as rootView, so llRoot and getRoot() return one view, not two.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView optionMenuBtn;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSize;

  /**
   * Private, so bind is the only caller, and it passes the root twice: once as rootView and once
   * as llRoot.
   */
  private RowRtfBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llRoot, @NonNull ImageView optionMenuBtn, @NonNull TextView txtDate,
      @NonNull TextView txtName, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llRoot = llRoot;
    this.optionMenuBtn = optionMenuBtn;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRtfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRtfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.row_rtf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRtfBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // The chain stops at the first null lookup, so if img_icon is missing, id still holds
    // R.id.img_icon and none of the text views is checked.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root is taken as llRoot instead of being looked up, since findChildViewById searches
      // only beneath rootView. This cast runs right after img_icon is found, so a root that is not
      // a LinearLayout throws ClassCastException before any later child is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.optionMenuBtn;
      ImageView optionMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionMenuBtn == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView and llRoot are passed as the same
      // LinearLayout.
      return new RowRtfBinding((LinearLayout) rootView, imgIcon, llRoot, optionMenuBtn, txtDate,
          txtName, txtSize);
    }
    // Converts the failing integer ID into its resource name so the exception shows which row_rtf
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
