/*
 * Shows a deck of party questions one card at a time: a fixed list is shuffled into a new order,
 * and an index walks through it as the user swipes, pinches or taps refresh. refreshQuestions
 * builds the order and resets the index, nextQuestion advances it, and showQuestion turns the
 * index into either a question with a fade and a vibration, or an end-of-deck message. Touch
 * events reach both gesture detectors through onTouchEvent, and every detector callback leads to
 * nextQuestion. The views must be looked up before any of this runs, since each display step
 * writes to questionText.
 */
package com.norbera.cardapp.categories.challengeAndGameCards

import android.os.Bundle
import android.os.Vibrator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import com.norbera.cardapp.R
import kotlin.math.abs

/**
 * Keeps the deck state in shuffledQuestions and currentIndex; onCreate always calls
 * refreshQuestions and nothing is written to savedInstanceState, so recreating the activity deals
 * a new order from the first card.
 */
class HotSeatCardsActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Source list for every shuffle; this class only reads it and never changes it.
     */
    private var questions: List<String> = mutableListOf(
        "What’s the most embarrassing thing you’ve ever done in public?",
        "What’s something you’ve never told your closest friend?",
        "If you could date anyone in this room, who would it be and why?",
        "Have you ever been in love with someone you shouldn’t have been?",
        "What’s the biggest lie you’ve ever told your parents?",
        "If you had to delete one person from your life forever, who would it be and why?",
        "What’s your deepest, darkest secret?",
        "If you could change one thing about your past, what would it be?",
        "Have you ever cheated in a relationship?",
        "What’s the most toxic thing you’ve ever done to someone else?",
        "What’s the worst thing you’ve ever done to get out of a commitment?",
        "If you could get away with committing any crime, what would it be?",
        "What’s the most inappropriate thing you’ve done at a family event?",
        "If you could switch bodies with anyone for a day, who would it be?",
        "What’s the most controversial opinion you secretly have?",
        "Who’s someone in this room you think is the most attractive?",
        "If you had to kiss anyone in the room, who would it be?",
        "What’s your biggest fear in a relationship?",
        "What’s the worst thing you’ve done to avoid confrontation?",
        "What’s something you’ve said about someone behind their back?",
        "If you could erase one memory, what would it be?",
        "What’s the worst thing you’ve done for attention?",
        "What’s your biggest insecurity?",
        "Have you ever intentionally hurt someone’s feelings?",
        "If you had to choose between fame and love, which would you pick?",
        "Who’s someone you pretend to like but secretly don’t?",
        "What’s a secret you’ve kept from everyone in this room?",
        "Have you ever been jealous of someone in this room?",
        "What’s the most scandalous thing you’ve done at work/school?",
        "What’s the last thing you Googled that you’re ashamed of?",
        "What’s the worst breakup you’ve ever been through?",
        "Have you ever betrayed someone’s trust?",
        "What’s the most hurtful thing someone has said to you?",
        "Who in this room do you trust the most and the least?",
        "If you had to pick one thing you regret the most, what would it be?",
        "Have you ever faked being sick to get out of something?",
        "What’s the worst decision you’ve ever made in a relationship?",
        "What’s something you’ve done that you wish you could take back?",
        "Have you ever been caught in a lie? What was it about?",
        "What’s the craziest thing you’ve done for money?",
        "If you had a time machine, what period of your life would you visit?",
        "What’s the most surprising thing you’ve ever done in a moment of weakness?",
        "What’s something you’re secretly really good at but never talk about?",
        "Have you ever felt guilty about a decision you made about someone else?",
        "What’s the worst habit you have that you wish you could quit?",
        "Have you ever ghosted someone? Why?",
        "What’s the most dramatic thing you’ve ever done for attention?",
        "Have you ever lied to make someone feel better?",
        "What’s a mistake you’ve made over and over again?",
        "What’s something that makes you feel vulnerable?",
        "If you could take one thing back in your life, what would it be?",
        "What’s something you did to get revenge on someone?",
        "What’s the weirdest thing you’ve done when no one was around?",
        "Have you ever said something to get someone in trouble?",
        "If you could switch lives with someone here for a day, who would it be and why?",
        "Have you ever made a decision just to impress someone?",
        "If you could tell your younger self one thing, what would it be?",
        "What’s something that no one knows about your past?",
        "What’s the worst thing you’ve ever done under peer pressure?",
        "What’s the last thing you did that made you feel guilty?",
        "What’s your most controversial opinion about relationships?",
        "Have you ever had an unplanned romantic encounter?",
        "What’s something you’ve done in secret and regretted afterward?",
        "If you could go back in time and redo one decision, what would it be?",
        "What’s the most embarrassing text you’ve ever sent?",
        "Have you ever lied to avoid a confrontation?",
        "Who do you feel most envious of and why?",
        "What’s something you’ve been hiding from everyone?",
        "What’s the biggest thing you’ve kept secret from your partner or friends?",
        "Have you ever felt really guilty about something you did to someone?",
        "If you were to move away and start fresh, who would you leave behind?",
        "What’s the biggest risk you’ve ever taken in life?",
        "What’s your biggest fear that you’ve never told anyone?",
        "Have you ever broken a promise to someone?",
        "What’s something you’re afraid to admit about yourself?",
        "Who in this room would you trust to take care of your most valuable possession?",
        "What’s the worst rumor you’ve ever spread about someone?",
        "Have you ever done something you thought was totally out of character?",
        "What’s the worst thing someone has done to you?",
        "What’s the most scandalous thing you’ve done that no one knows about?",
        "Who would you not want to sit next to on a long flight? Why?",
        "What’s the biggest secret you’ve been keeping from your friends?",
        "If someone here had to describe you in one word, what would it be?",
        "What’s the hardest thing you’ve had to forgive yourself for?",
        "Who do you regret losing touch with, and why?",
        "What’s something you’ve done for attention but now regret?",
        "Have you ever done something that hurt someone but didn’t mean to?",
        "What’s something you’ve done to someone that you wish you could take back?",
        "What’s the worst lie you’ve ever told to get out of a situation?",
        "What’s a decision you regret making, but can’t go back on?",
        "If you could erase one person from your past, who would it be and why?",
        "What’s something you’re ashamed of that you’ve never told anyone?",
        "Who’s someone you would never trust with a secret?",
        "What’s your most embarrassing social media post?",
        "Have you ever been caught lying to someone close to you?",
        "What’s the hardest thing you’ve had to admit to someone?",
        "What’s something you did just to impress someone else?",
        "Have you ever made an enemy out of someone who used to be a close friend?",
        "What’s something you’ve done that you would never do again?",
        "If you could change one thing about yourself, what would it be?"
    )

    /**
     * Deck for the current pass, rebuilt by refreshQuestions and read by showQuestion and
     * nextQuestion.
     */
    private var shuffledQuestions: List<String> = emptyList()
    /**
     * Ranges from 0 to shuffledQuestions.size, where the upper value means the end message is
     * showing.
     */
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_hot_seat_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // The views are looked up before the detectors are set up and the first card is shown,
        // because showQuestion writes to questionText.
        setupGestureDetectors()
        refreshQuestions()

        // Tapping refresh deals a new order from the first card, including from the end screen.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // shuffled returns a new list, so questions keeps its written order; distinct then drops
        // repeated strings and keeps the first copy, so no text shows twice in one pass.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // Starting at 0 and calling showQuestion right away puts the first card on screen; with an
        // empty deck the end message appears at once.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {


        // An index equal to the size is the end state that nextQuestion steps into; with 100
        // cards, index 100 lands here. The end message gets no fade and no vibration.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val newQuestion = shuffledQuestions[currentIndex]
        // The fade starts before the text is set, so the new question comes in from transparent to
        // opaque.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = newQuestion
    }

    // Steps one past the last question so the end message gets shown
    private fun nextQuestion() {

        // Together these branches advance only while currentIndex < size: with 100 cards, index 98
        // goes to 99 (the last card), 99 goes to 100 (the end message), and at 100 neither branch
        // matches, so further gestures do nothing until refresh resets the index.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        }else if( currentIndex == shuffledQuestions.size - 1){
            currentIndex++
            showQuestion()
        }

    }

    private fun applyFadeAnimation() {
        // Alpha runs from 0 to 1 over 300 ms, and only on the question text view.
        val fadeAnim = android.view.animation.AlphaAnimation(0f, 1f)
        fadeAnim.duration = 300
        questionText.startAnimation(fadeAnim)
    }

    private fun triggerHapticFeedback() {
        // The service is looked up on each call rather than kept in a field; 40 is the vibration
        // length in milliseconds, and it runs once for each question shown.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // When e1 is null its position counts as 0, so the difference becomes e2's own
                // coordinate.
                val diffX = e2.x - (e1?.x ?: 0f)
                val diffY = e2.y - (e1?.y ?: 0f)

                if (abs(diffX) > abs(diffY)) {
                    if (diffX > 100) nextQuestion() else nextQuestion()
                } else {
                    if (diffY > 100) nextQuestion() else nextQuestion()
                }

                // Returning true marks the fling as handled by this listener.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // Runs once as a pinch starts, so one pinch advances one card.
                nextQuestion()
                // Returning true lets the detector go on tracking this pinch; onScaleBegin runs
                // again only when a new pinch starts.
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each event goes to both detectors, the scale detector first. Their return values are
        // ignored, and the base class result is returned.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
