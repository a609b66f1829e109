/*
 * Shows one question at a time from a fixed list of strings, in shuffled order; the
 * "question_type" intent extra picks the list. onCreate picks the list and copies it into
 * shuffledQuestions. It then sets up the gesture detectors and the refresh button and calls
 * refreshQuestions, which reshuffles and resets currentIndex to zero. Flings and pinches call
 * nextQuestion or previousQuestion, which move currentIndex and then call showQuestion.
 * showQuestion renders the card with a fade and a short vibration, or shows an end message once
 * the index has passed the last card. shuffledQuestions and currentIndex are the shared state that
 * every navigation method reads and writes.
 */
package com.norbera.cardapp.premium.icebreakers

import android.os.Bundle
import android.os.Vibrator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import com.norbera.cardapp.R
import kotlin.math.abs

class ListRandomCardsActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Position in shuffledQuestions. Cards use 0 to size - 1, and the value size marks the end
     * screen, which only nextQuestion can reach.
     */
    private var currentIndex = 0
    /**
     * Working deck. It starts empty and is replaced in onCreate before any card is shown. Each
     * refresh replaces it again by shuffling its own previous order.
     */
    private var shuffledQuestions: MutableList<String> = mutableListOf()

    /**
     * Deck for question_type "1".
     */
    private val firstQuestions = listOf(
        "What's your biggest fear?",
        "What makes you laugh every time?",
        "If you had one wish, what would it be?",
        "Tell me a secret you’ve never told anyone.",
        "What’s your love language?",
        "Do you believe in soulmates?",
        "Do you believe in love at first sight?",
        "Your Worst mistake",
        "Your greatest fear",
        "Do you smoke or ever smoked?",
        "Do you drink alcohol or ever drank alcohol?",
        "Do you go for night parties?",
        "Last time you cried and what caused it",
        "your dreams",
        "Have you or do you masturbate?",
        "Happiest moment",
        "Best memory",
        "Last kiss and with who",
        "If you have the chance will you date me?",
        "Favorite song",
        "Favorite movie",
        "Ever kissed a same gender person?",
        "Ever been abused?",
        "Do you always wear bra?",
        "Have you ever been played?",
        "Have you ever played someone?",
        "Are you a Virgin?",
        "What do you love doing the most",
        "Ever begged for sex?",
        "Age",
        "Ever exchanged nude?",
        "Favorite clothes code",
        "Whats your Nickname",
        "Something you will change about yourself",
        "what on your mind right now",
        "will you come over my place",
        "What don’t you like about me?",
        "Do you like cooking?",
        "Have you ever had a crush on one of your cousins?",
        "What is your worst habit?",
        "Have you ever dated two girls/guys at the same time?",
        "someone you would die for?",
        "someone you hate?",
        "Ever self harmed?",
        "Ever tried to kill yourself?",
        "Worst thing that ever happened too you?",
        "Best thing that ever happened too you?",
        "Ever had a near death experience?",
        "Someone you can tell anything to?",
        "Can you twerk?",
        "someone who knows all your secrets?",
        "someone who's secrets you know?",
        "Ever cheated on your bae /boo before",
        "Have you ever been out of the country? ",
        "Have you ever ridden on a motorcycle?",
        "Have you ever met a celebrity?",
        "Have you ever experienced a natural disaster like a hurricane or tornado? ",
        "Have you ever won a contest? ",
        "Where would you time-travel, if it were possible? ",
        "If you could have a superpower, what would it be and why? ",
        "If you were the captain of a pirate ship, what would be the name of your ship? ",
        "If you could travel to any other planet (real or fictional), where would you go and why? ",
        "What is your favorite movie? ",
        "If you could be any fictional character, who would you be?",
        "What movie can you rewatch over and over again? ",
        "Do you have any hidden talents? What can you do? ",
        "What is something you love doing? Why ",
        "What is something you hate doing? Why? ",
        "If money and time were no object, what would you be doing right now? ",
        "What two things do you consider yourself to be very bad at? ",
        "What two things do you consider yourself to be very good at? ",
        "What is your idea of fun? ",
        "What is your favorite sport or physical activity? ",
        "If you could pick up a new skill in an instant what would it be and why? ",
        "What skill do you think everyone should have? ",
        "If you had to teach a class on one thing, what would you teach? ",
        "If you could eliminate one thing from your daily routine, what would it be and why? ",
        "Would you rather be the funniest or smartest person in the room? ",
        "What’s the best advice you’ve ever heard? ",
        "What would you like to be known/remembered for? ",
        "What is the best perk you have ever enjoyed at a job? ",
        "What’s the weirdest food you’ve ever eaten? ",
        "What are your three favorite foods? ",
        "What is something you are great at cooking? ",
        "What is something you can’t cook? "

    )


    /**
     * Deck for question_type "2".
     */
    private val secondQuestions = listOf(
        "Who would you hate to see naked?",
        "How long have you gone without a shower?",
        "If you could only text one person for the rest of your life, but you could never talk to that person face-to-face, who would that be?",
        "How long have you gone without brushing your teeth?",
        "What's one thing you would never eat on a first date?",
        "What have you seen that you wish you could unsee?",
        "If you could be reincarnated into anyone's body, who would you want to become?",
        "If you switched genders for the day, what would you do?",
        "What's one food that you will never order at a restaurant?",
        "What's the worst weather to be stuck outside in if all you could wear was a bathing suit?",
        "If your car broke down in the middle of the road, who in this room would be the last person you would call? Why?",
        "What's the most useless piece of knowledge you know?",
        "What did you learn in school that you wish you could forget?",
        "Is it better to use shampoo as soap or soap as shampoo?",
        "If you ran out of toilet paper, would you consider wiping with the empty roll?",
        "What would be the worst part about getting pantsed in front of your crush?",
        "If you could only use one swear word for the rest of your life, which one would you choose?",
        "What's the best thing to say to your friend that would be the worst thing to say to your crush?",
        "Who do you think is the Beyonce of the group?",
        "Would you rather eat dog food or cat food?",
        "If you had nine lives, what would you do that you wouldn't do now?",
        "If you could play a prank on anyone without getting caught, who would you play it on?",
        "What would the prank be?",
        "Have you ever pretended to like a gift? How did you pretend?",
        "Would you rather not shower for a month or eat the same meal every day for a month?",
        "What animal most closely resembles your eating style?",
        "If you could choose to never sweat for the rest of your life or never have to use the bathroom, which would you choose?",
        "If you could spend every waking moment with your girlfriend or boyfriend, would you?"
    )


    /**
     * Deck for question_type "3".
     */
    private val thirdQuestions = listOf(
        "Should religious beliefs play a role in shaping public policy?",
        "Is Christianity compatible with feminism?",
        "Is Islam compatible with feminism?",
        "Is Christianity compatible with democracy?",
        "Is Islam compatible with democracy?",
        "Can morality exist without religion?",
        "Is religious faith compatible with science?",
        "If God is all-powerful and all-knowing, is God responsible for evil?",
        "Is religion a matter of blind faith?",
        "Should atheism be considered a religion?",
        "Would the world be a better place without humans?",
        "Is it fair to impose burdens on future generations to solve current problems?",
        "Should we always respect people in authority?",
        "Should the law always be changed to reflect the progress of society?",
        "Does freedom of speech truly exist?",
        "Can machines be intelligent?",
        "Is technological progress a good thing?",
        "Should scientists create synthetic life forms?",
        "Would immortality be a good thing?",
        "Does fear of death influence how we live?",
        "Is there life after death?",
        "Can the universe be understood through scientific knowledge alone?",
        "Is it important to explore outer space?",
        "Is time an illusion?",
        "Is love a choice or a feeling?",
        "Is unconditional love real?",
        "Do soulmates exist?",
        "Is love a cultural construct?",
        "Does love at first sight really exist?",
        "Can you choose to love someone?",
        "Is love truly blind?",
        "Can love exist without trust?",
        "Are friends better than family?",
        "Does absence make the heart grow fonder?",
        "Are family obligations a social construct?",
        "Is happiness a choice?",
        "Can money make us happy?",
        "Is it ever okay to break the rules?",
        "Can people truly change their habits?",
        "Is honesty always the best policy?",
        "Is it more important to be a good leader or a good follower?",
        "Would it be good to be famous?",
        "Is it more important to be kind or to be fair?",
        "Can one person really change the world?",
        "Is ignorance bliss?",
        "Is it possible to lie to yourself?"
    )

    /**
     * Fallback deck, used when the extra is missing or holds any value other than "1", "2" or "3".
     */
    private val allQuestions = listOf("", "")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout must be set before the findViewById calls below, since they look up views
        // inside it.
        setContentView(R.layout.activity_list_random_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // A missing extra becomes "default", which matches no branch below and so selects
        // allQuestions.
        val questionType = intent.getStringExtra("question_type") ?: "default"
        val questions = when (questionType) {
            "1" -> firstQuestions
            "2" -> secondQuestions
            "3" -> thirdQuestions
            else -> allQuestions
        }


        // toMutableList builds a new list, so later shuffles never change the read-only source
        // lists.
        shuffledQuestions = questions.toMutableList()

        // Both lateinit detector fields must be assigned before onTouchEvent reads them, because
        // reading a lateinit property before assignment throws.
        setupGestureDetectors()
        // This runs after questionText is assigned, because showQuestion writes to it. It also
        // does the first shuffle, so the deck never opens in source order.
        refreshQuestions()

        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // shuffled returns a new random order, and distinct keeps only the first copy of each
        // equal string, so the deck can shrink but never grow. The result is stored and becomes
        // the input of the next refresh.
        shuffledQuestions = shuffledQuestions.shuffled().distinct().toMutableList()
        // Resetting the index means a refresh, whether from mid-deck or from the end screen,
        // always starts at the first card.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // This covers both the end state (index equal to size) and an empty deck, where the first
        // call already shows the message. Neither animation nor vibration runs in this case.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        // The index is below size here, so this lookup stays in bounds.
        val question = shuffledQuestions[currentIndex]
        // The fade starts just before the text is replaced, so the new question is what fades in.
        // Every shown card also vibrates, including the first card after a refresh.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    /**
     * From the last card the index reaches size and showQuestion switches to the end message;
     * further calls leave it at size.
     */
    private fun nextQuestion() {
        // Worked example with 5 cards: index 3 moves to 4 and shows the last card. Index 4 takes
        // the else branch, moves to 5 and shows the end message. Index 5 fails the inner check, so
        // it stays at 5 and the message is shown again.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else {
            if (currentIndex < shuffledQuestions.size) currentIndex++
            showQuestion()
        }
    }

    private fun previousQuestion() {
        // At index 0 nothing happens: no redraw and no vibration. From the end screen (index equal
        // to size), one step back shows the last card again.
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // A fresh animation is built on each call, running from fully transparent to opaque.
        // Starting it replaces any fade still set on questionText.
        val animation = AlphaAnimation(0f, 1f)
        // Duration is in milliseconds.
        animation.duration = 300
        questionText.startAnimation(animation)
    }

    private fun triggerHapticFeedback() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The single-argument vibrate takes its length in milliseconds, so each displayed card
        // gives a 40 ms pulse.
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 can be null when the down event wasn't seen. The start is then e2's own point,
                // so the fling moves no card.
                val diffX = e2.x - (e1?.x ?: e2.x)
                val diffY = e2.y - (e1?.y ?: e2.y)

                // The larger movement picks the axis, and only a move beyond 100 pixels on that
                // axis counts. Example: diffX -150 with diffY 40 is horizontal and leftward, so it
                // calls nextQuestion. diffX 80 with diffY 20 is horizontal but under 100, so
                // nothing happens.
                if (abs(diffX) > abs(diffY)) {
                    if (diffX > 100) previousQuestion() // swipe right
                    else if (diffX < -100) nextQuestion() // swipe left
                } else {
                    // Right and down both go back, while left and up both go forward, so either
                    // axis works the same way.
                    if (diffY > 100) previousQuestion() // swipe down
                    else if (diffY < -100) nextQuestion() // swipe up
                }
                // This returns true for every fling, even one below both thresholds.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                // Returning true tells the detector to keep tracking this pinch rather than drop
                // it.
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the scale detector first and then to the gesture detector. The
        // method returns the superclass result, not what the detectors report.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
