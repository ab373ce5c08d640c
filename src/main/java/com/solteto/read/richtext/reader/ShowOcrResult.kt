/*
 * Hides the progress bar, then shows the OCR text in the AI result dialog, or a failure toast when
 * the result is null.
 */
package com.solteto.read.richtext.reader

import android.view.View
import android.widget.Toast

fun RTF_File_Viewer.showOcrResult(result: String?) {
    binding.progressBar.visibility = View.GONE
    if (result != null) {
        showAiResultDialog("OCR Result", result)
    } else {
        Toast.makeText(this, "OCR Failed", Toast.LENGTH_SHORT).show()
    }
}
