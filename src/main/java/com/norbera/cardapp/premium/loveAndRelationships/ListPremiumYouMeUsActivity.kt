/*
 * Runs the same card flow as the love-and-flirt screen, with its own layout and three different
 * question lists. The "question_type" extra picks a list, and refreshQuestions shuffles a copy of
 * it with duplicate strings removed. currentIndex walks through that copy, and the end message
 * shows at index size. Flings and pinches reach the two detectors through onTouchEvent and move
 * the index through nextQuestion and previousQuestion. The refresh button reshuffles and restarts
 * at the first card.
 */
package com.norbera.cardapp.premium.loveAndRelationships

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

class ListPremiumYouMeUsActivity : AppCompatActivity() {
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var questions: List<String>
    /**
     * Working deck that is read by index; every refresh replaces it with a new shuffled list that
     * has no duplicates.
     */
    private var shuffledQuestions: List<String> = mutableListOf()
    /**
     * Valid values run from 0 to shuffledQuestions.size, where size stands for the end message.
     */
    private var currentIndex = 0

    /**
     * Deck for type "1"; its written order is lost in the first shuffle.
     */
    private val firstQuestions = listOf(
        "What activity do you engage in that gives you joy?” ",
        "What are you passionate about",
        "What qualities do you look for in a partner",
        "What 3 words would you use to describe yourself",
        "What is something about you, that I can never guess",
        "Which fiction character would you love to date",
        "If money wasn't an issue, what would you do with your life",
        "What is the strangest thing that you find attractive in a person",
        "Do you believe in love at first sight",
        "What was it about me that attracted your interest",
        "What is the most painful thing a guy or lady ever done to you",
        "What is coming up for you right now",
        "What is the best thing that happened to you over the weekend",
        "What is something about you, you just realised or learnt or understood lately",
        "What do you love about what you do , or study for a living",
        "Have you ever suffered from commitment",
        "Ever dealth or date a narcissist",

        )
    /**
     * Deck for type "2".
     */
    private val secondQuestions = listOf(
        "What was the must difficult thing to accept about yourself",
        "What day do you wish you could relive and why",
        "What's the biggest change you have noticed in yourself and why",
        "What choice do you regret the most",
        "What topic you could talk about forever",
        "If you are in a room..with everyone you have ever met ..who would you look for  the first",
        "Something that was said about you that you would never forget",
        "Ever Fought with a best friend,\nWhat Happened",
        "What makes you different unique ",
        "Have you ever gotten bullied?",
        "The pain you enjoy having",
        "Who do your wish to be -- deep down?",
        "What do you want your life to look like when completed?",
        "What kind of life do you want to lead?"
    )
    /**
     * Deck for type "3".
     */
    private val thirdQuestions = listOf(
        "What do you personally value most in life?",
        "What villain do you secretly admire?",
        "If you could jump in a time machine, what historical period would you visit?",
        "If you came with a warning label, what would it say?",
        "What's your most embarrassing story?",
        "What's the strangest fact about you I don't know?",
        "What's the strangest fact about you that I cant guess?",
        "How would you do in a zombie apocalypse?",
        "What is one thing you'll never do again?",
        "Can there be a universal standard for beauty?",
        "If you could be invisible, who would you spy on?",
        "Describe your perfect partner.",
        "Have you ever been in love?",
        "If your parents hated your girlfriend, would you dump her?",
        "If your girlfriend hated your best friend, what would you do?",
        "Who are you jealous of?",
        "Have you ever been rejected by someone?",
        "What would you do if you found out your girlfriend liked someone else?",
    )
    /**
     * Used when the type is missing or is not exactly "1", "2" or "3".
     */
    private val allQuestions = listOf("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_list_premium_you_me_us)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // A missing extra turns into "default", which no branch below matches, so the fallback
        // deck is used.
        val questionType = intent.getStringExtra("question_type") ?: "default"

        val selectedQuestions: List<String> = when (questionType) {
            "1" -> firstQuestions
            "2" -> secondQuestions
            "3" -> thirdQuestions
            else -> allQuestions
        }

        shuffledQuestions = selectedQuestions.toMutableList()

        setupGestureDetectors()
        refreshQuestions()
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // Shuffles the existing deck, then drops repeated strings, keeping the first one left
        // after the shuffle, then shows index 0.
        shuffledQuestions = shuffledQuestions.shuffled().distinct().toMutableList()
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // Any index at or past the end shows the end message, so the list is never read out of
        // range.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }
        val nextQuestion = shuffledQuestions[currentIndex]
        // The fade and vibration happen only when a real card is drawn.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = nextQuestion
    }

    private fun nextQuestion() {
        // From the last card the index moves to size, which shows the end message, and stops
        // there, so one backward move shows the last card again.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else {
            // With 4 cards, index 3 moves to 4 and the end message shows; further forward moves
            // leave it at 4.
            if (currentIndex < shuffledQuestions.size) currentIndex++
            showQuestion()
        }
    }

    /**
     * Does nothing at the first card, so nothing is redrawn and there is no vibration.
     */
    private fun previousQuestion() {
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    /**
     * Fades the text in from transparent to opaque over 300 ms.
     */
    private fun applyFadeAnimation() {
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 300
        questionText.startAnimation(fadeIn)
    }

    /**
     * Vibrates for 40 ms through the system vibrator.
     */
    private fun triggerHapticFeedback() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val deltaX = e2.x - (e1?.x ?: e2.x)
                val deltaY = e2.y - (e1?.y ?: e2.y)

                // The larger axis wins, and it needs more than 100 pixels: a right or down fling
                // goes back, and a left or up fling goes forward. Example: deltaX 150 and deltaY
                // -30 call previousQuestion.
                if (abs(deltaX) > abs(deltaY)) {
                    if (deltaX > 100) previousQuestion()
                    else if (deltaX < -100) nextQuestion()
                } else {
                    // A tie between the axes is handled as vertical movement.
                    if (deltaY > 100) previousQuestion()
                    else if (deltaY < -100) nextQuestion()
                }
                return true
            }
        })

        // Any pinch, inward or outward, moves forward.
        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Called once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                return true
            }
        })
    }

    /**
     * Both detectors see every touch that reaches the activity, and their results are discarded in
     * favour of the base handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
