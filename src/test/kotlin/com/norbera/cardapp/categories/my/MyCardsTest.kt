/*
 * Covers the user's own cards: AddMyCardCollectionActivity saves typed questions as a string set
 * in the userQuestions file under questions, and MyCardCollectionActivity shows them as a deck.
 * The first test adds cards while the deck is open to show that the deck picks them up only on
 * refresh. The add helper types into the field and taps Add, and stored reads the set straight
 * from preferences, so the tests check what was saved, not only what is shown.
 */
package com.norbera.cardapp.categories.my

import android.view.View
import android.widget.EditText
import com.norbera.cardapp.R
import com.norbera.cardapp.card
import com.norbera.cardapp.idle
import com.norbera.cardapp.next
import com.norbera.cardapp.premium.PremiumScreenMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyCardsTest {
    /**
     * Differs from the shared END by a full stop instead of an exclamation mark, so that constant
     * cannot be used here.
     */
    private val noMore = "You've reached the end.\nTap Refresh to restart."

    /** My cards, opened from the premium hub's row as the user does. */
    private fun openMyCards(): MyCardCollectionActivity {
        val hub = Robolectric.buildActivity(PremiumScreenMainActivity::class.java).setup().get()
        hub.findViewById<View>(R.id.my_cards).performClick()
        // Built from the intent the hub's row started, following the real way in.
        return Robolectric.buildActivity(MyCardCollectionActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
    }

    private fun AddMyCardCollectionActivity.add(text: String) {
        findViewById<EditText>(R.id.editQuestion).setText(text)
        findViewById<View>(R.id.buttonAdd).performClick()
        // Lets the toast and any other posted work finish before the caller checks.
        idle()
    }

    @Test
    fun myCardsShowsTheSavedQuestionsAndRefreshBringsNewOnes() {
        val myCards = openMyCards()
        // With nothing saved, the deck opens straight on the end card.
        assertEquals(noMore, myCards.card())

        myCards.findViewById<View>(R.id.addButton).performClick()
        val started = shadowOf(myCards).nextStartedActivity
        val add = Robolectric.buildActivity(AddMyCardCollectionActivity::class.java, started).setup().get()
        add.add("What made you smile today?")
        add.add("Where would you go tomorrow?")
        // Saving on the add screen leaves the open deck unchanged; it still shows the end card.
        assertEquals(noMore, myCards.card())

        myCards.findViewById<View>(R.id.refreshButton).performClick()
        // Compared as a set, since the order of the two saved cards is not fixed.
        val shown = setOf(myCards.card()).also { myCards.next() } + myCards.card()
        assertEquals(setOf("What made you smile today?", "Where would you go tomorrow?"), shown)
        myCards.next()
        // A turn past both saved cards brings the end card back.
        assertEquals(noMore, myCards.card())
    }

    @Test
    fun addSavesTheTrimmedQuestionAndEmptiesTheField() {
        val add = Robolectric.buildActivity(AddMyCardCollectionActivity::class.java).setup().get()
        add.add("  Who taught you the most?  ")
        assertEquals("", add.findViewById<EditText>(R.id.editQuestion).text.toString())
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast())
        // The stored entry is the text without its surrounding spaces.
        assertEquals(setOf("Who taught you the most?"), stored(add))
    }

    @Test
    fun blankQuestionSavesNothing() {
        val add = Robolectric.buildActivity(AddMyCardCollectionActivity::class.java).setup().get()
        add.add("   ")
        // Whitespace-only input leaves the key unwritten, null rather than an empty set, and shows
        // no toast.
        assertNull(stored(add))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun clearAllRemovesEverySavedQuestion() {
        val add = Robolectric.buildActivity(AddMyCardCollectionActivity::class.java).setup().get()
        add.add("One")
        add.add("Two")
        add.findViewById<View>(R.id.buttonClear).performClick()
        idle()
        assertNull(stored(add))
        assertEquals("All questions cleared!", ShadowToast.getTextOfLatestToast())
        // A deck opened after clearing starts on the end card.
        assertEquals(noMore, Robolectric.buildActivity(MyCardCollectionActivity::class.java).setup().get().card())
    }

    /**
     * Mode 0 is MODE_PRIVATE; this gives null while the key is unwritten or removed.
     */
    private fun stored(add: AddMyCardCollectionActivity) =
        add.getSharedPreferences("userQuestions", 0).getStringSet("questions", null)
}
