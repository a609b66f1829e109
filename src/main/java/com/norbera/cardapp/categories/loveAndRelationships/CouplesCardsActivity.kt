/*
 * Shows relationship questions one at a time, drawn from a fixed list that is reshuffled into a
 * fresh order on start and whenever the refresh button is tapped. refreshQuestions rebuilds
 * shuffledQuestions and resets currentIndex. showQuestion reads those two fields to show either
 * the current question or an end message. nextQuestion moves the index forward and is driven by
 * fling and pinch detectors, which onTouchEvent feeds. Each question shown fades in and triggers a
 * short vibration, and onCreate binds the views and builds the detectors before the first refresh,
 * since both are used from then on.
 */
package com.norbera.cardapp.categories.loveAndRelationships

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

/**
 * Holds the deck state in two fields, shuffledQuestions and currentIndex, which only
 * refreshQuestions and nextQuestion change.
 */
class CouplesCardsActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView

    /**
     * The master deck, which is never changed; each refresh builds a new shuffled copy of it, so
     * this list keeps its order.
     */
    private var questions: List<String> = mutableListOf(
        "What was your first impression of me when we met?",
        "What’s one thing you appreciate most about me?",
        "How do you like to be shown love?",
        "What’s your favorite memory of us together so far?",
        "What do you think makes our relationship special?",
        "What’s one thing you’ve learned from me that’s helped you grow?",
        "What’s something you’ve always wanted to do together that we haven’t yet?",
        "How do you feel most supported by me?",
        "What’s one of your happiest moments with me?",
        "What’s your favorite thing about our relationship?",
        "What are three words you would use to describe our love?",
        "What are some things that help us connect on a deeper level?",
        "If you could change one thing about how we communicate, what would it be?",
        "What’s one habit of mine that you find endearing?",
        "What’s something you think we could do more of to strengthen our bond?",
        "What’s one thing you’d like me to understand better about you?",
        "What’s your idea of a perfect date night together?",
        "How do you prefer to spend time with me — one-on-one or in groups?",
        "How do you show your love for me in small, everyday ways?",
        "What’s one quality of mine that you admire the most?",
        "What’s something you want to learn more about me?",
        "What is your love language? Do you think it’s different from mine?",
        "How do you feel when we’re apart, and what makes you feel better?",
        "What’s one thing I do that always makes you smile?",
        "What’s something you’d love to accomplish together in the next year?",
        "What’s one area in our relationship that you’d like to improve?",
        "What’s your idea of a great getaway together?",
        "What does trust mean to you, and how can we strengthen it in our relationship?",
        "What’s a small gesture that makes you feel loved by me?",
        "What’s something about me that you never want to change?",
        "How do you feel when we argue, and how can we improve how we handle conflict?",
        "What’s the most meaningful thing I’ve ever done for you?",
        "How do you think we balance our individual and shared lives?",
        "What’s one thing you’ve always wanted to tell me but haven’t?",
        "What’s one thing that makes you feel truly seen in this relationship?",
        "What’s your favorite way for us to spend quality time together?",
        "What do you think we have in common that makes our relationship strong?",
        "How do you think we complement each other’s strengths and weaknesses?",
        "What’s one thing that makes you feel most cared for in our relationship?",
        "What is something you feel we’ve learned from past experiences together?",
        "How do you feel about our relationship’s future? What excites you the most?",
        "What’s one thing you wish we did more often in our relationship?",
        "What’s something we can do to have more fun together?",
        "What’s the most adventurous thing you’ve ever done with me?",
        "What’s a dream of yours that you’d like us to achieve together?",
        "How do you like to celebrate special moments with me?",
        "What’s one thing that makes you feel the most secure in our relationship?",
        "How do you think we both deal with stress in our relationship, and how can we support each other more?",
        "What’s a quality of mine that you think we both share?",
        "What’s the most important thing I can do to make you feel loved every day?",
        "What’s something new you’d like to try together that would help us bond?",
        "What does a happy and healthy relationship look like to you?",
        "How do you feel when we are deeply in sync with each other?",
        "What’s your favorite tradition we’ve created together?",
        "What’s one thing I could do to surprise you and make you feel appreciated?",
        "How do you define commitment in a relationship, and how does it apply to us?",
        "What do you want to keep doing for as long as we’re together?",
        "How do you handle disagreements in relationships, and do you feel heard by me during conflicts?",
        "What’s something you think we’re really good at as a couple?",
        "How do you feel about the way we express our affection?",
        "What’s something about our relationship that makes you feel proud?",
        "What’s something you’ve always admired about the way I handle challenges?",
        "How do you see us growing together as individuals and as a couple in the future?",
        "What’s something that makes you feel closest to me?",
        "What’s the best way I can support your personal growth?",
        "How can we make more time for each other in our busy lives?",
        "What’s something about you that you think I don’t fully understand?",
        "How do you feel when you think about our relationship a year from now?",
        "What’s one thing you feel would make our relationship even stronger?",
        "What’s your favorite way for us to show affection when we’re out and about?",
        "What’s something about me that you think is truly unique?",
        "What’s one thing you appreciate most about how we resolve conflicts together?",
        "What’s something you wish we could do more of to nurture our love?",
        "How do you feel when we’re experiencing an emotional moment together?",
        "What’s one thing you’d like to work on to improve as a partner in this relationship?",
        "What’s the most romantic gesture I’ve ever done for you?",
        "How do you envision us growing old together?",
        "What’s a small way you think we could make each other’s day brighter?",
        "What’s something that would make you feel closer to me emotionally?",
        "How do you feel about our current balance between independence and togetherness?",
        "What’s your favorite physical gesture that I do when showing affection?",
        "What’s something we’ve been through together that makes you proud of us?",
        "What’s a dream you have for our future that you’re excited to share with me?",
        "How do you feel about the way we balance our relationship with our personal goals?",
        "What’s something you think we’ve learned together that strengthens our bond?",
        "How do you feel when I support your passions and goals?",
        "What’s your favorite thing to do with me on a lazy day?",
        "What’s one thing you think we could do better together as a team?",
        "What’s the best thing about being in a relationship with me?",
        "How do you feel when we can just enjoy each other’s company without saying much?",
        "What’s something about our relationship that makes you feel safe?",
        "How do you show me love in ways that might go unnoticed?",
        "What’s something you’d love us to experience together for the first time?",
        "What’s a small act of kindness that I do that means a lot to you?",
        "What’s your favorite memory of us spending quality time?",
        "How do you feel about our current relationship dynamic?",
        "What’s something you’d like to know about me that we haven’t discussed yet?",
        "What’s the one thing that makes you feel happiest when we’re together?",
        "What’s one thing you feel we could work on together to improve our relationship?",
        "How do you feel when we’re physically close to each other?"
    )

    /**
     * The order used by the current session; it is replaced as a whole on every refresh rather
     * than reshuffled in place.
     */
    private var shuffledQuestions = mutableListOf<String>()
    /**
     * Position in shuffledQuestions, kept in the range 0 to size, where a value equal to size
     * means the end message is showing.
     */
    private var currentIndex = 0

    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * The order below matters: views must be found and detectors created before refreshQuestions,
     * because showQuestion writes to questionText and touches may arrive as soon as the content is
     * shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_couples_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // Builds the detectors here so the lateinit fields are set before onTouchEvent can read
        // them.
        setupGestureDetectors()

        // Shows the first card right away, so the screen never shows the layout's placeholder text
        // once onCreate returns.
        refreshQuestions()

        // Tapping refresh starts over with a new random order from the first card, even partway
        // through the deck or after the end message.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    /**
     * Produces a new random order and jumps back to the first card.
     */
    private fun refreshQuestions() {
        // distinct keeps the first copy of any repeated string, so a repeated entry in the list
        // could appear only once per pass.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // Resets to the first card; without this, a refresh after reaching the end would keep
        // showing the end message.
        currentIndex = 0
        showQuestion()
    }

    /**
     * Decides what to show from currentIndex alone, so it can be called after any change to the
     * index or the deck.
     */
    private fun showQuestion() {
        // An index at or past the size means the deck is used up; an empty deck also lands here at
        // index 0 and shows the end message at once.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
        } else {
            val question = shuffledQuestions[currentIndex]
            // The fade and vibration run only for real questions, so the end message appears with
            // no animation or vibration.
            applyFadeAnimation()
            triggerHapticFeedback()
            questionText.text = question
        }
    }

    /**
     * Advances one card and stops once past the last card, so repeated gestures at the end do
     * nothing. For a 100-card deck, index 98 goes to 99 through the first branch, 99 goes to 100
     * through the second and shows the end message, and at 100 neither test holds, so nothing
     * changes.
     */
    private fun nextQuestion() {
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            // Moving past the last card to index equal to size is what makes showQuestion show the
            // end message.
            currentIndex++
            showQuestion()
        }
    }

    /**
     * Fades the text view from fully transparent to fully opaque over 300 milliseconds; it is
     * started just before the text is set, so the new question is what fades in.
     */
    private fun applyFadeAnimation() {
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 300
        }
        questionText.startAnimation(fadeIn)
    }

    /**
     * Asks the system vibrator for a 40 millisecond pulse on each question shown.
     */
    private fun triggerHapticFeedback() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        // Any fling or pinch advances to the next question
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            // Works out the gesture's direction from the down and up points; if the start event is
            // null, its coordinates count as 0, so the difference becomes the end position itself.
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                val diffX = e2.x - (e1?.x ?: 0f)
                val diffY = e2.y - (e1?.y ?: 0f)

                // Picks the axis with the larger movement, then compares that axis against a 100
                // pixel threshold; every branch goes to nextQuestion, so neither the direction nor
                // the threshold changes the outcome.
                if (abs(diffX) > abs(diffY)) {
                    if (diffX > 100) {
                        nextQuestion() // Swipe Right
                    } else {
                        nextQuestion()
                    }
                } else {
                    if (diffY > 100) {
                        nextQuestion() // Swipe Down
                    } else {
                        nextQuestion()
                    }
                }
                // Returning true marks the fling as handled by this listener.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card. It stops at
            // the end message.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // A pinch in either direction, zooming in or out, counts as one advance.
                nextQuestion()
                return true
            }
        })
    }

    /**
     * The Activity gets only touches that no view consumed, so gestures on an area that handles
     * its own touches may not reach these detectors.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event, and the scale detector goes first; neither return value
        // is checked, so a single touch sequence that both detectors recognise could advance the
        // deck twice.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // The detectors' results are ignored, and the default Activity handling decides the return
        // value.
        return super.onTouchEvent(event)
    }
}
