/*
 * Maps an action keyword to one aiHelper call and awaits its text. It then switches to the main
 * dispatcher to close the progress dialog and show either a titled result dialog or a toast. The
 * AI call runs on whatever dispatcher the caller uses; only the UI work is wrapped in
 * Dispatchers.Main. Every path, including a thrown exception, dismisses the dialog.
 */
package com.solteto.read.richtext.reader

import android.app.ProgressDialog
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the chosen AI action, then shows the result or the error on the main thread.
 */
internal suspend fun RTF_File_Viewer.runAiAction(
    progressDialog: ProgressDialog,
    action: String,
    text: String,
    extraParam: String
) {
    try {
        // A null aiHelper and an unrecognised action both give null, which ends in the
        // empty-result toast below.
        val result = when (action) {
            "summary" -> aiHelper?.getSummary(text, extraParam)
            "explain" -> aiHelper?.explain(text)
            "translate" -> aiHelper?.translate(text, extraParam)
            "flashcards" -> aiHelper?.generateFlashcards(text)
            "quiz" -> aiHelper?.generateQuiz(text)
            "key_points" -> aiHelper?.getKeyPoints(text)
            "dates" -> aiHelper?.getImportantDates(text)
            "rewrite" -> aiHelper?.rewrite(text, extraParam)
            "notes" -> aiHelper?.generateNotes(text)
            "action_items" -> aiHelper?.getActionItems(text)
            "explain_data" -> aiHelper?.explainData(text)
            else -> null
        }
        withContext(Dispatchers.Main) {
            progressDialog.dismiss()
            if (result != null) {
                // A result starting with this prefix is treated as a failure message and shown
                // whole in a toast, not as content.
                if (result.startsWith("ERROR:")) {
                    Toast.makeText(this@runAiAction, result, Toast.LENGTH_LONG).show()
                } else {
                    // Other actions take their title from the keyword, so "key_points" becomes
                    // "Key points".
                    val title = when (action) {
                        "summary" -> if (extraParam.isNotEmpty()) "Summary ($extraParam)" else "Summary"
                        "translate" -> "Translated ($extraParam)"
                        "rewrite" -> "Rewritten ($extraParam)"
                        else -> action.replace("_", " ").replaceFirstChar { it.uppercase() }
                    }
                    showAiResultDialog(title, result)
                }
            } else {
                Toast.makeText(this@runAiAction, "AI returned empty result. Check Internet or VPN.", Toast.LENGTH_LONG).show()
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            progressDialog.dismiss()
            Log.e("RTF_Viewer", "AI Error", e)
            Toast.makeText(this@runAiAction, "AI Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
        }
    }
}
