/*
 * A RecyclerView adapter shows a list of document files mixed with native ad rows, choosing the
 * layout from each model's viewType: 0 for a file row, anything else for an ad. A file row shows
 * the file's name, size and modified date. Tapping a row opens the viewer activity, and for
 * non-premium users the shared GL_Cons.limit counter decides when an interstitial is shown first.
 * A popup menu on each row can open, rename, delete or share the file. The f_path field carries
 * the tapped path into the interstitial callbacks, which open the file once the ad closes or fails
 * to show, and native ad holders destroy their ad when recycled.
 */
package com.solteto.read.richtext.reader.All_Adapters

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.solteto.read.richtext.reader.R
import com.solteto.read.richtext.reader.RTF_File_Viewer
import com.solteto.read.richtext.reader.modles.My_Model
import com.solteto.read.richtext.reader.utils.Ad_Log
import com.solteto.read.richtext.reader.utils.GL_Cons
import com.solteto.read.richtext.reader.utils.Prefs

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The context must be an Activity because interstitial show(), layoutInflater and isFinishing are
 * used on it. mylist is replaced whole by filter_list, and the delete and rename handlers edit
 * that list in place.
 */
class Main_Adapter(
    var context: Activity,
    var mylist: ArrayList<My_Model>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Set only by a successful load and set to null once an ad shows or fails to show, so a
     * non-null value means an ad is ready.
     */
    var intersAdmobe: InterstitialAd? = null
    /**
     * Holds the path tapped while an interstitial is on screen; the full-screen callbacks read it
     * to open that file afterwards.
     */
    var f_path:String=""
    /**
     * Every bind overwrites this field, so it holds the last bound row; the click handlers read
     * mylist[position] instead.
     */
    lateinit var file_path: String

    /**
     * getPremium is compared with 0 and 1 below, and a value of 1 skips all interstitials.
     */
    var my_prefs_class: Prefs = Prefs(context)

    /**
     * Preloads an interstitial for non-premium users so one may be ready by the first tap.
     */
    init {
        if (my_prefs_class.getPremium() == 0) {
            loadAdmobInterstital()
        }
    }

    /**
     * viewType 0 gives a file row and any other value an ad row, matching getItemViewType, which
     * returns the model's viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.row_rtf, parent, false)
            return MyViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.admob_native_ad, parent, false)
            return AdmobNativeHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder cast below relies on onCreateViewHolder having built the holder for this same
        // viewType.
        val viewType = mylist[position].viewType
        when (viewType) {
            0 -> {
                holder as MyViewHolder
                file_path = mylist[position].path
                // This keeps the text after the last slash. A path with no slash gives lastIndexOf
                // -1, and +1 makes it 0, so the whole path is shown.
                val s = file_path.substring(file_path.lastIndexOf("/") + 1)

                holder.file_name.text = s

                val file = File(file_path)
                // The size is written only for non-empty files; an empty one clears a recycled row's.
                if (file.length() > 0) {
                    holder.file_size.text = fileSize(file.length())
                } else {
                    holder.file_size.text = ""
                }
                // The month name is formatted in the default locale.
                val date =
                    SimpleDateFormat("dd-MMM-yyyy").format(Date(file.lastModified()))
                holder.txt_date.text = date


                // The listener keeps the position from bind time. Premium users open the file at
                // once.
                holder.itemView.setOnClickListener {


                    if (my_prefs_class.getPremium() == 1) {

                        readFile(mylist[position].path)
                    } else {

                        // An interstitial is shown on the first open and again once the counter reaches 3
                        if (GL_Cons.limit == 0 || GL_Cons.limit >= 3) {
                            if (intersAdmobe != null) {
                                // The file is opened once the ad is dismissed or fails to show
                                f_path = mylist[position].path
                                intersAdmobe!!.show(context)

                            } else {
                                readFile(mylist[position].path)
                                loadAdmobInterstital()
                            }
                        } else {
                            readFile(mylist[position].path)
                        }
                        // A trace of the counter, counting non-premium taps: at 0 an ad shows and
                        // limit becomes 1, and dismissal resets it to 1. At 1 and 2 the file opens
                        // directly, making it 3. At 3 the ad shows again. If no ad is ready at 3,
                        // the file opens and the counter reaches 4, which is still at least 3, so
                        // the next tap tries an ad again.
                        GL_Cons.limit++
                    }


                }


                holder.optionMenuBtn.setOnClickListener {
                    Open_menu(
                        holder,
                        position
                    )
                }
            }
            // loadAd returns at once if this holder already has an ad, so rebinding does not fetch
            // another.
            1 -> {
                (holder as AdmobNativeHolder).loadAd()

            }
        }

    }

    /**
     * A recycled ad row drops its ad here, so it loads a fresh one the next time it is bound.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AdmobNativeHolder) {
            holder.destroyAd()
        }

    }

    /**
     * The menu is anchored to the row's option button and uses the position captured at bind time.
     */
    private fun Open_menu(holder: MyViewHolder, posi: Int) {
        val popupMenu = PopupMenu(context, holder.optionMenuBtn)
        popupMenu.inflate(R.menu.main_menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.open -> {
                    val s = mylist[posi].path
                    readFile(s)
                }
                R.id.rename -> {
                    dialog_name_update(mylist[posi].path, holder)
                }
                R.id.delete -> {
                    dialog_delete(mylist[posi].path, posi)
                }
                R.id.share -> {
                    share_file(mylist[posi].path)
                }
            }
            false
        }
        popupMenu.show()
    }


    companion object {
        /**
         * A non-positive size returns "0" with no unit. Otherwise the 1024-based unit index is the
         * floor of log base 1024. For example, 1536 gives log ratio ≈ 1.06, so index 1, and
         * 1536/1024 = 1.5 is shown as "1.50 kB". For 500, index 0 gives "500.00 B".
         */
        fun fileSize(size: Long): String {
            if (size <= 0) return "0"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
            return DecimalFormat("#.00").format(
                size / Math.pow(
                    1024.0,
                    digitGroups.toDouble()
                )
            ) + " " + units[digitGroups]
        }
    }


    /**
     * The file is wrapped in Adapter_Print_PdfDocument and sent to PrintManager as a job named
     * "Document" with default print attributes. A constructor exception is only printed.
     */
    private fun printFile(path: String, context: Context) {
        val manager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        var printAdapter: PrintDocumentAdapter? = null
        try {
            printAdapter = Adapter_Print_PdfDocument(context, path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val builder = PrintAttributes.Builder()
        manager.print("Document", printAdapter!!, builder.build())
    }


    /**
     * Each model carries its own row type, so ad rows are entries in mylist and count toward
     * getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return mylist[position].viewType
    }

    override fun getItemCount(): Int {
        return mylist.size
    }

    /**
     * Views are looked up once per inflated row, so binding only sets text.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var ll_root: LinearLayout
        lateinit var file_name: TextView
        lateinit var file_size: TextView
        lateinit var img_icon: ImageView
        lateinit var optionMenuBtn: ImageView

        lateinit var txt_date: TextView

        init {

            txt_date = itemView.findViewById(R.id.txt_date)
            file_name = itemView.findViewById(R.id.txt_name)
            file_size = itemView.findViewById(R.id.txt_size)
            img_icon = itemView.findViewById(R.id.img_icon)
            optionMenuBtn = itemView.findViewById(R.id.optionMenuBtn)
            ll_root = itemView.findViewById(R.id.ll_root)

        }
    }

    /**
     * Confirming deletes the file on disk, removes the model at the bind-time position and redraws
     * every row, so later rows shift up by one.
     */
    private fun dialog_delete(path: String, posi: Int) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_deleting)

        // A transparent window lets the dialog layout's own background show instead of the default
        // window frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val txt_yes: TextView = dialog.findViewById(R.id.txt_delete)
        val txt_no: TextView = dialog.findViewById(R.id.txt_cancel)

        txt_yes.setOnClickListener {
            File(path).delete()
            Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show()

            dialog.dismiss()
            mylist.removeAt(posi)
            notifyDataSetChanged()
        }
        txt_no.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The edit box is prefilled with the name minus its extension, so "notes.rtf" shows "notes".
     * The same extension, ".rtf", is added back when saving.
     */
    private fun dialog_name_update(path: String, holder: MyViewHolder) {

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_edite)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val txt_yes: TextView = dialog.findViewById(R.id.txt_update)
        val txt_cancel: TextView = dialog.findViewById(R.id.txt_cancel)
        val edt_name: EditText = dialog.findViewById(R.id.edt_name)

        val name = File(path).name
        val s = name.substring(0, name.lastIndexOf("."))
        edt_name.setText(s)

        txt_yes.setOnClickListener {
            // An empty name keeps the dialog open with an error on the field.
            if (edt_name.text.toString() == "") {
                edt_name.error = "Please enter name"
            } else {
                val file = File(path)
                val extension = name.substring(name.lastIndexOf("."))
                // The renamed file stays in the same folder as the original.
                val renamed = File(file.parent + "/" + edt_name.text + extension)
                // renameTo would replace another file of that name, so only a free name (or this one
                // in another case) is taken. A refused or failed rename leaves the row as it was.
                if ((!renamed.exists() || renamed.path.equals(path, true)) && file.renameTo(renamed)) {
                    // The holder's current binding position is used here rather than a captured
                    // one, and the name text is updated in place with no notify call.
                    mylist[holder.bindingAdapterPosition].path = renamed.path
                    holder.file_name.setText(edt_name.text.toString() + extension)
                }

                dialog.dismiss()
            }
        }
        txt_cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The file is sent as a FileProvider content URI whose authority is the package name plus
     * ".provider", so it must match the provider declared for the app. It is offered through a
     * chooser as application/rtf.
     */
    private fun share_file(path: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "application/rtf"
        val fileUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(path)
        )
        share.putExtra(Intent.EXTRA_STREAM, fileUri)
        context.startActivity(Intent.createChooser(share, "Share with..."))
    }


    /**
     * The viewer activity gets the path and a fromMyApp flag set to true.
     */
    fun readFile(s: String) {

        val intent1 = Intent(context, RTF_File_Viewer::class.java)
        intent1.putExtra("fromMyApp", true)
        intent1.putExtra("path", s)
        context.startActivity(intent1)

    }


    /**
     * A new interstitial is requested with the ad unit id from resources. On success it is stored
     * and given the full-screen callbacks that open f_path afterwards.
     */
    fun loadAdmobInterstital() {

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            context.getString(R.string.interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    intersAdmobe = interstitialAd
                    intersAdmobe!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        // After dismissal the waiting file opens and the next ad is preloaded. The
                        // counter is set to 1, so two direct opens follow before the next ad.
                        override fun onAdDismissedFullScreenContent() {
                            GL_Cons.isShown = false
                            readFile(f_path)
                            loadAdmobInterstital()
                            GL_Cons.limit = 1
                        }

                        // When the ad fails to show, the dismiss callback never fires, so the
                        // stored file is opened here and the unshown ad is replaced.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            GL_Cons.isShown = false
                            intersAdmobe = null
                            readFile(f_path)
                            loadAdmobInterstital()
                        }

                        // The reference is cleared as soon as the ad shows, so the same ad is
                        // never shown twice. isShown stays true while it is on screen.
                        override fun onAdShowedFullScreenContent() {
                            GL_Cons.isShown = true
                            intersAdmobe = null
                        }
                    }
                }

                // After a failed load, the next eligible tap opens the file directly and starts
                // another load.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Ad_Log.fail("Adapter interstitial", context.getString(R.string.interstitial),loadAdError)
                    intersAdmobe = null
                }
            }
        )
    }


    /**
     * The given list becomes the adapter's list as the same object, with no copy, and every row is
     * redrawn.
     */
    fun filter_list(filter_list: ArrayList<My_Model>) {
        mylist = filter_list
        notifyDataSetChanged()

    }

    /**
     * Each ad row owns at most one NativeAd, loaded lazily on bind and released in destroyAd.
     */
    inner class AdmobNativeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var nativeAd: NativeAd? = null

        private val frameLayout: FrameLayout = itemView.findViewById(R.id.fl_adplaceholder)

        fun loadAd() {
            if (nativeAd != null) return

            val builder = AdLoader.Builder(
                context,
                context.resources.getString(
                    R.string.admob_native_advance_id
                )
            )

            builder.forNativeAd { nativeAd ->

                if (context.isFinishing || context.isDestroyed) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                // Any earlier ad held by this row is destroyed before being replaced.
                if (this.nativeAd != null) {
                    this.nativeAd!!.destroy()
                }
                this.nativeAd = nativeAd
                val adView = context.layoutInflater.inflate(
                    R.layout.ad_structure, null
                ) as NativeAdView
                populateUnifiedNativeAdView(nativeAd, adView)
                // The frame is cleared first so only one ad view is ever inside it.
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
            }

            // The listener only logs load success and failure; a failed row stays empty and
            // retries on its next bind.
            val adLoader = builder.withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Ad_Log.fail("Adapter native", context.resources.getString(
                            R.string.admob_native_advance_id),loadAdError)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Ad_Log.loaded("Adapter native")
                    }
                }
            ).build()
            adLoader.loadAd(AdRequest.Builder().build())

        }

        /**
         * The frame is also emptied so a recycled row shows no stale ad while a new one loads.
         */
        fun destroyAd() {
            nativeAd?.destroy()
            nativeAd = null
            frameLayout.removeAllViews()
        }
    }


    /**
     * Asset views are registered on the ad view first, then each one is filled. An asset the ad
     * lacks is made INVISIBLE, keeping its space, except the icon, which is GONE.
     */
    private fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            if (adView.starRatingView != null) {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            }
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        // The ad is attached last, after all asset views are registered and filled.
        adView.nativeAd = nativeAd

    }


}
