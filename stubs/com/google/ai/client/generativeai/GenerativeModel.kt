/* Stand-in for the Gemini client (not served here): only the members this app calls; answers with text computed from the prompt or image it is given. */
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.RequestOptions
import com.google.ai.client.generativeai.type.SafetySetting
import com.google.ai.client.generativeai.type.content

class GenerativeModel(
    val modelName: String,
    val apiKey: String,
    val safetySettings: List<SafetySetting>? = null,
    val requestOptions: RequestOptions = RequestOptions()
) {
    suspend fun generateContent(prompt: String): GenerateContentResponse = generateContent(content { addText(prompt) })

    /** Refuses a blank key, as the service does; else names the request, counts its words and quotes its start. */
    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse {
        if (apiKey.isBlank()) throw IllegalArgumentException("API key not valid. Please pass a valid API key.")
        val parts = prompt.flatMap { it.parts }
        val images = parts.filterIsInstance<android.graphics.Bitmap>().map { "an image of ${it.width}x${it.height} pixels" }
        val text = parts.filterIsInstance<String>().joinToString("\n")
        val request = text.lineSequence().first()
        val body = text.substringAfter("\n", "").trim()
        val words = body.split(Regex("\\s+")).count { it.isNotEmpty() }
        val about = (images + (if (body.isEmpty()) emptyList() else listOf("$words words: ${body.take(200)}"))).joinToString("; ")
        return GenerateContentResponse("[$modelName stand-in] $request\n\n$about".trim())
    }
}
