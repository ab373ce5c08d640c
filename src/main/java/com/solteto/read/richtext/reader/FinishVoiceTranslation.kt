/*
 * Closes the progress dialog and speaks the translated text. If the translation is missing or
 * flagged as an error, it shows a toast and speaks the original text instead.
 */
package com.solteto.read.richtext.reader

import android.app.ProgressDialog
import android.widget.Toast

fun finishVoiceTranslation(progressDialog: ProgressDialog, translatedText: String?, viewer: RTF_File_Viewer, language: String, originalText: String) {
    progressDialog.dismiss()
    // A result that starts with "ERROR:" is treated as a failure, the same as null.
    if (translatedText != null && !translatedText.startsWith("ERROR:")) {
        viewer.setupTtsAndPlay(translatedText, language)
    } else {
        Toast.makeText(viewer, "Translation failed. Reading original text.", Toast.LENGTH_SHORT).show()
        viewer.setupTtsAndPlay(originalText, language)
    }
}
