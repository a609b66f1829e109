/*
 * Builds the premium hub screen from a view binding and wires its buttons to other activities. My
 * Cards has one button. Eight card categories share one pattern: a main button opens that
 * category's card activity with no extras, a toggle shows or hides a nested list, and three list
 * buttons open the category's list activity with a "question_type" extra of "1", "2" or "3".
 * Nothing is passed back from the started activities. Pressing back discards the current task and
 * restarts MainActivity as a fresh root.
 */
package com.norbera.cardapp.premium

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norbera.cardapp.MainActivity
import com.norbera.cardapp.categories.my.MyCardCollectionActivity
import com.norbera.cardapp.databinding.ActivityPremiumScreenMainBinding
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

class PremiumScreenMainActivity : AppCompatActivity() {
    /**
     * Assigned once in onCreate before any listener is registered; every click handler reads it
     * later, so touching it before the inflate call would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPremiumScreenMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView and before the listeners below, since each
        // listener is attached to a view reached through this binding.
        binding = ActivityPremiumScreenMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only entry that leads outside the premium package; it has no toggle or numbered variants
        // and sends no extras.
        binding.myCards.setOnClickListener {
            val intent = Intent(this, MyCardCollectionActivity::class.java)
            startActivity(intent)
        }

        // The card activity is opened without a question_type extra, so whatever it shows does not
        // depend on the 1/2/3 choice made through the list buttons.
        binding.icebreakersCards.setOnClickListener {
            val intent = Intent(this, PremiumIceBreakerActivity::class.java)
            startActivity(intent)
        }

        binding.showlistIcebreakers.setOnClickListener {
            // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so one tap
            // always makes the list visible. GONE also removes the list from layout, letting the
            // views below move up. The first state seen is whatever the inflated layout declares.
            if (binding.icebreakersCardsLists.visibility == View.VISIBLE) {
                binding.icebreakersCardsLists.visibility = View.GONE
            } else {
                binding.icebreakersCardsLists.visibility = View.VISIBLE
            }
        }
        // The three list buttons open the same activity and differ only in the extra. The value is
        // stored as a String, so the receiver has to read it with getStringExtra; getIntExtra on
        // this key would return its default value.
        binding.icebreakersCards1.setOnClickListener {
            val i = Intent(this, ListPremiumIceBreakerActivity::class.java)
            i.putExtra("question_type", "1")
            startActivity(i)
        }
        binding.icebreakersCards2.setOnClickListener {
            val i = Intent(this, ListPremiumIceBreakerActivity::class.java)
            i.putExtra("question_type", "2")
            startActivity(i)
        }
        binding.icebreakersCards3.setOnClickListener {
            val i = Intent(this, ListPremiumIceBreakerActivity::class.java)
            i.putExtra("question_type", "3")
            startActivity(i)
        }

        // Same pattern as the icebreakers group: direct card screen, a toggle for the nested list,
        // then three typed list launches.
        binding.randomCards.setOnClickListener {
            val intent = Intent(this, PremiumRandomCardActivity::class.java)
            startActivity(intent)

        }

        // Toggles only randomCardsLists; each group's toggle flips its own container, so several
        // lists can be open at once.
        binding.showlistRandomCards.setOnClickListener {
            if (binding.randomCardsLists.visibility == View.VISIBLE) {
                binding.randomCardsLists.visibility = View.GONE
            } else {
                binding.randomCardsLists.visibility = View.VISIBLE
            }
        }
        // Opens ListRandomCardsActivity rather than a "Premium"-prefixed list class. The
        // question_type strings are the same as in every other group.
        binding.randomCards1.setOnClickListener {
            val i = Intent(this, ListRandomCardsActivity::class.java)
            i.putExtra("question_type", "1")
            startActivity(i)
        }
        binding.randomCards2.setOnClickListener {
            val i = Intent(this, ListRandomCardsActivity::class.java)
            i.putExtra("question_type", "2")
            startActivity(i)
        }
        binding.randomCards3.setOnClickListener {
            val i = Intent(this, ListRandomCardsActivity::class.java)
            i.putExtra("question_type", "3")
            startActivity(i)
        }

        // Conversation starter group, built the same way; nothing here shares state with the other
        // groups beyond the binding.
        binding.conversationStarterCards.setOnClickListener {
            val intent = Intent(this, PremiumConversationStarterActivity::class.java)
            startActivity(intent)

        }
        // Show/hide switch for conversationStarterCardsLists, using the same
        // VISIBLE-versus-anything-else test as above.
        binding.showlistConversationStarterCards.setOnClickListener {
            if (binding.conversationStarterCardsLists.visibility == View.VISIBLE) {
                binding.conversationStarterCardsLists.visibility = View.GONE
            } else {
                binding.conversationStarterCardsLists.visibility = View.VISIBLE
            }
        }
        // Sends "1", "2" and "3" for its three buttons, in the same order as the other groups.
        binding.conversationStarterCards1.setOnClickListener {
            val i = Intent(this, ListPremiumConversationStarterActivity::class.java)
            i.putExtra("question_type", "1")
            startActivity(i)
        }
        binding.conversationStarterCards2.setOnClickListener {
            val i = Intent(this, ListPremiumConversationStarterActivity::class.java)
            i.putExtra("question_type", "2")
            startActivity(i)
        }
        binding.conversationStarterCards3.setOnClickListener {
            val i = Intent(this, ListPremiumConversationStarterActivity::class.java)
            i.putExtra("question_type", "3")
            startActivity(i)
        }

        // Deep talk group: the main button opens PremiumDeepTalkCardActivity with no extras.
        binding.deepTalkCards.setOnClickListener {
            val intent = Intent(this, PremiumDeepTalkCardActivity::class.java)
            startActivity(intent)

        }
        // Flips deepTalkCardsLists between VISIBLE and GONE.
        binding.showlistDeepTalkCards.setOnClickListener {
            if (binding.deepTalkCardsLists.visibility == View.VISIBLE) {
                binding.deepTalkCardsLists.visibility = View.GONE
            } else {
                binding.deepTalkCardsLists.visibility = View.VISIBLE
            }
        }
        // All three deep talk list buttons open ListPremiumDeepTalkCardsActivity, each with its
        // own question_type string.
        binding.deepTalkCards1.setOnClickListener {
            val i = Intent(this, ListPremiumDeepTalkCardsActivity::class.java)
            i.putExtra("question_type", "1")
            startActivity(i)
        }
        binding.deepTalkCards2.setOnClickListener {
            val i = Intent(this, ListPremiumDeepTalkCardsActivity::class.java)
            i.putExtra("question_type", "2")
            startActivity(i)
        }
        binding.deepTalkCards3.setOnClickListener {
            val i = Intent(this, ListPremiumDeepTalkCardsActivity::class.java)
            i.putExtra("question_type", "3")
            startActivity(i)
        }

        // Hot seat group, wired the same way as the groups above.
        binding.hotSeatCards.setOnClickListener {
            val intent = Intent(this, PremiumHotSeatCardActivity::class.java)
            startActivity(intent)

        }
        // Flips hotSeatCardsLists between VISIBLE and GONE.
        binding.showlistHotSeatCards.setOnClickListener {
            if (binding.hotSeatCardsLists.visibility == View.VISIBLE) {
                binding.hotSeatCardsLists.visibility = View.GONE
            } else {
                binding.hotSeatCardsLists.visibility = View.VISIBLE
            }
        }
        // The three hot seat list buttons differ only in their question_type string.
        binding.hotSeatCards1.setOnClickListener {
            val i = Intent(this, ListPremiumHotSeatCardActivity::class.java)
            i.putExtra("question_type", "1")
            startActivity(i)
        }
        binding.hotSeatCards2.setOnClickListener {
            val i = Intent(this, ListPremiumHotSeatCardActivity::class.java)
            i.putExtra("question_type", "2")
            startActivity(i)
        }
        binding.hotSeatCards3.setOnClickListener {
            val i = Intent(this, ListPremiumHotSeatCardActivity::class.java)
            i.putExtra("question_type", "3")
            startActivity(i)
        }

        // Truth or dare group: opens PremiumTruthOrDareCardsActivity directly with no extras.
        binding.truthOrDareCards.setOnClickListener {
            val intent = Intent(this, PremiumTruthOrDareCardsActivity::class.java)
            startActivity(intent)
        }
        // The toggle view is showlistTrueOrDareCards, but the container it changes is
        // truthOrDareCardsLists. Renaming either id in the layout means updating this pairing.
        binding.showlistTrueOrDareCards.setOnClickListener {
            if (binding.truthOrDareCardsLists.visibility == View.VISIBLE) {
                binding.truthOrDareCardsLists.visibility = View.GONE
            } else {
                binding.truthOrDareCardsLists.visibility = View.VISIBLE
            }
        }
        // All three open ListPremiumTruthOrDareCardsActivity with "1", "2" or "3".
        binding.truthOrDareCards1.setOnClickListener {
            val i = Intent(this, ListPremiumTruthOrDareCardsActivity::class.java)
            i.putExtra("question_type", "1")
            startActivity(i)
        }
        binding.truthOrDareCards2.setOnClickListener {
            val i = Intent(this, ListPremiumTruthOrDareCardsActivity::class.java)
            i.putExtra("question_type", "2")
            startActivity(i)
        }
        binding.truthOrDareCards3.setOnClickListener {
            val i = Intent(this, ListPremiumTruthOrDareCardsActivity::class.java)
            i.putExtra("question_type", "3")
            startActivity(i)
        }

        // Love and flirt group: main button with no extras.
        binding.loveFlirtCards.setOnClickListener {
            val intent = Intent(this, PremiumLoveAndFlirtCardsActivity::class.java)
            startActivity(intent)
        }
        // Flips loveFlirtCardsLists between VISIBLE and GONE.
        binding.showlistLoveFlirtCards.setOnClickListener {
            if (binding.loveFlirtCardsLists.visibility == View.VISIBLE) {
                binding.loveFlirtCardsLists.visibility = View.GONE
            } else {
                binding.loveFlirtCardsLists.visibility = View.VISIBLE
            }
        }
        // The love and flirt list activity gets its question_type the same way as the other
        // groups.
        binding.loveFlirtCards1.setOnClickListener {
            val i = Intent(this, ListPremiumLoveAndFlirtCardActivity::class.java)
            i.putExtra("question_type", "1")
            startActivity(i)
        }
        binding.loveFlirtCards2.setOnClickListener {
            val i = Intent(this, ListPremiumLoveAndFlirtCardActivity::class.java)
            i.putExtra("question_type", "2")
            startActivity(i)
        }
        binding.loveFlirtCards3.setOnClickListener {
            val i = Intent(this, ListPremiumLoveAndFlirtCardActivity::class.java)
            i.putExtra("question_type", "3")
            startActivity(i)
        }

        // Last group, you/me/us, following the same three-part pattern.
        binding.youMeUsCards.setOnClickListener {
            val intent = Intent(this, PremiumYouMeUsActivity::class.java)
            startActivity(intent)
        }
        // Flips youMeUsCardsLists between VISIBLE and GONE.
        binding.showlistYouMeUsCards.setOnClickListener {
            if (binding.youMeUsCardsLists.visibility == View.VISIBLE) {
                binding.youMeUsCardsLists.visibility = View.GONE
            } else {
                binding.youMeUsCardsLists.visibility = View.VISIBLE
            }
        }
        // The you/me/us list buttons send the same three strings as every other group.
        binding.youMeUsCards1.setOnClickListener {
            val i = Intent(this, ListPremiumYouMeUsActivity::class.java)
            i.putExtra("question_type", "1")
            startActivity(i)
        }
        binding.youMeUsCards2.setOnClickListener {
            val i = Intent(this, ListPremiumYouMeUsActivity::class.java)
            i.putExtra("question_type", "2")
            startActivity(i)
        }
        binding.youMeUsCards3.setOnClickListener {
            val i = Intent(this, ListPremiumYouMeUsActivity::class.java)
            i.putExtra("question_type", "3")
            startActivity(i)
        }
    }

    /**
     * Back press does more than pop this screen. NEW_TASK together with CLEAR_TASK removes every
     * activity in the current task, including any card screens left underneath, and starts
     * MainActivity as the new root. Pressing back from MainActivity afterwards therefore cannot
     * return here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // Finishes this instance explicitly after the replacement activity is launched, so it does
        // not stay behind.
        finish()
    }
}
