/*
 * Calls translate on whatever dispatcher the caller runs on, then hands the result to
 * finishVoiceTranslation on the main thread. A null aiHelper gives a null response, which is still
 * passed on. If anything in the try throws, finishVoiceReading gets the original untranslated text
 * instead.
 */
package com.solteto.read.richtext.reader

import android.app.ProgressDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun translateForVoiceReader(
    viewer: RTF_File_Viewer,
    text: String,
    language: String,
    progressDialog: ProgressDialog
) {
    try {
        val response = viewer.aiHelper?.translate(text, language)

        withContext(Dispatchers.Main) {
            finishVoiceTranslation(
                progressDialog = progressDialog,
                translatedText = response,
                viewer = viewer,
                language = language,
                originalText = text
            )
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            finishVoiceReading(progressDialog, viewer, text, language)
        }
    }
}
