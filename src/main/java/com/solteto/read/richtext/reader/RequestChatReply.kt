package com.solteto.read.richtext.reader

import androidx.recyclerview.widget.RecyclerView
import com.solteto.read.richtext.reader.All_Adapters.ChatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RequestChatReply(
    viewer: RTF_File_Viewer,
    docText: String,
    userMsg: String,
    messages: MutableList<Pair<String, Boolean>>,
    adapter: ChatAdapter,
    rvChat: RecyclerView
) {
    // Yields null when aiHelper is null. The second argument is always an empty list, whatever
    // messages holds.
    val aiResponse = viewer.aiHelper?.chat(docText, emptyList(), userMsg)

    // Adapter and RecyclerView updates must run on the main thread.
    withContext(Dispatchers.Main) {
        ShowChatReply(messages, adapter, rvChat, aiResponse)
    }
}
