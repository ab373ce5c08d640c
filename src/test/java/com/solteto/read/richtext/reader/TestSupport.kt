/*
 * Helpers shared by the tests: the application, looper idling, a bounded wait for IO coroutines,
 * all-files access through app ops, RTF files on external storage and a log lookup.
 */
package com.solteto.read.richtext.reader

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

val app get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until condition holds, while the app's IO coroutines work. */
fun waitFor(condition: () -> Boolean) {
    // At most 250 rounds of idle plus a 20 ms sleep, so about 5 s before it fails.
    repeat(250) {
        idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** Grants or refuses all-files access, as the settings screen does. */
fun setAllFilesAccess(granted: Boolean) {
    ShadowEnvironment.addExternalDir("emulated")
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
        if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
    )
}

/**
 * Creates missing parent folders and overwrites any file already there.
 */
fun rtfFile(path: String, content: String) =
    File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(content) }

fun logged(message: String) = ShadowLog.getLogs().any { it.msg == message }
