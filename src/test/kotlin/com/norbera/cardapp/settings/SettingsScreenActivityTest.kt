/*
 * Robolectric test that opens the settings screen from the main screen and checks the intent each
 * settings row starts. It clicks the main screen's setting view and builds the settings screen
 * from the intent that click started. It then clicks one row at a time and reads the intent that
 * row queued before clicking the next.
 */
package com.norbera.cardapp.settings

import android.content.Intent
import android.view.View
import com.norbera.cardapp.MainActivity
import com.norbera.cardapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreenActivityTest {
    @Test
    fun eachRowHandsThePhoneItsIntent() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.setting).performClick()
        // The settings screen gets the main screen's started intent as its launch intent, so its
        // extras and data reach it as they would on a device.
        val settings = Robolectric.buildActivity(SettingsScreenActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()

        fun click(id: Int): Intent {
            settings.findViewById<View>(id).performClick()
            // Robolectric's nextStartedActivity takes the oldest unread started intent off a
            // queue. Reading right after each click ties every intent to the row that started it.
            return shadowOf(settings).nextStartedActivity
        }

        val rate = click(R.id.rateApp)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=com.norbera.cardapp", rate.dataString)

        val feedback = click(R.id.sendfeedback)
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        // Only the scheme is checked, so any recipient address passes.
        assertEquals("mailto", feedback.data!!.scheme)
        assertEquals("CardApp", feedback.getStringExtra(Intent.EXTRA_SUBJECT))

        val pages = mapOf(
            R.id.privacypolicy to "https://norbera.com/cardapp/privacy-policy",
            R.id.communityguidelines to "https://norbera.com/cardapp/community-guidelines",
            R.id.instagram to "https://www.instagram.com/norbera",
            R.id.tictok to "https://www.tiktok.com/@norbera",
        )
        // Each entry clicks one row and expects a view intent for exactly that address.
        for ((id, url) in pages) {
            val page = click(id)
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals(url, page.dataString)
        }
    }
}
