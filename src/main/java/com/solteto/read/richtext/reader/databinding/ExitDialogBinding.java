/*
 * Binds the views of the exit_dialog layout to typed fields so callers can reach each child
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up twelve child IDs in a fixed order. It builds the object only when every one is found,
 * and otherwise throws a NullPointerException naming the first absent ID. The root must be a
 * RelativeLayout, since bind casts it to one.
 */
package com.solteto.read.richtext.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solteto.read.richtext.reader.R;

/**
 * Every public field is final and is set from a view that bind found, so a binding holds the same
 * twelve views for its whole life.
 */
public final class ExitDialogBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which keeps the RelativeLayout type instead
   * of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final CardView cardads;

  @NonNull
  public final FrameLayout frameNativeAd;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtLikeNo;

  @NonNull
  public final TextView txtLikeYes;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtQq;

  @NonNull
  public final TextView txtYes;

  /**
   * Only bind calls this constructor, so no instance can exist with an unchecked child.
   */
  private ExitDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnExit,
      @NonNull CardView cardads, @NonNull FrameLayout frameNativeAd, @NonNull LinearLayout llLike,
      @NonNull RelativeLayout rlButton, @NonNull TextView txtLike, @NonNull TextView txtLikeNo,
      @NonNull TextView txtLikeYes, @NonNull TextView txtNote, @NonNull TextView txtPro,
      @NonNull TextView txtQq, @NonNull TextView txtYes) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.cardads = cardads;
    this.frameNativeAd = frameNativeAd;
    this.llLike = llLike;
    this.rlButton = rlButton;
    this.txtLike = txtLike;
    this.txtLikeNo = txtLikeNo;
    this.txtLikeYes = txtLikeYes;
    this.txtNote = txtNote;
    this.txtPro = txtPro;
    this.txtQq = txtQq;
    this.txtYes = txtYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and the caller
    // has to add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the call
    // returns the inflated root rather than the parent, which is what bind needs; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    // A true attachToParent requires a non-null parent, because a null one fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing ID in id. For example, if
    // btnExit is found but cardads is not, id is R.id.cardads when control reaches the throw, and
    // the later ten IDs are never checked.
    missingId: {
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cardads;
      CardView cardads = ViewBindings.findChildViewById(rootView, id);
      if (cardads == null) {
        break missingId;
      }

      id = R.id.frame_nativeAd;
      FrameLayout frameNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (frameNativeAd == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.rlButton;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.txt_like;
      TextView txtLike = ViewBindings.findChildViewById(rootView, id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txt_like_no;
      TextView txtLikeNo = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeNo == null) {
        break missingId;
      }

      id = R.id.txt_like_yes;
      TextView txtLikeYes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeYes == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_pro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txt_qq;
      TextView txtQq = ViewBindings.findChildViewById(rootView, id);
      if (txtQq == null) {
        break missingId;
      }

      id = R.id.txt_yes;
      TextView txtYes = ViewBindings.findChildViewById(rootView, id);
      if (txtYes == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root of another type, even if all
      // twelve children were found.
      return new ExitDialogBinding((RelativeLayout) rootView, btnExit, cardads, frameNativeAd,
          llLike, rlButton, txtLike, txtLikeNo, txtLikeYes, txtNote, txtPro, txtQq, txtYes);
    }
    // getResourceName turns the integer ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
