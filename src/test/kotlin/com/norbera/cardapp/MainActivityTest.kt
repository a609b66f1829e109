/*
 * Drives MainActivity under Robolectric in three ways: launching it through the package's launcher
 * intent, clicking every row, and answering the exit dialog raised by back. The companion rows map
 * ties each clickable view id on the main screen to the activity it must start, and FreeDecksTest
 * uses the same map to open decks by row. Started activities are read back from the activity's
 * shadow queue and never run. The launch test also renders the full screen into a PNG.
 */
package com.norbera.cardapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import com.norbera.cardapp.premium.PremiumSplashScreenActivity
import com.norbera.cardapp.settings.SettingsScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        /**
         * Twenty entries: eighteen decks plus settings and premium. mapOf keeps insertion order,
         * so rows are clicked in this order, and it keeps one entry per key, so two ids that clash
         * collapse into one.
         */
        val rows = mapOf(
            R.id.do_you_know_cards to DoYouKnowCardsActivity::class.java,
            R.id.icebreakers_cards to IcebreakersActivity::class.java,
            R.id.random_cards to RandomCardsActivity::class.java,
            R.id.riddles_cards to RiddlesCardsActivity::class.java,
            R.id.this_or_that_cards to ThisOrThatCardsActivity::class.java,
            R.id.conversation_starter_cards to ConversationStarterCardsActivity::class.java,
            R.id.deep_talk_cards to DeepTalkCardsActivity::class.java,
            R.id.story_time_cards to StoryTimeCardsActivity::class.java,
            R.id.unpopular_opinion_cards to UnpopularOpinionCardsActivity::class.java,
            R.id.can_you_sing_cards to CanYouSingCardsActivity::class.java,
            R.id.creative_sparks_cards to CreativeSparksCardsActivity::class.java,
            R.id.hot_seat_cards to HotSeatCardsActivity::class.java,
            R.id.truth_or_dare_cards to TruthOrDareCardsActivity::class.java,
            R.id.couples_cards to CouplesCardsActivity::class.java,
            R.id.love_flirt_cards to LoveFlirtCardsActivity::class.java,
            R.id.past_future_cards to PastFutureCardsActivity::class.java,
            R.id.you_me_us_cards to YouMeUsCardsActivity::class.java,
            R.id.self_reflection_cards to SelfReflectionCardsActivity::class.java,
            R.id.setting to SettingsScreenActivity::class.java,
            R.id.premium to PremiumSplashScreenActivity::class.java,
        )
    }

    /** The README's start command: opens the app as the launcher does and leaves a PNG of its first screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun launcherOpensMainActivityAndShowsEveryRow() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest; !! fails the test if no launcher activity is
        // declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        // The class is taken from the intent's component, so the assertion below checks what the
        // manifest actually launches.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        assertTrue(activity is MainActivity)

        val root = activity.findViewById<View>(R.id.main)
        // Visibility is checked as the activity laid itself out, before the manual measure below.
        rows.keys.forEach { assertEquals(View.VISIBLE, activity.findViewById<View>(it).visibility) }
        // The whole screen, the rows below the fold included.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Laying out at the measured height makes the view as tall as its content, not the window.
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        // With GraphicsMode NATIVE on this test, drawing into this bitmap produces real pixels.
        val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; outputStream throws if target does not
        // exist there.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun eachRowStartsItsActivity() {
        // One activity for all clicks: each click queues one started intent and
        // nextStartedActivity takes the next in line, so the checks follow the map's order.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for ((id, target) in rows) {
            activity.findViewById<View>(id).performClick()
            // Compared by class name, because the intent only names its target component.
            assertEquals(target.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun backAsksBeforeLeavingAndYesGoesHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Goes through the dispatcher, so any callback MainActivity registered there handles the
        // press.
        activity.onBackPressedDispatcher.onBackPressed()
        // The cast fails the test if the latest dialog is not an appcompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Not cancelable: back or a tap outside cannot dismiss it, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("Do you want to exit?", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // The title is found by appcompat's id because the dialog comes from appcompat.
        assertEquals("CardApp", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs anything the button click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        // ACTION_MAIN with CATEGORY_HOME is the intent that brings up the home screen.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun noClosesTheDialogAndStays() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No leaves the activity running and starts nothing; nextStartedActivity gives null when
        // the queue is empty.
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
