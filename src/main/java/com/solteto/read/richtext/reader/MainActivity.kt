package com.solteto.read.richtext.reader

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solteto.read.richtext.reader.All_Adapters.Main_Adapter
import com.solteto.read.richtext.reader.databinding.ExitDialogBinding
import com.solteto.read.richtext.reader.modles.My_Model
import com.solteto.read.richtext.reader.utils.Prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

/** Lists every .rtf file on the device's storage, with search, and the exit dialog on back. */
class MainActivity : AppCompatActivity() {
    lateinit var adapter: Main_Adapter

    /** Every row, native ad rows included; the search hands the adapter a part of it. */
    private val allRows = ArrayList<My_Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = Main_Adapter(this, allRows)
        recyclerView.adapter = adapter

        findViewById<EditText>(R.id.edtSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = search(s.toString())
        })

        lifecycleScope.launch(Dispatchers.IO) {
            val files = Environment.getExternalStorageDirectory().walkTopDown()
                .filter { it.isFile && it.extension.equals("rtf", ignoreCase = true) }
                .sortedBy { it.name.lowercase() }
                .toList()
            withContext(Dispatchers.Main) { showFiles(files) }
        }
    }

    private fun showFiles(files: List<File>) {
        val premium = Prefs(this).premium == 1
        files.forEachIndexed { index, file ->
            allRows.add(My_Model(file.path, 0))
            // A native ad row after the first file and after every fifth one from there.
            if (!premium && index % 5 == 0) allRows.add(My_Model("", 1))
        }
        findViewById<View>(R.id.rl_no_files).visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        findViewById<View>(R.id.recyclerView).visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        adapter.filter_list(allRows)
    }

    private fun search(query: String) {
        // Files deleted from a search result leave the whole list too.
        allRows.removeAll { it.viewType == 0 && !File(it.path).exists() }
        if (query.isEmpty()) {
            adapter.filter_list(allRows)
        } else {
            adapter.filter_list(ArrayList(allRows.filter { it.viewType == 0 && File(it.path).name.contains(query, true) }))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = showExitDialog()

    private fun showExitDialog() {
        val exit = ExitDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(exit.root)
        exit.txtYes.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
        }
        exit.btnExit.setOnClickListener { dialog.dismiss() }
        exit.txtLikeYes.setOnClickListener {
            openOrToast(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")), R.string.no_store_app)
        }
        exit.txtLikeNo.setOnClickListener {
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedback_email)))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject))
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback_body))
            openOrToast(mail, R.string.no_email_app)
        }
        if (Prefs(this).premium == 0) {
            // The list's own native ad holder fills the dialog's ad frame.
            adapter.AdmobNativeHolder(layoutInflater.inflate(R.layout.admob_native_ad, exit.frameNativeAd, true)).loadAd()
        } else {
            exit.cardads.visibility = View.GONE
        }
        dialog.show()
    }

    private fun openOrToast(intent: Intent, nothingToOpen: Int) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, nothingToOpen, Toast.LENGTH_SHORT).show()
        }
    }
}
