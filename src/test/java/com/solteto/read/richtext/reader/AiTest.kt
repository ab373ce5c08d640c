/*
 * Drives every AI action of the document viewer through its own buttons and dialogs under
 * Robolectric, and checks the dialogs, toasts, clipboard, speech engine and progress views they
 * leave behind. Each test opens the viewer on a small RTF file, taps the AI button and then a
 * button in the options dialog, and picks a language where one is asked. It then waits for the
 * result dialog, because the actions finish on IO coroutines. The helpers always read the latest
 * alert dialog, so each step needs the dialog it works on to be the newest one shown.
 */
package com.solteto.read.richtext.reader

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.solteto.read.richtext.reader.All_Adapters.ChatAdapter
import com.solteto.read.richtext.reader.utils.AiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AiTest {
    /**
     * Lazy, so the file is written only when a test first uses it, inside the running Robolectric
     * environment whose storage directory it needs.
     */
    private val file by lazy { rtfFile("Plan.rtf", "{\\rtf1 Launch on {\\b 5 May}.\\par Ship it.}") }

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * The button is looked up in the latest alert dialog, so the options dialog opened by the
     * first click has to be that dialog.
     */
    private fun RTF_File_Viewer.tap(button: Int) {
        binding.imgAi.performClick()
        latestDialog().findViewById<View>(button).performClick()
    }

    /**
     * The item index is the name's position in the viewer's languages keys, so the list shown has
     * to keep the keys in the same order.
     */
    private fun chooseLanguage(name: String) =
        shadowOf(latestDialog()).clickOnItem(RTF_File_Viewer.languages.keys.indexOf(name))

    private fun resultText(title: String): String {
        // The title is compared rather than just waiting for a dialog, since the progress dialog
        // and earlier results are alert dialogs too.
        waitFor { latestDialog()?.let { shadowOf(it).title?.toString() } == title }
        return shadowOf(latestDialog()).message.toString()
    }

    private fun waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun `each action runs on the document text and shows its titled result, which copies`() {
        val viewer = openViewer(file.path)
        // Each triple holds the button, the language to pick (null where none is asked) and the
        // title the result dialog should get; language actions add the language in brackets.
        val actions = listOf(
            Triple(R.id.btnAiExplain, null, "Explain"), Triple(R.id.btnAiFlashcards, null, "Flashcards"),
            Triple(R.id.btnAiQuiz, null, "Quiz"), Triple(R.id.btnAiKeyPoints, null, "Key points"),
            Triple(R.id.btnAiDates, null, "Dates"), Triple(R.id.btnAiNotes, null, "Notes"),
            Triple(R.id.btnAiActionItems, null, "Action items"), Triple(R.id.btnAiData, null, "Explain data"),
            Triple(R.id.btnAiSummary, "French", "Summary (French)"),
            Triple(R.id.btnAiTranslate, "German", "Translated (German)"),
            Triple(R.id.btnAiRewrite, "Spanish", "Rewritten (Spanish)")
        )
        for ((button, language, title) in actions) {
            viewer.tap(button)
            if (language != null) chooseLanguage(language)
            val result = resultText(title)
            // Every result is expected to hold the parsed document text, with the bold group
            // flattened and the paragraph mark turned into a newline.
            assertTrue(result, result.contains("Launch on 5 May.\nShip it."))
            if (language != null) assertTrue(result, result.contains(language))
        }
        // Only the last result, the Spanish rewrite, is still the latest dialog here; its positive
        // button copies its message and shows a toast.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(shadowOf(latestDialog()).message, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `an ERROR reply and a null reply give toasts instead of a result`() {
        val viewer = openViewer(file.path)
        // A helper whose reply is an ERROR line is expected to show that line as a toast and open
        // no result.
        viewer.aiHelper = AiHelper("")
        viewer.tap(R.id.btnAiExplain)
        waitForToast("ERROR: API key not valid. Please pass a valid API key.")
        // With no helper the reply is null, which gives the empty-result toast.
        viewer.aiHelper = null
        viewer.tap(R.id.btnAiQuiz)
        waitForToast("AI returned empty result. Check Internet or VPN.")
        // The progress dialog is still the latest dialog and has been dismissed, so neither
        // failure opened a result dialog.
        assertTrue(latestDialog() is ProgressDialog && !latestDialog().isShowing)
    }

    @Test
    fun `a summary without a language is titled Summary, and an empty document is refused`() {
        val viewer = openViewer(file.path)
        val progress = ProgressDialog(viewer)
        // runAiAction is called directly on an IO coroutine with an empty language, which is
        // expected to leave the title without brackets.
        viewer.lifecycleScope.launch(Dispatchers.IO) { viewer.runAiAction(progress, "summary", viewer.documentText, "") }
        assertTrue(resultText("Summary").contains("Summarize this document:"))
        // The toast is checked without waiting, so an empty document is refused on the tap itself.
        openViewer(rtfFile("Empty.rtf", "{\\rtf1 }").path).tap(R.id.btnAiExplain)
        assertEquals(app.getString(R.string.error_extract_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `chat ignores an empty message, sends one and appends the reply`() {
        val viewer = openViewer(file.path)
        viewer.tap(R.id.btnAiChat)
        val chat = latestDialog()
        val messages = chat.findViewById<RecyclerView>(R.id.rvChat).adapter!!
        // Sending with an empty field adds no message.
        chat.findViewById<View>(R.id.btnSend).performClick()
        assertEquals(0, messages.itemCount)
        val field = chat.findViewById<EditText>(R.id.etMessage)
        field.setText("When is the launch?")
        chat.findViewById<View>(R.id.btnSend).performClick()
        // The field is cleared as soon as a message is sent.
        assertEquals("", field.text.toString())
        waitFor { messages.itemCount == 2 }
        // The user's message comes first with view type 1, then the reply with view type 0.
        assertEquals(listOf(1, 0), (0..1).map { messages.getItemViewType(it) })
        // A follow-up is asked with the conversation so far.
        field.setText("And then?")
        chat.findViewById<View>(R.id.btnSend).performClick()
        waitFor { messages.itemCount == 4 }
        // A holder of the reply type is created and bound to item 3, the second reply, so its text
        // can be read.
        val reply = (messages as ChatAdapter).onCreateViewHolder(chat.findViewById(R.id.rvChat), 0)
        messages.onBindViewHolder(reply, 3)
        assertTrue(reply.tvMessage.text.toString(), reply.tvMessage.text.contains("When is the launch?"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `OCR reads a picked image, and a file that is no image gives the error`() {
        val viewer = openViewer(file.path)
        val image = File(app.cacheDir, "page.png")
        // A 4 by 3 PNG; native graphics mode lets it be encoded and decoded for real.
        image.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The RTF file comes second and cannot be decoded as an image, so the loop ends in the
        // error toast and a hidden progress bar.
        for (picked in listOf(image, file)) {
            viewer.tap(R.id.btnAiOcr)
            // The OCR button starts a GET_CONTENT pick, which is answered with the chosen file's
            // URI.
            val pick = shadowOf(viewer).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            shadowOf(viewer).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            // The progress bar shows as soon as the pick returns, before the work ends.
            assertEquals(View.VISIBLE, viewer.binding.progressBar.visibility)
            if (picked == image) assertTrue(resultText("OCR Result").contains("an image of 4x3 pixels"))
        }
        waitForToast("Error processing image")
        assertEquals(View.GONE, viewer.binding.progressBar.visibility)
    }

    @Test
    fun `smart search sends a query but not an empty one`() {
        val viewer = openViewer(file.path)
        for (query in listOf("", "May")) {
            viewer.tap(R.id.btnAiSmartSearch)
            (shadowOf(latestDialog()).view as EditText).setText(query)
            // An empty query is expected to leave the input dialog as the latest dialog, with no
            // search sent.
            latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The sleep gives the IO coroutine time to run before the looper is idled and the
            // dialog checked.
            Thread.sleep(200)
            idle()
            if (query.isEmpty()) assertEquals("Smart search", shadowOf(latestDialog()).title)
        }
        assertTrue(resultText("Search Result").contains("Find 'May' in:"))
        assertEquals(View.GONE, viewer.binding.progressBar.visibility)
    }

    private fun voiceReader(viewer: RTF_File_Viewer, language: String): ShadowTextToSpeech {
        viewer.tap(R.id.btnAiVoice)
        chooseLanguage(language)
        // The speech engine is created only after the language pick, so the test waits for its
        // instance.
        waitFor { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The device's speech engine reports itself ready.
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        return speech
    }

    @Test
    fun `the voice reader speaks the translation with a player that pauses, plays and stops`() {
        val viewer = openViewer(file.path)
        val speech = voiceReader(viewer, "French")
        // What is spoken is the translation reply, not the raw document text.
        assertTrue(speech.lastSpokenText.contains("Translate the following text to French:"))
        val root = viewer.binding.root
        assertEquals("Plan.rtf", root.findViewById<TextView>(R.id.tvPlayerTitle).text)
        assertEquals("French", root.findViewById<TextView>(R.id.tvPlayerLanguage).text)
        // The first tap stops the speech as a pause; the second speaks the text again.
        root.findViewById<View>(R.id.btnTtsPlayPause).performClick()
        assertTrue(speech.isStopped)
        speech.clearLastSpokenText()
        root.findViewById<View>(R.id.btnTtsPlayPause).performClick()
        assertTrue(speech.lastSpokenText.contains("French"))
        // Stop shuts the engine down and removes the player, so its title view is gone.
        root.findViewById<View>(R.id.btnTtsStop).performClick()
        assertTrue(speech.isShutdown)
        assertNull(root.findViewById(R.id.tvPlayerTitle))
    }

    @Test
    fun `a failed voice translation reads the original text`() {
        val viewer = openViewer(file.path)
        viewer.aiHelper = AiHelper("")
        // With the translation failing, the original document text is spoken and a toast says so.
        assertEquals(viewer.documentText, voiceReader(viewer, "Urdu").lastSpokenText)
        assertEquals("Translation failed. Reading original text.", ShadowToast.getTextOfLatestToast())
    }
}
