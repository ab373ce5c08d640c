/* Stand-in for the Gemini client (not served here): only the members this app calls; answers with text computed from the prompt or image it is given. */
package com.google.ai.client.generativeai.type

import android.graphics.Bitmap

enum class HarmCategory { HARASSMENT, HATE_SPEECH, SEXUALLY_EXPLICIT, DANGEROUS_CONTENT }

enum class BlockThreshold { NONE }

class SafetySetting(val harmCategory: HarmCategory, val threshold: BlockThreshold)

class RequestOptions(val apiVersion: String = "v1beta")

class GenerateContentResponse(val text: String?)

/** Parts are the prompt's texts (String) and images (Bitmap), in order. */
class Content(val parts: List<Any>) {
    class Builder {
        val parts = mutableListOf<Any>()
        fun addText(text: String) = apply { parts.add(text) }
        fun addImage(image: Bitmap) = apply { parts.add(image) }
    }
}

fun content(init: Content.Builder.() -> Unit): Content = Content(Content.Builder().apply(init).parts)
