/*
 * Asks the viewer's AI helper for a reply, sending the earlier messages as history, then switches
 * to the main dispatcher so showChatReply can update the list.
 */
package com.solteto.read.richtext.reader

import androidx.recyclerview.widget.RecyclerView
import com.solteto.read.richtext.reader.All_Adapters.ChatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestChatReply(
    viewer: RTF_File_Viewer,
    docText: String,
    userMsg: String,
    messages: MutableList<Pair<String, Boolean>>,
    adapter: ChatAdapter,
    rvChat: RecyclerView
) {
    // Yields null when aiHelper is null. The messages before userMsg go along as the conversation.
    val history = messages.take(messages.lastIndexOf(userMsg to true))
        .map { (if (it.second) "User" else "AI") to it.first }
    // For messages [hi/user, hello/AI, q/user] and userMsg q, the history is [User to hi, AI to
    // hello]. userMsg must already be in messages, because take(-1) throws.
    val aiResponse = viewer.aiHelper?.chat(docText, history, userMsg)

    withContext(Dispatchers.Main) {
        showChatReply(messages, adapter, rvChat, aiResponse)
    }
}
