/*
 * Runs the whole app as a user would, to look at its screens rather than check them: nothing here
 * asserts a result. Files are copied from the named folder onto the emulated storage, and each
 * screen is reached by building the activity from the intent the previous one started. wait mixes
 * the virtual main-looper clock with real sleep so the app's background coroutines get time, and
 * until polls for a result without ever failing. Each save numbers its PNG through shots, so the
 * files sort in the order the screens were reached.
 */
package com.solteto.read.richtext.reader

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.time.Duration

/**
 * The app's start, as Android runs it: the manifest's Application, then its launcher activity, with
 * the .rtf files of the folder -Drtf.dir names on the device's storage. It taps Allow on the
 * permission dialog and grants all-files access on the settings screen as a user would, follows each
 * activity the app starts, opens the first file of the list, taps each AI button on it, answering what
 * it asks, and saves a PNG of each screen and result into target/start-screens. Run: mvn -B test -Dtest=AppStart -Drtf.dir=FOLDER
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    /**
     * Relative to the working directory the run starts in.
     */
    private val out = File("target/start-screens").apply { mkdirs() }
    private var shots = 0

    @Test
    fun start() {
        val source = File(System.getProperty("rtf.dir") ?: error("name a folder of .rtf files with -Drtf.dir"))
        // The device's storage, with all-files access not yet granted.
        setAllFilesAccess(false)
        val storage = Environment.getExternalStorageDirectory()
        // Only files ending in .rtf, in any case, are copied, keeping their paths under the
        // folder.
        source.walkTopDown().filter { it.isFile && it.extension.equals("rtf", true) }
            .forEach { it.copyTo(File(storage, it.relativeTo(source).path), overwrite = true) }
        println("start: files on the device: " + storage.walkTopDown().count { it.isFile })

        println("start: application " + app.javaClass.name)
        // The first activity comes from the manifest's launch intent rather than a named class.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = show(launch)
        // Four seconds passes the splash's 3 s delay, after which it either starts the list or
        // asks for access.
        wait(4)
        val permission = ShadowDialog.getLatestDialog()
        // Access is refused at this point, so the dialog should be showing; the check keeps the
        // run going if it isn't.
        if (permission != null && permission.isShowing) {
            save(permission, "permission dialog")
            permission.findViewById<TextView>(R.id.txt_allow).performClick()
            val settings = shadowOf(splash).nextStartedActivity
            println("start: settings screen " + settings.action)
            // Access is granted before the result comes back, as the settings screen would do.
            setAllFilesAccess(true)
            shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null)
        }
        val main = follow(splash)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Polls up to 50 rounds of 100 ms while the list is still empty.
        repeat(50) { if (list.adapter!!.itemCount == 0) wait(0, 100) }
        wait(1)
        val listShot = save(main, "file list")
        // View type 0 is a file row, so the ad row is passed over.
        val firstFile = (0 until list.adapter!!.itemCount).firstOrNull { list.adapter!!.getItemViewType(it) == 0 }
            ?: return println("start: no .rtf file to open")
        list.findViewHolderForAdapterPosition(firstFile)!!.itemView.performClick()
        wait(1)
        val viewer = follow(main) as RTF_File_Viewer
        save(viewer, "document")
        viewer.findViewById<View>(R.id.img_ai).performClick()
        wait(1)
        val options = ShadowDialog.getLatestDialog()
        save(options, "AI options")
        // Every touchable view under the summary button's grandparent is taken as an AI button, in
        // layout order.
        val buttons = (options.findViewById<View>(R.id.btnAiSummary).parent.parent as ViewGroup).touchables
        for (button in buttons) ai(viewer, button.id, listShot)
        println("start: screens saved in " + out.absolutePath)
    }

    /** Taps an AI button as a user would, answers what it asks and saves what it shows. */
    private fun ai(viewer: RTF_File_Viewer, button: Int, image: File) {
        // Each button starts from a freshly opened options dialog.
        viewer.findViewById<View>(R.id.img_ai).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        wait(0)
        val asked = ShadowAlertDialog.getLatestAlertDialog()
        val name = viewer.resources.getResourceEntryName(button)
        when (button) {
            // These four ask for a language first, and the first one listed is picked.
            R.id.btnAiSummary, R.id.btnAiTranslate, R.id.btnAiRewrite, R.id.btnAiVoice -> shadowOf(asked).clickOnItem(0)
            R.id.btnAiChat -> {
                asked.findViewById<EditText>(R.id.etMessage).setText("What is this document about?")
                asked.findViewById<View>(R.id.btnSend).performClick()
                // Two items are the question and its reply.
                until { asked.findViewById<RecyclerView>(R.id.rvChat).adapter!!.itemCount == 2 }
                return save(asked, name).let { asked.dismiss() }
            }
            // The first word of the document is used as the query.
            R.id.btnAiSmartSearch -> {
                (shadowOf(asked).view as EditText).setText(viewer.documentText.trim().substringBefore(' '))
                asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                wait(0)
            }
            // The file list screenshot is handed back as the picked image, so OCR gets a real
            // picture.
            R.id.btnAiOcr -> shadowOf(viewer).receiveResult(shadowOf(viewer).nextStartedActivityForResult.intent,
                Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        // The voice reader shows a player in the viewer instead of a result dialog, so the viewer
        // is saved.
        if (button == R.id.btnAiVoice) {
            until { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
            // The device's speech engine reports itself ready.
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
            return save(viewer, name).let { println("start: speaking " + shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText) }
        }
        // Waits for a shown dialog that carries a message and is not the progress dialog.
        until { ShadowAlertDialog.getLatestAlertDialog().let { it !is ProgressDialog && it.isShowing && !shadowOf(it).message.isNullOrEmpty() } }
        val result = ShadowAlertDialog.getLatestAlertDialog()
        save(result, name)
        result.dismiss()
    }

    private fun until(condition: () -> Boolean) {
        // At most 100 rounds of 50 ms; when time runs out it returns without failing and the run
        // goes on.
        repeat(100) { if (!condition()) wait(0, 50) }
    }

    private fun show(intent: Intent): Activity {
        // setup takes the activity through create, start and resume, so it is ready to draw.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        println("start: " + activity.javaClass.simpleName)
        return activity
    }

    /** Opens the activity that from started. */
    private fun follow(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        save(from, from.javaClass.simpleName)
        return show(next)
    }

    private fun wait(seconds: Long, millis: Long = 0) {
        // Virtual time moves first so delayed posts fire; the real sleep then lets background
        // threads work, and the last idle runs what they posted. wait(0) only idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds).plusMillis(millis))
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Activities are drawn at full screen height, dialogs at their own height.
     */
    private fun save(activity: Activity, name: String): File = save(activity.window.decorView, name, View.MeasureSpec.EXACTLY)

    private fun save(dialog: Dialog, name: String): File = save(dialog.window!!.decorView, name, View.MeasureSpec.AT_MOST)

    /** Draws view at the screen's width, and its height (AT_MOST) or the screen's (EXACTLY). */
    private fun save(view: View, name: String, heightMode: Int): File {
        val metrics = view.resources.displayMetrics
        val width = metrics.widthPixels
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, heightMode))
        view.layout(0, 0, width, view.measuredHeight)
        // createBitmap rejects a zero height, so at least 1 is used.
        val bitmap = Bitmap.createBitmap(width, maxOf(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For example, the third shot named "file list" becomes 03-file-list.png.
        val file = File(out, "%02d-%s.png".format(++shots, name.replace(' ', '-')))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: saved " + file.path)
        return file
    }
}
