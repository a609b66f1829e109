/*
 * Exercises the premium splash screen's payment flow. The screen is opened from MainActivity's
 * premium row, and pay taps Pay and returns the intent started for a result. The tests answer that
 * intent through the shadow's receiveResult with a cancelled, error or success result. records
 * reads the documents the Firestore instance holds under one collection, keyed by refUuid, so each
 * record can be matched to the txRef sent to the payment screen. isPaid reads the UserPrefs flag
 * that a paid user ends up with.
 */
package com.norbera.cardapp.premium

import android.content.Context
import android.content.Intent
import android.view.View
import com.flutterwave.raveandroid.RavePayActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.norbera.cardapp.MainActivity
import com.norbera.cardapp.R
import com.norbera.cardapp.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumSplashScreenActivityTest {
    /** The splash screen, opened from MainActivity's premium row as the user does. */
    private fun openSplash(): PremiumSplashScreenActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.premium).performClick()
        return Robolectric.buildActivity(PremiumSplashScreenActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
    }

    /** Taps Pay and returns the payment screen's intent. */
    private fun PremiumSplashScreenActivity.pay(): Intent {
        findViewById<View>(R.id.pay).performClick()
        val started = shadowOf(this).nextStartedActivityForResult
        // The splash must start the payment screen with exactly this request code.
        assertEquals(4199, started.requestCode)
        return started.intent
    }

    /** The records written to the store's collection, by their reference. */
    private fun records(collection: String) = FirebaseFirestore.getInstance().documents
        .filterKeys { it.startsWith("SparkConversation/Admin/$collection/") }.values
        .associateBy { it["refUuid"] }

    /**
     * Mode 0 is MODE_PRIVATE; the flag reads false if it was never written.
     */
    private fun isPaid(context: Context) = context.getSharedPreferences("UserPrefs", 0).getBoolean("isPaid", false)

    @Test
    fun unpaidUserIsAskedToPayAndStays() {
        val splash = openSplash()
        // An unpaid user only gets this toast; nothing is started and the splash stays open.
        assertEquals("Please make payment to continue", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun payOpensThePaymentScreenWhichAnswersCancelled() {
        val splash = openSplash()
        val earlier = splash.pay().getStringExtra("txRef")
        val payment = splash.pay()
        assertEquals(RavePayActivity::class.java.name, payment.component!!.className)
        assertEquals(1.0, payment.getDoubleExtra("amount", 0.0), 0.0)
        assertEquals("USD", payment.getStringExtra("currency"))
        val txRef = payment.getStringExtra("txRef")!!
        // Two taps on Pay give two different txRef values, so each attempt can be told apart in
        // the records.
        assertNotEquals(earlier, txRef)

        // Run as-is, the payment activity finishes at once; its result code and intent are then
        // passed back to the splash by hand.
        val rave = Robolectric.buildActivity(RavePayActivity::class.java, payment).setup().get()
        assertTrue(rave.isFinishing)
        shadowOf(splash).receiveResult(payment, shadowOf(rave).resultCode, shadowOf(rave).resultIntent)
        idle()

        assertEquals("CANCELLED", ShadowToast.getTextOfLatestToast())
        // The cancelled record is found under this attempt's txRef and carries status cancelled.
        val record = records("PremiumPaidCancelled")[txRef]!!
        assertEquals("cancelled", record["paymentStatus"])
        assertFalse(isPaid(splash))
        // generateSequence stops at the first null, so this drains every queued start and none may
        // be the hub.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component!!.className }
        assertTrue(started.none { it == PremiumScreenMainActivity::class.java.name })
    }

    @Test
    fun errorIsToldAndRecorded() {
        val splash = openSplash()
        val payment = splash.pay()
        val txRef = payment.getStringExtra("txRef")!!
        // The response extra is appended to the toast: "declined" gives "ERROR declined".
        shadowOf(splash).receiveResult(payment, RavePayActivity.RESULT_ERROR, Intent().putExtra("response", "declined"))
        idle()

        assertEquals("ERROR declined", ShadowToast.getTextOfLatestToast())
        assertEquals("error", records("PremiumPaidError")[txRef]!!["paymentStatus"])
        assertFalse(isPaid(splash))
    }

    @Test
    fun successKeepsThePaidFlagAndOpensTheHub() {
        val splash = openSplash()
        val payment = splash.pay()
        val txRef = payment.getStringExtra("txRef")!!
        shadowOf(splash).receiveResult(payment, RavePayActivity.RESULT_SUCCESS, Intent().putExtra("response", "ok"))
        idle()

        // Success sets the paid flag, starts the hub and records status successful.
        assertTrue(isPaid(splash))
        assertEquals(PremiumScreenMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals("successful", records("PremiumPaidSuccessful")[txRef]!!["paymentStatus"])

        // A later splash finds the stored flag and goes straight to the hub without paying.
        val again = openSplash()
        assertEquals(PremiumScreenMainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
