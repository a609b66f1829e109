/*
 * Serves as the app's home screen. It inflates a view-binding layout and wires each card tile,
 * plus the settings and premium buttons, to start one fixed activity. It also takes over the
 * system back action. Pressing back always opens a confirmation dialog instead of the default
 * handling, and answering yes sends the user to the device launcher without calling finish on this
 * activity. The binding must be inflated and set as content before any listener is attached,
 * because every listener reads its view from it.
 */
package com.norbera.cardapp

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.norbera.cardapp.categories.challengeAndGameCards.CanYouSingCardsActivity
import com.norbera.cardapp.categories.challengeAndGameCards.CreativeSparksCardsActivity
import com.norbera.cardapp.categories.challengeAndGameCards.HotSeatCardsActivity
import com.norbera.cardapp.categories.challengeAndGameCards.TruthOrDareCardsActivity
import com.norbera.cardapp.categories.conversationBuilders.ConversationStarterCardsActivity
import com.norbera.cardapp.categories.conversationBuilders.DeepTalkCardsActivity
import com.norbera.cardapp.categories.conversationBuilders.StoryTimeCardsActivity
import com.norbera.cardapp.categories.conversationBuilders.UnpopularOpinionCardsActivity
import com.norbera.cardapp.categories.icebreakersAndFunStarters.DoYouKnowCardsActivity
import com.norbera.cardapp.categories.icebreakersAndFunStarters.IcebreakersActivity
import com.norbera.cardapp.categories.icebreakersAndFunStarters.RandomCardsActivity
import com.norbera.cardapp.categories.icebreakersAndFunStarters.RiddlesCardsActivity
import com.norbera.cardapp.categories.icebreakersAndFunStarters.ThisOrThatCardsActivity
import com.norbera.cardapp.categories.loveAndRelationships.CouplesCardsActivity
import com.norbera.cardapp.categories.loveAndRelationships.LoveFlirtCardsActivity
import com.norbera.cardapp.categories.loveAndRelationships.PastFutureCardsActivity
import com.norbera.cardapp.categories.loveAndRelationships.YouMeUsCardsActivity
import com.norbera.cardapp.categories.selfAndGrowth.SelfReflectionCardsActivity
import com.norbera.cardapp.databinding.ActivityMainBinding
import com.norbera.cardapp.premium.PremiumSplashScreenActivity
import com.norbera.cardapp.settings.SettingsScreenActivity

class MainActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException,
     * so any code touching views must run after that assignment.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passing this activity as lifecycle owner removes the callback automatically when the
        // activity is destroyed. The true argument enables it immediately, so while it is
        // registered the default back handling never runs and every back press goes to the dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitConfirmationDialog()
            }
        })

        // Each tile starts its category screen with an explicit intent carrying no extras, so the
        // target learns nothing about the tap beyond being launched. Adding a category needs a
        // matching view in the layout, a listener here and a manifest entry; an activity not
        // declared in the manifest makes startActivity throw ActivityNotFoundException.
        binding.doYouKnowCards.setOnClickListener {
            startActivity(Intent(this, DoYouKnowCardsActivity::class.java))
        }
        binding.icebreakersCards.setOnClickListener {
            startActivity(Intent(this, IcebreakersActivity::class.java))
        }
        binding.randomCards.setOnClickListener {
            startActivity(Intent(this, RandomCardsActivity::class.java))
        }
        binding.riddlesCards.setOnClickListener {
            startActivity(Intent(this, RiddlesCardsActivity::class.java))
        }
        binding.thisOrThatCards.setOnClickListener {
            startActivity(Intent(this, ThisOrThatCardsActivity::class.java))
        }
        binding.conversationStarterCards.setOnClickListener {
            startActivity(Intent(this, ConversationStarterCardsActivity::class.java))
        }
        binding.deepTalkCards.setOnClickListener {
            startActivity(Intent(this, DeepTalkCardsActivity::class.java))
        }
        binding.storyTimeCards.setOnClickListener {
            startActivity(Intent(this, StoryTimeCardsActivity::class.java))
        }
        binding.unpopularOpinionCards.setOnClickListener {
            startActivity(Intent(this, UnpopularOpinionCardsActivity::class.java))
        }
        binding.canYouSingCards.setOnClickListener {
            startActivity(Intent(this, CanYouSingCardsActivity::class.java))
        }
        binding.creativeSparksCards.setOnClickListener {
            startActivity(Intent(this, CreativeSparksCardsActivity::class.java))
        }
        binding.hotSeatCards.setOnClickListener {
            startActivity(Intent(this, HotSeatCardsActivity::class.java))
        }
        binding.truthOrDareCards.setOnClickListener {
            startActivity(Intent(this, TruthOrDareCardsActivity::class.java))
        }
        binding.couplesCards.setOnClickListener {
            startActivity(Intent(this, CouplesCardsActivity::class.java))
        }
        binding.loveFlirtCards.setOnClickListener {
            startActivity(Intent(this, LoveFlirtCardsActivity::class.java))
        }
        binding.pastFutureCards.setOnClickListener {
            startActivity(Intent(this, PastFutureCardsActivity::class.java))
        }
        binding.youMeUsCards.setOnClickListener {
            startActivity(Intent(this, YouMeUsCardsActivity::class.java))
        }
        binding.selfReflectionCards.setOnClickListener {
            startActivity(Intent(this, SelfReflectionCardsActivity::class.java))
        }

        // Settings and premium follow the same pattern as the tiles: a plain explicit intent and
        // no result expected back.
        binding.setting.setOnClickListener {
            startActivity(Intent(this, SettingsScreenActivity::class.java))
        }
        binding.premium.setOnClickListener {
            startActivity(Intent(this, PremiumSplashScreenActivity::class.java))
        }
    }

    /**
     * setCancelable(false) stops a back press or an outside tap from dismissing the dialog, so
     * only the Yes or No buttons close it. No cancels it and leaves the home screen in place.
     */
    private fun showExitConfirmationDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.app_name)
            .setIcon(R.mipmap.ic_launcher)
            .setMessage("Do you want to exit?")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ ->
                // Send the user to the home screen instead of finishing the activity
                val startMain = Intent(Intent.ACTION_MAIN)
                // ACTION_MAIN together with CATEGORY_HOME resolves to whichever launcher the
                // device has set as home.
                startMain.addCategory(Intent.CATEGORY_HOME)
                // NEW_TASK starts the launcher in its own task, and CLEAR_TASK takes effect only
                // when combined with NEW_TASK. This app's own task is not cleared, so returning to
                // the app later shows this screen as it was left.
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(startMain)
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()
    }
}
