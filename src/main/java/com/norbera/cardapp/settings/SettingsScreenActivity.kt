/*
 * Inflates the settings layout through its view binding and gives each of its six rows a click
 * listener that makes one startActivity call. Four rows pass a fixed URL to openPage, one builds a
 * mailto draft with the app name as subject, and one targets this app's own package through a
 * market URI. The binding must be set as content before the listeners are attached, because every
 * row is reached through it.
 */
package com.norbera.cardapp.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norbera.cardapp.R
import com.norbera.cardapp.databinding.ActivitySettingsScreenBinding

/**
 * Fixed targets for the four link rows and the address put into the feedback mailto URI; each is
 * parsed as it stands.
 */
private const val PRIVACY_POLICY_URL = "https://norbera.com/cardapp/privacy-policy"
private const val COMMUNITY_GUIDELINES_URL = "https://norbera.com/cardapp/community-guidelines"
private const val INSTAGRAM_URL = "https://www.instagram.com/norbera"
private const val TIKTOK_URL = "https://www.tiktok.com/@norbera"
private const val FEEDBACK_EMAIL = "feedback@norbera.com"

/**
 * Settings rows each hand the phone one intent: the store page, an email draft or a web page.
 */
class SettingsScreenActivity : AppCompatActivity() {
    /**
     * Assigned at the start of onCreate; lateinit makes any earlier read throw.
     */
    private lateinit var binding: ActivitySettingsScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rateApp.setOnClickListener {
            // The market scheme plus this app's packageName points the store app that handles the
            // URI at this app's own listing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
        binding.sendfeedback.setOnClickListener {
            // ACTION_SENDTO with a mailto URI is answered only by mail apps, and they open with
            // the address already filled in.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$FEEDBACK_EMAIL"))
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            startActivity(intent)
        }
        binding.privacypolicy.setOnClickListener { openPage(PRIVACY_POLICY_URL) }
        binding.communityguidelines.setOnClickListener { openPage(COMMUNITY_GUIDELINES_URL) }
        binding.instagram.setOnClickListener { openPage(INSTAGRAM_URL) }
        binding.tictok.setOnClickListener { openPage(TIKTOK_URL) }
    }

    /**
     * Shared by the four link rows: a plain ACTION_VIEW on the parsed URL, which a browser or a
     * matching app handles.
     */
    private fun openPage(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
