/*
 * Exposes the four children of layout_ai_chat as typed fields: btnSend, chatTitle, etMessage and
 * rvChat, under a LinearLayout root. inflate builds the view tree and hands it to bind, while bind
 * can also wrap a root that the caller already has. bind resolves the four IDs one by one and
 * creates the binding only when all of them resolve. The first unresolved ID is reported in a
 * NullPointerException.
 */
package com.solteto.read.richtext.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solteto.read.richtext.reader.R;

public final class LayoutAiChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Private so that instances come only from bind, with every field holding a found view.
   */
  private LayoutAiChatBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSend,
      @NonNull TextView chatTitle, @NonNull EditText etMessage, @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.chatTitle = chatTitle;
    this.etMessage = etMessage;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // Only the first gap is reported. If btnSend and chatTitle exist but etMessage does not, the
    // exception names etMessage even when rvChat is missing too, because rvChat is never looked
    // up.
    missingId: {
      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chatTitle;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new LayoutAiChatBinding((LinearLayout) rootView, btnSend, chatTitle, etMessage,
          rvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
