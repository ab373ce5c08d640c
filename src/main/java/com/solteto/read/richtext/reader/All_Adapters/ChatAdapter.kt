/*
 * Shows a chat transcript in a RecyclerView with two row layouts. getItemViewType turns each
 * pair's Boolean into a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder writes the pair's text into tvMessage, which both layouts must contain.
 */
package com.solteto.read.richtext.reader.All_Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solteto.read.richtext.reader.R

class ChatAdapter(
    private val messages: List<Pair<String, Boolean>>  // text, isUser
) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // For example, ("Hi", true) gives type 1, so item_chat_user is inflated for that row.
        return if (messages[position].second) 1 else 0  // 1 = user, 0 = AI
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val layoutId = if (viewType == 1) R.layout.item_chat_user else R.layout.item_chat_ai
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ChatViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.tvMessage.text = messages[position].first
    }

    override fun getItemCount() = messages.size

    class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvMessage: TextView = view.findViewById(R.id.tvMessage)
    }
}
