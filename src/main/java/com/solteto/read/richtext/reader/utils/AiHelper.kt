/*
 * Wraps one Gemini GenerativeModel and turns each document task into a single prompt. Every public
 * method except ocr builds a prompt string and sends it through generate, so they all share its
 * error handling. ocr sends the bitmap with a fixed instruction as multimodal content and repeats
 * that handling itself. Failures reach callers only as returned text, because handleError logs
 * each exception and converts it into a string.
 */
package com.solteto.read.richtext.reader.utils

import android.graphics.Bitmap
import android.util.Log

import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.BlockThreshold
import com.google.ai.client.generativeai.type.HarmCategory
import com.google.ai.client.generativeai.type.RequestOptions
import com.google.ai.client.generativeai.type.SafetySetting
import com.google.ai.client.generativeai.type.content

import kotlin.coroutines.cancellation.CancellationException

/**
 * Each call returns the model text, null when the response has no text, or a string starting with
 * "ERROR: " when the request threw. A cancelled caller's cancellation is passed on.
 */
class AiHelper(apiKey: String) {

    private val config = RequestOptions(
        apiVersion = "v1"
    )

    /**
     * All four harm categories are set to BlockThreshold.NONE, which asks the service not to block
     * responses for them.
     */
    private val model = GenerativeModel(
        modelName = "gemini-2.5-flash",
        apiKey = apiKey,
        safetySettings = listOf(
            SafetySetting(HarmCategory.HARASSMENT, BlockThreshold.NONE),
            SafetySetting(HarmCategory.HATE_SPEECH, BlockThreshold.NONE),
            SafetySetting(HarmCategory.SEXUALLY_EXPLICIT, BlockThreshold.NONE),
            SafetySetting(HarmCategory.DANGEROUS_CONTENT, BlockThreshold.NONE)
        ),
        requestOptions = config
    )

    private suspend fun generate(prompt: String): String? {
        return try {
            model.generateContent(prompt).text
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Logs the error and returns it as the result text
            handleError("AI", e)
        }
    }

    suspend fun ocr(bitmap: Bitmap): String? {
        return try {
            val inputContent = content { addImage(bitmap); addText("Extract all text from this image.") }
            model.generateContent(inputContent).text
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleError("OCR", e)
        }
    }

    suspend fun getSummary(text: String, targetLanguage: String = ""): String? {
        // The empty default leaves the language out. For example, "French" gives "Summarize this
        // document in French:" followed by a blank line and the text.
        val prompt = if (targetLanguage.isNotEmpty()) {
            "Summarize this document in $targetLanguage:\n\n$text"
        } else {
            "Summarize this document:\n\n$text"
        }
        return generate(prompt)
    }

    /** history is the conversation before message, as (role, text) pairs, oldest first. */
    suspend fun chat(text: String, history: List<Pair<String, String>>, message: String): String? {
        // Each pair becomes one "role: text" line, so [("User","Hi"),("AI","Hello")] gives "User:
        // Hi\nAI: Hello\n". An empty history gives "", and "User Question" then directly follows
        // the blank line.
        val conversation = history.joinToString("") { "${it.first}: ${it.second}\n" }
        return generate("Context from document: $text\n\n${conversation}User Question: $message")
    }

    suspend fun translate(text: String, targetLanguage: String): String? =
        generate("Translate the following text to $targetLanguage:\n\n$text")

    /**
     * If no language is passed, the text is rewritten in English.
     */
    suspend fun rewrite(text: String, targetLanguage: String = "English"): String? =
        generate("Rewrite the following text in $targetLanguage:\n\n$text")

    suspend fun explain(text: String): String? =
        generate("Explain simply:\n\n$text")

    suspend fun generateQuiz(text: String): String? =
        generate("Generate a quiz from this:\n\n$text")

    suspend fun getKeyPoints(text: String): String? =
        generate("Key points of:\n\n$text")

    suspend fun generateNotes(text: String): String? =
        generate("Detailed notes for:\n\n$text")

    suspend fun getActionItems(text: String): String? =
        generate("Action items from:\n\n$text")

    suspend fun generateFlashcards(text: String): String? =
        generate("Flashcards for:\n\n$text")

    suspend fun getImportantDates(text: String): String? =
        generate("Extract dates from:\n\n$text")

    suspend fun explainData(text: String): String? =
        generate("Explain data/tables in:\n\n$text")

    suspend fun smartSearch(text: String, query: String): String? =
        generate("Find '$query' in: $text")

    private fun handleError(tag: String, e: Exception): String {
        // A null localizedMessage becomes "Unknown Error", so this never returns null.
        val errorMsg = e.localizedMessage ?: "Unknown Error"
        Log.e("AiHelper", "$tag Error: $errorMsg")
        return "ERROR: $errorMsg"
    }
}
