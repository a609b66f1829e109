// Stand-in for Flutterwave's payment UI, which no registry serves: it keeps what the app sets and
// starts RavePayActivity, which takes no payment.
package com.flutterwave.raveandroid

import android.app.Activity
import android.content.Intent

class RaveUiManager(private val activity: Activity) {
    private var amount = 0.0
    private var currency = ""
    private var publicKey = ""
    private var encryptionKey = ""
    private var txRef = ""
    private var theme = 0
    private val accepted = mutableMapOf<String, Boolean>()
    private var francMobileMoneyCountry: String? = null
    private var allowSaveCard = false
    private var stagingEnv = false
    private var preAuth = false
    private var displayFee = false
    private var stagingLabel = false

    fun setAmount(amount: Double) = apply { this.amount = amount }
    fun setCurrency(currency: String) = apply { this.currency = currency }
    fun setPublicKey(publicKey: String) = apply { this.publicKey = publicKey }
    fun setEncryptionKey(encryptionKey: String) = apply { this.encryptionKey = encryptionKey }
    fun setTxRef(txRef: String) = apply { this.txRef = txRef }
    fun acceptAccountPayments(accept: Boolean) = apply { accepted["account"] = accept }
    fun acceptCardPayments(accept: Boolean) = apply { accepted["card"] = accept }
    fun acceptMpesaPayments(accept: Boolean) = apply { accepted["mpesa"] = accept }
    fun acceptAchPayments(accept: Boolean) = apply { accepted["ach"] = accept }
    fun acceptGHMobileMoneyPayments(accept: Boolean) = apply { accepted["ghMobileMoney"] = accept }
    fun acceptUgMobileMoneyPayments(accept: Boolean) = apply { accepted["ugMobileMoney"] = accept }
    fun acceptZmMobileMoneyPayments(accept: Boolean) = apply { accepted["zmMobileMoney"] = accept }
    fun acceptRwfMobileMoneyPayments(accept: Boolean) = apply { accepted["rwfMobileMoney"] = accept }
    fun acceptSaBankPayments(accept: Boolean) = apply { accepted["saBank"] = accept }
    fun acceptUkPayments(accept: Boolean) = apply { accepted["uk"] = accept }
    fun acceptBankTransferPayments(accept: Boolean) = apply { accepted["bankTransfer"] = accept }
    fun acceptUssdPayments(accept: Boolean) = apply { accepted["ussd"] = accept }
    fun acceptBarterPayments(accept: Boolean) = apply { accepted["barter"] = accept }
    fun acceptFrancMobileMoneyPayments(accept: Boolean, country: String?) = apply {
        accepted["francMobileMoney"] = accept
        francMobileMoneyCountry = country
    }
    fun allowSaveCardFeature(allow: Boolean) = apply { allowSaveCard = allow }
    fun onStagingEnv(staging: Boolean) = apply { stagingEnv = staging }
    fun isPreAuth(preAuth: Boolean) = apply { this.preAuth = preAuth }
    fun shouldDisplayFee(display: Boolean) = apply { displayFee = display }
    fun showStagingLabel(show: Boolean) = apply { stagingLabel = show }
    fun withTheme(theme: Int) = apply { this.theme = theme }

    /**
     * The launch intent here carries only amount, currency, txRef and theme. Keys, accepted
     * payment kinds and the other flags are stored but never sent. Flutterwave's own manager hands
     * its whole configuration to its payment screen.
     */
    fun initialize() {
        val intent = Intent(activity, RavePayActivity::class.java)
            .putExtra("amount", amount)
            .putExtra("currency", currency)
            .putExtra("txRef", txRef)
            .putExtra("theme", theme)
        activity.startActivityForResult(intent, RavePayActivity.REQUEST_CODE)
    }
}
