/*
 * Hides the progress bar and shows a short toast saying the image could not be processed.
 */
package com.solteto.read.richtext.reader

import android.view.View
import android.widget.Toast

fun RTF_File_Viewer.showOcrError() {
    binding.progressBar.visibility = View.GONE
    Toast.makeText(this, "Error processing image", Toast.LENGTH_SHORT).show()
}
