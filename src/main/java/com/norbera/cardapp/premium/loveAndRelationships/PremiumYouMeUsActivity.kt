/*
 * Runs a question deck: a random order with duplicates removed is built by refreshQuestions,
 * stepped through by flings and pinches via nextQuestion and previousQuestion, and rendered by
 * showQuestion. showQuestion ends with a message once the index passes the last card. The views
 * must be found and the detectors built in onCreate before the first refresh and the first touch.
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

class PremiumYouMeUsActivity : AppCompatActivity() {
    private lateinit var refreshButton: ImageView
    private lateinit var questionText: TextView
    private var currentIndex = 0
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Source pool, read only through shuffled(). Texts are displayed verbatim, so the \n inside
     * one entry shows as a line break on the card.
     */
    private var questions = mutableListOf(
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
        "What kind of life do you want to lead?",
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
     * Current deck. It is replaced as a whole on each refresh and indexed by currentIndex, which
     * may equal its size to mean the end message.
     */
    private var shuffledQuestions = listOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_premium_you_me_us)

        // Must be found before refreshQuestions, whose showQuestion writes to questionText.
        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)
        setupGestureDetectors()

        refreshQuestions()

        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // Draws a fresh random order on each call. distinct() drops repeated identical strings, so
        // a question appears at most once per pass.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // Also taken when the deck is empty, since index 0 is not below size 0. No fade or
        // vibration is given for the end message.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    private fun nextQuestion() {
        // With n cards, indexes 0 to n-2 advance to the next card, n-1 advances to n and shows the
        // end message, and n leaves everything unchanged.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++ // Move beyond the last question
            showQuestion()
        }
    }

    private fun previousQuestion() {
        // Going back from the end message returns to the last card. At index 0 nothing happens.
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // Restarts a 300 ms fade from transparent to opaque on every card shown.
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.duration = 300
        questionText.startAnimation(fadeIn)
    }

    private fun triggerHapticFeedback() {
        // Pulses the vibrator for 40 ms per card shown.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 can be null when the down event wasn't seen. The start is then e2's own point,
                // so the fling moves no card.
                val diffX = e2.x - (e1?.x ?: e2.x)
                val diffY = e2.y - (e1?.y ?: e2.y)

                // Only distance decides: the longer axis wins, with ties going to the vertical
                // branch. Travel over 100 pixels right or down goes back, and left or up goes
                // forward. For diffX = 20 and diffY = -180, the vertical branch calls
                // nextQuestion.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (diffX > 100) previousQuestion()
                    else if (diffX < -100) nextQuestion()
                } else {
                    if (diffY > 100) previousQuestion()
                    else if (diffY < -100) nextQuestion()
                }
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Fires once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                // Returning true keeps the detector tracking the gesture. The rest of the pinch is
                // ignored because only onScaleBegin is overridden.
                return true
            }
        })
    }

    /**
     * Feeds each touch that no view consumed to both detectors, scale first, and returns whatever
     * the default handling returns.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
