/*
 * Closes the progress dialog, then hands the text and language to the viewer for speech playback.
 */
package com.solteto.read.richtext.reader

import android.app.ProgressDialog

fun finishVoiceReading(progressDialog: ProgressDialog, viewer: RTF_File_Viewer, text: String, language: String) {
    progressDialog.dismiss()
    viewer.setupTtsAndPlay(text, language)
}
