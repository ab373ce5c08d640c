/*
 * Shows a splash screen for three seconds, then opens MainActivity if storage access is granted,
 * or otherwise shows a dialog that cannot be cancelled and asks for it. checkPermission and
 * requestPermission split by Android version: from Android 11 (R) on, they use all-files access
 * through the system settings screen, and before that, the read and write storage runtime
 * permissions. Both result callbacks check again under REQ_FILE_ACCESS and either move on or show
 * the dialog again. The loop ends only on a grant or on No.
 */
package com.solteto.read.richtext.reader

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.solteto.read.richtext.reader.databinding.ActivitySplashBinding

@Suppress("DEPRECATION")
class Splash_Activity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding

    /**
     * Both permission paths share this request code, and both result callbacks act only on it.
     */
    val REQ_FILE_ACCESS = 45543

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed task can run after the activity is finishing or destroyed, so it then
            // does nothing instead of touching views or starting MainActivity.
            if (!isFinishing && !isDestroyed) {
                binding.progressBar.visibility = View.GONE
                if (checkPermission()) {
                    startActivity(Intent(this, MainActivity::class.java))
                    // Finishing takes the splash off the back stack, so Back in MainActivity does
                    // not return here.
                    finish()
                } else {
                    showPermissionDialog()
                }
            }
        }, 3000)
    }

    private fun showPermissionDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_permission)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Since it cannot be cancelled, the dialog can only be left through Allow or No.
        dialog.setCancelable(false)

        val txtAllow = dialog.findViewById<TextView>(R.id.txt_allow)
        val txtNo = dialog.findViewById<TextView>(R.id.txt_no)

        txtAllow.setOnClickListener {
            dialog.dismiss()
            requestPermission()
        }

        txtNo.setOnClickListener {
            dialog.dismiss()
            // finishAffinity also finishes the activities below this one in the task, which closes
            // the app flow.
            finishAffinity()
        }

        dialog.show()
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQ_FILE_ACCESS) {
            if (checkPermission()) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                // Back without a grant, the dialog asks again (Allow or No).
                showPermissionDialog()
            }
        }
    }

    fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            /*  Android + files manager permission dileo   */
            try {
                val uri = Uri.parse("package:$packageName")
                // The settings screen returns through onActivityResult, where only a fresh
                // checkPermission decides and resultCode is not read.
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri
                    ), REQ_FILE_ACCESS
                )

            } catch (e: Exception) {
                // If opening the per-app screen throws, this falls back to the general all-files
                // access screen, which carries no package uri.
                val intent = Intent().apply {
                    action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                }
                startActivityForResult(intent, REQ_FILE_ACCESS)

            }
        } else ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            REQ_FILE_ACCESS
        )

    }

    fun checkPermission(): Boolean {
        var p = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 on, only all-files access counts, and the legacy storage permissions
            // are not checked.
            p = Environment.isExternalStorageManager()
        } else {
            val p1 = ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val p2 = ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // Both must be granted, and if either is denied the result is false.
            p = p1 == PackageManager.PERMISSION_GRANTED && p2 == PackageManager.PERMISSION_GRANTED
        }
        return p
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_FILE_ACCESS) {
            // grantResults is not read, because checkPermission decides.
            if (checkPermission()) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                showPermissionDialog()
            }
        }
    }
}
