package com.solteto.read.richtext.reader.utils

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Asks the store for the owned in-app purchases and stores premium 1 when one is purchased, else 0.
 * A store that can't be reached leaves the user unpaid.
 */
class Check_Purchase {
    fun check_purchased(context: Context) {
        val prefs = Prefs(context)
        val client = BillingClient.newBuilder(context)
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    prefs.premium = 0
                    client.endConnection()
                    return
                }
                val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                client.queryPurchasesAsync(params) { result, purchases ->
                    val owned = result.responseCode == BillingClient.BillingResponseCode.OK &&
                            purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    prefs.premium = if (owned) 1 else 0
                    client.endConnection()
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }
}
