/*
 * Checks the free decks through the real screens: each deck is opened by clicking its row on
 * MainActivity, found through MainActivityTest.rows, and cards are turned with the shared gesture
 * helpers. The decks fall into two groups with different rules. Forward-only decks must show every
 * card of their questions field once, then the end card, and start again on refresh. Remembering
 * decks keep what they have shown in the questionPrefs file under shownQuestions. Reopening one
 * skips those cards, and refresh resets the record to just the card then on screen.
 */
package com.norbera.cardapp

import android.app.Activity
import android.content.Context
import android.view.View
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FreeDecksTest {
    /**
     * Decks checked within one opening only: every card once, then END, then a restart on refresh.
     */
    private val forwardOnly = listOf(
        ConversationStarterCardsActivity::class.java, DeepTalkCardsActivity::class.java,
        StoryTimeCardsActivity::class.java, UnpopularOpinionCardsActivity::class.java,
        CanYouSingCardsActivity::class.java, CreativeSparksCardsActivity::class.java,
        HotSeatCardsActivity::class.java, TruthOrDareCardsActivity::class.java, CouplesCardsActivity::class.java,
        LoveFlirtCardsActivity::class.java, PastFutureCardsActivity::class.java, YouMeUsCardsActivity::class.java,
        SelfReflectionCardsActivity::class.java,
    )
    /**
     * Decks expected to skip cards across openings, through what they store in questionPrefs.
     */
    private val remembering = listOf(
        DoYouKnowCardsActivity::class.java, IcebreakersActivity::class.java, RandomCardsActivity::class.java,
        RiddlesCardsActivity::class.java, ThisOrThatCardsActivity::class.java,
    )

    /** Opens a deck from its row on MainActivity, as the user does. */
    private fun open(deck: Class<out Activity>): Activity {
        // A fresh MainActivity for each call, so the only start queued on its shadow is the one
        // this row click makes.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reverse lookup in the row map; first throws NoSuchElementException if a deck has no row
        // there.
        val row = MainActivityTest.rows.entries.first { it.value == deck }.key
        main.findViewById<View>(row).performClick()
        // The deck is built from the intent the click produced, so any extras the row adds reach
        // it.
        return Robolectric.buildActivity(deck, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Left, right, up and down swipes of 200 px, picked in turn by the move index.
     */
    private val directions = listOf(-200f to 0f, 200f to 0f, 0f to -200f, 0f to 200f)

    @Test
    fun forwardOnlyDecksShowEachCardOnceThenTheEndAndRefreshStartsAgain() {
        for (deck in forwardOnly) {
            val activity = open(deck)
            // walk passes the number of cards shown so far, starting at 1, so the first move is
            // directions[1], a right swipe, and i = 4, 9, … are pinches; every kind of gesture
            // must move a forward-only deck on.
            val shown = activity.walk { i -> if (i % 5 == 4) pinch() else directions[i % 4].let { fling(it.first, it.second) } }
            // The cards shown must be exactly the deck's questions field, which list reads by
            // reflection.
            assertEquals(deck.simpleName, activity.list().toSet(), shown.toSet())
            // If the list and its set have the same size, no card appeared twice.
            assertEquals(deck.simpleName, shown.size, shown.toSet().size)

            // The deck already stands on END after walk, so one more forward turn must leave END
            // in place.
            activity.next()
            assertEquals(END, activity.card())
            activity.findViewById<View>(R.id.refreshButton).performClick()
            // Refresh only has to show some card from the run; which one is not fixed.
            assertTrue(deck.simpleName, activity.card() in shown)
        }
    }

    @Test
    fun icebreakerDecksSkipCardsShownBeforeEvenWhenOpenedAgain() {
        for (deck in remembering) {
            val first = open(deck)
            // Reads the first card, turns once and reads the second: two cards seen in the first
            // opening.
            val seen = listOf(first.card()).also { first.next() } + first.card()
            // The second opening is a separate instance, so any card it skips has to come from
            // stored state.
            first.finish()

            val again = open(deck)
            // Every third move (i = 2, 5, …) is a pinch and the rest are forward flings.
            val rest = again.walk { i -> if (i % 3 == 2) pinch() else next() }
            // None of the two seen cards may return, yet together with them the run still covers
            // the whole list.
            assertTrue(deck.simpleName, rest.none { it in seen })
            assertEquals(deck.simpleName, again.list().toSet(), (seen + rest).toSet())
        }
        // !! fails the test if the key was never written; the set only has to end up larger than
        // the number of remembering decks.
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("questionPrefs", Context.MODE_PRIVATE)
            .getStringSet("shownQuestions", null)!!
        assertTrue(remembering.size < stored.size)
    }

    @Test
    fun icebreakerRefreshForgetsWhatWasShown() {
        val activity = open(RiddlesCardsActivity::class.java)
        // Runs the riddles deck to its end; the returned cards are not needed.
        activity.walk { next() }
        // A new instance opened directly, not from a row, starts on END because every card is
        // already stored as shown.
        assertEquals(END, Robolectric.buildActivity(RiddlesCardsActivity::class.java).setup().get().card())

        activity.findViewById<View>(R.id.refreshButton).performClick()
        val card = activity.card()
        assertNotEquals(END, card)
        val stored = activity.getSharedPreferences("questionPrefs", Context.MODE_PRIVATE).getStringSet("shownQuestions", null)
        // After refresh the stored set holds only the card now on screen, so the earlier record
        // was cleared before that card was added.
        assertEquals(setOf(card), stored)
    }
}
