/*
 * Maps the fifteen Button children of layout_ai_options onto typed fields under a LinearLayout
 * root, so callers can attach listeners without their own lookups. Both inflate overloads end in
 * bind, and bind also accepts a root that is already inflated. bind looks up each button in a
 * fixed order and builds the object only after all fifteen are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing ID. The root is cast, so it
 * must be a LinearLayout.
 */
package com.solteto.read.richtext.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solteto.read.richtext.reader.R;

/**
 * Each field is typed Button, so a view found under a listed ID must be a Button or a subclass;
 * findChildViewById's generic result is checked at the assignment in bind, and a view of another
 * type throws ClassCastException there instead of yielding null.
 */
public final class LayoutAiOptionsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAiActionItems;

  @NonNull
  public final Button btnAiChat;

  @NonNull
  public final Button btnAiData;

  @NonNull
  public final Button btnAiDates;

  @NonNull
  public final Button btnAiExplain;

  @NonNull
  public final Button btnAiFlashcards;

  @NonNull
  public final Button btnAiKeyPoints;

  @NonNull
  public final Button btnAiNotes;

  @NonNull
  public final Button btnAiOcr;

  @NonNull
  public final Button btnAiQuiz;

  @NonNull
  public final Button btnAiRewrite;

  @NonNull
  public final Button btnAiSmartSearch;

  @NonNull
  public final Button btnAiSummary;

  @NonNull
  public final Button btnAiTranslate;

  @NonNull
  public final Button btnAiVoice;

  /**
   * Arguments are positional and follow the field order, so adding or removing a button means
   * changing the field, this parameter list, the assignments and the chain in bind together, in
   * the same order.
   */
  private LayoutAiOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAiActionItems,
      @NonNull Button btnAiChat, @NonNull Button btnAiData, @NonNull Button btnAiDates,
      @NonNull Button btnAiExplain, @NonNull Button btnAiFlashcards,
      @NonNull Button btnAiKeyPoints, @NonNull Button btnAiNotes, @NonNull Button btnAiOcr,
      @NonNull Button btnAiQuiz, @NonNull Button btnAiRewrite, @NonNull Button btnAiSmartSearch,
      @NonNull Button btnAiSummary, @NonNull Button btnAiTranslate, @NonNull Button btnAiVoice) {
    this.rootView = rootView;
    this.btnAiActionItems = btnAiActionItems;
    this.btnAiChat = btnAiChat;
    this.btnAiData = btnAiData;
    this.btnAiDates = btnAiDates;
    this.btnAiExplain = btnAiExplain;
    this.btnAiFlashcards = btnAiFlashcards;
    this.btnAiKeyPoints = btnAiKeyPoints;
    this.btnAiNotes = btnAiNotes;
    this.btnAiOcr = btnAiOcr;
    this.btnAiQuiz = btnAiQuiz;
    this.btnAiRewrite = btnAiRewrite;
    this.btnAiSmartSearch = btnAiSmartSearch;
    this.btnAiSummary = btnAiSummary;
    this.btnAiTranslate = btnAiTranslate;
    this.btnAiVoice = btnAiVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a detached root that the caller must place in a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent, if given, only
    // sets layout params, and a true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_ai_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // The fifteen lookups run in alphabetical order of field name. If btnAiActionItems through
    // btnAiExplain are found but btnAiFlashcards is not, id holds R.id.btnAiFlashcards at the
    // break and the remaining nine are skipped.
    missingId: {
      id = R.id.btnAiActionItems;
      Button btnAiActionItems = ViewBindings.findChildViewById(rootView, id);
      if (btnAiActionItems == null) {
        break missingId;
      }

      id = R.id.btnAiChat;
      Button btnAiChat = ViewBindings.findChildViewById(rootView, id);
      if (btnAiChat == null) {
        break missingId;
      }

      id = R.id.btnAiData;
      Button btnAiData = ViewBindings.findChildViewById(rootView, id);
      if (btnAiData == null) {
        break missingId;
      }

      id = R.id.btnAiDates;
      Button btnAiDates = ViewBindings.findChildViewById(rootView, id);
      if (btnAiDates == null) {
        break missingId;
      }

      id = R.id.btnAiExplain;
      Button btnAiExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnAiExplain == null) {
        break missingId;
      }

      id = R.id.btnAiFlashcards;
      Button btnAiFlashcards = ViewBindings.findChildViewById(rootView, id);
      if (btnAiFlashcards == null) {
        break missingId;
      }

      id = R.id.btnAiKeyPoints;
      Button btnAiKeyPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnAiKeyPoints == null) {
        break missingId;
      }

      id = R.id.btnAiNotes;
      Button btnAiNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnAiNotes == null) {
        break missingId;
      }

      id = R.id.btnAiOcr;
      Button btnAiOcr = ViewBindings.findChildViewById(rootView, id);
      if (btnAiOcr == null) {
        break missingId;
      }

      id = R.id.btnAiQuiz;
      Button btnAiQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnAiQuiz == null) {
        break missingId;
      }

      id = R.id.btnAiRewrite;
      Button btnAiRewrite = ViewBindings.findChildViewById(rootView, id);
      if (btnAiRewrite == null) {
        break missingId;
      }

      id = R.id.btnAiSmartSearch;
      Button btnAiSmartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAiSmartSearch == null) {
        break missingId;
      }

      id = R.id.btnAiSummary;
      Button btnAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnAiSummary == null) {
        break missingId;
      }

      id = R.id.btnAiTranslate;
      Button btnAiTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnAiTranslate == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the fourteen earlier buttons were all
      // found.
      id = R.id.btnAiVoice;
      Button btnAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnAiVoice == null) {
        break missingId;
      }

      // Construction is reached only when all fifteen lookups succeeded; the cast still throws
      // ClassCastException for a root that is not a LinearLayout.
      return new LayoutAiOptionsBinding((LinearLayout) rootView, btnAiActionItems, btnAiChat,
          btnAiData, btnAiDates, btnAiExplain, btnAiFlashcards, btnAiKeyPoints, btnAiNotes,
          btnAiOcr, btnAiQuiz, btnAiRewrite, btnAiSmartSearch, btnAiSummary, btnAiTranslate,
          btnAiVoice);
    }
    // getResourceName gives the full resource name for the failing integer ID, so the message
    // points at the layout entry that needs the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
