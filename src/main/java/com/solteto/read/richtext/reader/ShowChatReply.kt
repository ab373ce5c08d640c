/*
 * Appends a non-null reply as a non-user message, tells the adapter about the new last row and
 * scrolls to it. A null reply changes nothing.
 */
package com.solteto.read.richtext.reader

import androidx.recyclerview.widget.RecyclerView
import com.solteto.read.richtext.reader.All_Adapters.ChatAdapter

fun showChatReply(messages: MutableList<Pair<String, Boolean>>, adapter: ChatAdapter, rvChat: RecyclerView, aiResponse: String?) {
    if (aiResponse != null) {
        messages.add(aiResponse to false)
        adapter.notifyItemInserted(messages.size - 1)
        rvChat.scrollToPosition(messages.size - 1)
    }
}
