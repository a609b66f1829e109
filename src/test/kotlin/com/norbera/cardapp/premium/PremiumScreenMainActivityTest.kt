/*
 * Each Category record bundles one hub row, its toggle with the collapsible panel, the three list
 * rows in that panel, and the two activity classes they must start. click taps a view and takes
 * the intent it started, and open also builds that intent's target, so decks are reached just as
 * from the hub. Direct decks are checked for turning in four directions, ignoring short swipes,
 * stopping at END and stepping back from it. List decks are checked against the field named for
 * the list chosen.
 */
package com.norbera.cardapp.premium

import android.app.Activity
import android.content.Intent
import android.view.View
import com.norbera.cardapp.END
import com.norbera.cardapp.MainActivity
import com.norbera.cardapp.R
import com.norbera.cardapp.card
import com.norbera.cardapp.fling
import com.norbera.cardapp.list
import com.norbera.cardapp.next
import com.norbera.cardapp.pinch
import com.norbera.cardapp.walk
import com.norbera.cardapp.premium.challengeAndGameCards.ListPremiumHotSeatCardActivity
import com.norbera.cardapp.premium.challengeAndGameCards.ListPremiumTruthOrDareCardsActivity
import com.norbera.cardapp.premium.challengeAndGameCards.PremiumHotSeatCardActivity
import com.norbera.cardapp.premium.challengeAndGameCards.PremiumTruthOrDareCardsActivity
import com.norbera.cardapp.premium.conversationBuilders.ListPremiumConversationStarterActivity
import com.norbera.cardapp.premium.conversationBuilders.ListPremiumDeepTalkCardsActivity
import com.norbera.cardapp.premium.conversationBuilders.PremiumConversationStarterActivity
import com.norbera.cardapp.premium.conversationBuilders.PremiumDeepTalkCardActivity
import com.norbera.cardapp.premium.icebreakers.ListPremiumIceBreakerActivity
import com.norbera.cardapp.premium.icebreakers.ListRandomCardsActivity
import com.norbera.cardapp.premium.icebreakers.PremiumIceBreakerActivity
import com.norbera.cardapp.premium.icebreakers.PremiumRandomCardActivity
import com.norbera.cardapp.premium.loveAndRelationships.ListPremiumLoveAndFlirtCardActivity
import com.norbera.cardapp.premium.loveAndRelationships.ListPremiumYouMeUsActivity
import com.norbera.cardapp.premium.loveAndRelationships.PremiumLoveAndFlirtCardsActivity
import com.norbera.cardapp.premium.loveAndRelationships.PremiumYouMeUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hub and its decks; the tests begin behind the payment check. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenMainActivityTest {
    /**
     * row starts deck; showlist toggles panel, and each id in lists starts listDeck for that list.
     */
    private class Category(val row: Int, val showlist: Int, val panel: Int, val lists: List<Int>,
                           val deck: Class<out Activity>, val listDeck: Class<out Activity>)

    private val categories = listOf(
        Category(R.id.icebreakers_cards, R.id.showlist_icebreakers, R.id.icebreakers_cards_lists,
            listOf(R.id.icebreakers_cards1, R.id.icebreakers_cards2, R.id.icebreakers_cards3),
            PremiumIceBreakerActivity::class.java, ListPremiumIceBreakerActivity::class.java),
        Category(R.id.random_cards, R.id.showlist_random_cards, R.id.random_cards_lists,
            listOf(R.id.random_cards1, R.id.random_cards2, R.id.random_cards3),
            PremiumRandomCardActivity::class.java, ListRandomCardsActivity::class.java),
        Category(R.id.conversation_starter_cards, R.id.showlist_conversation_starter_cards,
            R.id.conversation_starter_cards_lists,
            listOf(R.id.conversation_starter_cards1, R.id.conversation_starter_cards2, R.id.conversation_starter_cards3),
            PremiumConversationStarterActivity::class.java, ListPremiumConversationStarterActivity::class.java),
        Category(R.id.deep_talk_cards, R.id.showlist_deep_talk_cards, R.id.deep_talk_cards_lists,
            listOf(R.id.deep_talk_cards1, R.id.deep_talk_cards2, R.id.deep_talk_cards3),
            PremiumDeepTalkCardActivity::class.java, ListPremiumDeepTalkCardsActivity::class.java),
        Category(R.id.hot_seat_cards, R.id.showlist_hot_seat_cards, R.id.hot_seat_cards_lists,
            listOf(R.id.hot_seat_cards1, R.id.hot_seat_cards2, R.id.hot_seat_cards3),
            PremiumHotSeatCardActivity::class.java, ListPremiumHotSeatCardActivity::class.java),
        Category(R.id.truth_or_dare_cards, R.id.showlist_true_or_dare_cards, R.id.truth_or_dare_cards_lists,
            listOf(R.id.truth_or_dare_cards1, R.id.truth_or_dare_cards2, R.id.truth_or_dare_cards3),
            PremiumTruthOrDareCardsActivity::class.java, ListPremiumTruthOrDareCardsActivity::class.java),
        Category(R.id.love_flirt_cards, R.id.showlist_love_flirt_cards, R.id.love_flirt_cards_lists,
            listOf(R.id.love_flirt_cards1, R.id.love_flirt_cards2, R.id.love_flirt_cards3),
            PremiumLoveAndFlirtCardsActivity::class.java, ListPremiumLoveAndFlirtCardActivity::class.java),
        Category(R.id.you_me_us_cards, R.id.showlist_you_me_us_cards, R.id.you_me_us_cards_lists,
            listOf(R.id.you_me_us_cards1, R.id.you_me_us_cards2, R.id.you_me_us_cards3),
            PremiumYouMeUsActivity::class.java, ListPremiumYouMeUsActivity::class.java),
    )
    /**
     * Indexed by list position: list row i opens a deck whose cards sit in field listNames[i], and
     * its question_type extra is i + 1.
     */
    private val listNames = listOf("firstQuestions", "secondQuestions", "thirdQuestions")

    /**
     * A property initializer, so JUnit builds a fresh hub for each test method.
     */
    private val hub = Robolectric.buildActivity(PremiumScreenMainActivity::class.java).setup().get()

    private fun click(id: Int): Intent {
        hub.findViewById<View>(id).performClick()
        // Takes the next queued start, or null if the click started nothing, which then fails at
        // the caller's !!.
        return shadowOf(hub).nextStartedActivity
    }

    private fun open(id: Int): Activity {
        val intent = click(id)
        @Suppress("UNCHECKED_CAST")
        val deck = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(deck, intent).setup().get()
    }

    @Test
    fun eachRowOpensItsDeckAndItsListsInThePanel() {
        for (c in categories) {
            // The row starts the direct deck without its panel being opened first.
            assertEquals(c.deck.name, click(c.row).component!!.className)

            val panel = hub.findViewById<View>(c.panel)
            // Each panel starts hidden, and its toggle flips it between GONE and VISIBLE.
            assertEquals(View.GONE, panel.visibility)
            hub.findViewById<View>(c.showlist).performClick()
            assertEquals(View.VISIBLE, panel.visibility)
            c.lists.forEachIndexed { i, id ->
                val intent = click(id)
                assertEquals(c.listDeck.name, intent.component!!.className)
                // List rows pass their position as a string extra, "1" to "3".
                assertEquals("${i + 1}", intent.getStringExtra("question_type"))
            }
            hub.findViewById<View>(c.showlist).performClick()
            assertEquals(View.GONE, panel.visibility)
        }
        assertEquals(
            "com.norbera.cardapp.categories.my.MyCardCollectionActivity",
            click(R.id.my_cards).component!!.className
        )
    }

    @Test
    fun backStartsMainActivityAsANewTask() {
        @Suppress("DEPRECATION")
        hub.onBackPressed()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The flags must match exactly: NEW_TASK with CLEAR_TASK and nothing else, so MainActivity
        // replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        // The hub also finishes itself.
        assertTrue(hub.isFinishing)
    }

    @Test
    fun directDecksTurnForwardAndBackAndStopAtTheEnd() {
        for (c in categories) {
            val deck = open(c.row)
            val name = c.deck.simpleName
            // The deck opens on one of its own cards.
            val first = deck.card()
            assertTrue(name, first in deck.list())

            // Left and up swipes turn forward, right and down swipes turn back, as the checks with
            // first and second below trace.
            deck.fling(-200f, 0f)
            val second = deck.card()
            assertNotEquals(name, first, second)
            deck.fling(200f, 0f)
            assertEquals(name, first, deck.card())
            deck.fling(0f, -200f)
            assertEquals(name, second, deck.card())
            deck.fling(0f, 200f)
            assertEquals(name, first, deck.card())
            // Under 100 px on the longer axis: no turn either way.
            deck.fling(-60f, 20f)
            deck.fling(10f, 60f)
            // Neither short swipe moved the deck off the first card.
            assertEquals(name, first, deck.card())
            deck.pinch()
            // A pinch counts as a forward turn: from first it shows second.
            assertEquals(name, second, deck.card())

            // walk starts on second, so rest holds every card after first, and together they must
            // make up the full list.
            val rest = deck.walk()
            assertEquals(name, deck.list().toSet(), (listOf(first) + rest).toSet())
            // Two more forward turns past the end still show END, without wrapping round.
            deck.next()
            deck.next()
            assertEquals(name, END, deck.card())
            deck.fling(200f, 0f)
            // From END, a right swipe steps back to the last real card.
            assertEquals(name, rest.last(), deck.card())

            deck.findViewById<View>(R.id.refreshButton).performClick()
            // Refresh shows some card of the deck again.
            assertTrue(name, deck.card() in deck.list())
        }
    }

    @Test
    fun listDecksShowOnlyTheChosenListAndStepBackFromTheEnd() {
        for (c in categories) {
            // Opens the category's panel before its list rows are clicked, as a user would.
            hub.findViewById<View>(c.showlist).performClick()
            c.lists.forEachIndexed { i, id ->
                val deck = open(id)
                val name = "${c.listDeck.simpleName} ${i + 1}"
                // walk passes the number of cards shown so far, so the second move (turn = 2) is
                // the first pinch, then turns 5, 8, …
                val shown = deck.walk { turn -> if (turn % 3 == 2) pinch() else next() }
                // A list deck shows exactly its own field; the second list row, for example, is
                // checked against secondQuestions.
                assertEquals(name, deck.list(listNames[i]).toSet(), shown.toSet())

                deck.next()
                deck.next()
                assertEquals(name, END, deck.card())
                // List decks step back from END with a down swipe, to the last card shown.
                deck.fling(0f, 200f)
                assertEquals(name, shown.last(), deck.card())
            }
        }
    }
}
