/*
 * Binds the layout_tts_player views to typed fields: two ImageButtons, a ProgressBar and two
 * TextViews under a LinearLayout root. Callers reach bind through either inflate overload or call
 * it directly on an existing root. bind looks up the five child IDs in order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.solteto.read.richtext.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solteto.read.richtext.reader.R;

/**
 * All five child fields are final and non-null once built, so code holding a binding can update
 * the progress bar and texts without null checks.
 */
public final class LayoutTtsPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnTtsPlayPause;

  @NonNull
  public final ImageButton btnTtsStop;

  @NonNull
  public final ProgressBar ttsProgressBar;

  @NonNull
  public final TextView tvPlayerLanguage;

  @NonNull
  public final TextView tvPlayerTitle;

  /**
   * Private, so only bind creates instances, and it does so after every lookup has succeeded.
   */
  private LayoutTtsPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnTtsPlayPause, @NonNull ImageButton btnTtsStop,
      @NonNull ProgressBar ttsProgressBar, @NonNull TextView tvPlayerLanguage,
      @NonNull TextView tvPlayerTitle) {
    this.rootView = rootView;
    this.btnTtsPlayPause = btnTtsPlayPause;
    this.btnTtsStop = btnTtsStop;
    this.ttsProgressBar = ttsProgressBar;
    this.tvPlayerLanguage = tvPlayerLanguage;
    this.tvPlayerTitle = tvPlayerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTtsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTtsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent itself, so the returned view is the layout root;
    // attaching is done below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_tts_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTtsPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // For example, if btnTtsPlayPause and btnTtsStop are found but ttsProgressBar is not, the loop
    // leaves with id set to R.id.ttsProgressBar, and neither TextView is looked up.
    missingId: {
      id = R.id.btnTtsPlayPause;
      ImageButton btnTtsPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnTtsPlayPause == null) {
        break missingId;
      }

      id = R.id.btnTtsStop;
      ImageButton btnTtsStop = ViewBindings.findChildViewById(rootView, id);
      if (btnTtsStop == null) {
        break missingId;
      }

      id = R.id.ttsProgressBar;
      ProgressBar ttsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ttsProgressBar == null) {
        break missingId;
      }

      id = R.id.tvPlayerLanguage;
      TextView tvPlayerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerLanguage == null) {
        break missingId;
      }

      id = R.id.tvPlayerTitle;
      TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new LayoutTtsPlayerBinding((LinearLayout) rootView, btnTtsPlayPause, btnTtsStop,
          ttsProgressBar, tvPlayerLanguage, tvPlayerTitle);
    }
    // The integer ID is turned into its resource name so that the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
