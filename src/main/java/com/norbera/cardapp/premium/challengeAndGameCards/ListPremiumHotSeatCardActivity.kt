/*
 * Shows party questions one at a time, taken from one of three fixed lists or a fallback list
 * picked by the "question_type" intent extra. onCreate copies the chosen list, builds the gesture
 * detectors and shows a shuffled first question. Swipes, pinches and the refresh button then move
 * through the shared shuffledQuestions list by changing currentIndex. Every shown question goes
 * through showQuestion, which fades the text in and vibrates briefly. Once past the last question
 * an end message stays until refresh reshuffles and starts again at index zero.
 */
package com.norbera.cardapp.premium.challengeAndGameCards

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

class ListPremiumHotSeatCardActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Ranges from 0 to shuffledQuestions.size, where size means the end message is showing.
     * Neither field is written to the Bundle, so a recreated activity reshuffles and starts over
     * at 0.
     */
    private var currentIndex = 0
    /**
     * Replaced with a new list on each refresh rather than changed in place.
     */
    private var shuffledQuestions = mutableListOf<String>()

    private val firstQuestions = listOf(
        "What’s the most embarrassing text you’ve ever accidentally sent?",
        "If your search history were made public, what’s the first thing you’d delete?",
        "What’s the worst date you’ve ever been on?",
        "What’s a lie you’ve told to get out of a situation?",
        "Would you rather be caught lying or caught cheating (on a test or a game)?",
        "What’s the most petty thing you’ve ever done?",
        "Have you ever creeped on someone on social media? How deep did you go?",
        "If you had to swap lives with one person in this room, who would it be and why?",
        "Have you ever been ghosted? Or ghosted someone?",
        "If your ex had to describe you in one word, what would it be?",
        "What’s the most embarrassing thing you’ve done to impress someone?",
        "Have you ever faked liking something just to get along with someone?",
        "What’s one thing you’re really bad at but pretend to be good at?",
        "Have you ever had a crush on someone much older or younger than you?",
        "If someone offered you $10,000 to tell your biggest secret, would you do it?",
        "What’s one thing you thought you’d outgrow but never did?",
        "What’s the most spontaneous thing you’ve ever done?",
        "If you had to delete all but three apps from your phone, which ones would you keep?",
        "What’s one thing that instantly gives you the ick?",
        "What’s the weirdest thing you’ve ever bought online?"
    )

    private val secondQuestions = listOf(
        "If you could swap lives with anyone for a week, who would it be?",
        "What’s a conspiracy theory you lowkey believe?",
        "If you could only watch one TV show for the rest of your life, what would it be?",
        "What’s a life lesson you learned the hard way?",
        "What’s one thing about adulthood that nobody warned you about?",
        "If you had an unlimited budget for one day, what’s the first thing you’d buy?",
        "What’s the worst excuse you’ve ever used to get out of something?",
        "What’s something you secretly judge people for?",
        "If you could erase one trend or fad from existence, what would it be?",
        "What’s a dream you’ve had multiple times?",
        "If you could relive one past relationship just to do things differently, would you?",
        "What’s one 'guilty pleasure' you refuse to feel guilty about?",
        "If you could live anywhere in the world (money no object), where would you go?",
        "What’s the weirdest thing you’ve eaten?",
        "What’s the most ridiculous outfit you’ve ever worn?",
        "If you had to give yourself a fake job title, what would it be?",
        "If you were a superhero, what would your useless power be?",
        "What’s the funniest thing that’s happened to you in public?",
        "If you had to be an animal for a week, which one would you pick?",
        "What’s the strangest rumor you’ve heard about yourself?",
        "If your pet could talk, what’s the first thing it would say?",
        "What’s the most awkward thing you’ve said to a stranger?",
        "If you had to live in a cartoon world, which one would it be?",
        "What’s your dream job (besides this one)?",
        "What’s one thing you wish people understood about your job?",
        "What’s your biggest work pet peeve?",
        "If you could create a work holiday, what would it celebrate?",
        "What’s the most unexpected skill you’ve used at work?",
        "If you could change one thing about our workplace, what would it be?",
        "What’s the funniest email or Slack message you’ve ever received?",
        "What’s your go-to work productivity hack?"
    )

    private val thirdQuestions = listOf("If you had to give your job a different (and funny) title, what would it be?",
        "What’s the best piece of career advice you’ve ever received?",
        "If our team had a mascot, what would it be?",
        "What’s one thing you wish people would stop saying in meetings?",
        "What’s a skill you don’t have but wish you did for work?",
        "If you had to be CEO for a day, what’s the first change you’d make?",
        "What’s the weirdest or most unexpected job you’ve ever had?",
        "If you could switch departments for a week, which one would you choose and why?",
        "What’s the funniest work-related mistake you’ve ever made?",
        "If you could have lunch with any famous leader or entrepreneur, who would it be?",
        "What’s one thing you do at work that makes your job easier but no one knows about?",
        "If our office/workplace had a reality TV show, what would it be called?",
        "If you could bring one new perk to our workplace, what would it be?",
        "What’s your most-used emoji in work messages?",
        "If you could have any superpower, what would it be?",
        "If you could be any age forever, what would you pick?",
        "What’s your dream pet?",
        "If you could make one silly rule for the world, what would it be?",
        "What’s the weirdest dream you’ve ever had?",
        "If you could be any cartoon character for a day, who would you pick?",
        "What’s the funniest joke you know?",
        "If you could switch places with your teacher for a day, what’s the first rule you’d change?",
        "What’s the best superpower: flying, invisibility, or super strength? Why?",
        "If you could eat only one food forever, what would it be?",
        "What’s the silliest thing you’ve ever done in public?",
        "If animals could talk, which one do you think would be the funniest?",
        "If you had to live in a movie or TV show, which one would you pick?",
        "What’s the weirdest thing you’ve ever found?",
        "If you could invent a new holiday, what would it be about?")
    private val allQuestions = listOf("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_list_premium_hot_seat_card)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // getStringExtra gives null when the extra is absent, and "default" then falls to the else
        // branch below.
        val type = intent.getStringExtra("question_type") ?: "default"

        // For example "2" picks secondQuestions, while "4", "default" or any other string picks
        // allQuestions.
        val sourceQuestions = when (type) {
            "1" -> firstQuestions
            "2" -> secondQuestions
            "3" -> thirdQuestions
            else -> allQuestions
        }


        // toMutableList makes a new list, so later shuffles never reorder the source list.
        shuffledQuestions = sourceQuestions.toMutableList()
        // The detectors are lateinit and onTouchEvent uses them, so they must be built here in
        // onCreate.
        setupGestureDetectors()
        refreshQuestions()
        // Each tap reshuffles and returns to the first question, even partway through the list.
        refreshButton.setOnClickListener {
           refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // shuffled returns a new random order and distinct keeps only the first copy of any
        // repeated string, so the list can shrink but never grow; [A, B, A] could become [A, B].
        shuffledQuestions = shuffledQuestions.shuffled().distinct().toMutableList()
        // Resetting here makes a refresh from the end state show a question again.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // An index equal to size is the end state, and an empty list reaches it at once on the
        // first refresh.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // Only real questions get the fade and the vibration; the end message appears without
        // them.
        applyFadeAnimation()
        triggerHapticFeedback()

        questionText.text = question
    }

    /**
     * Moves forward by one, up to size: past the last question the end message stays, and extra
     * forward gestures leave the index there, so one step back shows the last question again.
     */
    private fun nextQuestion() {
        // With three questions, index 1 moves to 2 and shows the last one. Index 2 takes the else
        // branch and moves to 3, the end message. Index 3 stays at 3.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else {
            if (currentIndex < shuffledQuestions.size) currentIndex++
            showQuestion()
        }
    }

    /**
     * At index 0 nothing happens, with no redraw and no vibration. From the end state, index size
     * steps back to size - 1.
     */
    private fun previousQuestion() {
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // Fades the text from fully transparent to opaque over 300 milliseconds. It starts just
        // before the new text is set, so the new question is what fades in.
        val fade = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 300
        }
        questionText.startAnimation(fade)
    }

    /**
     * Vibrates for 40 milliseconds each time showQuestion displays a question.
     */
    private fun triggerHapticFeedback() {
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(40)
    }

    /**
     * Builds both detectors that onTouchEvent feeds. Flings move in either direction, and pinches
     * only move forward.
     */
    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // e1 can be null when the down event wasn't seen. The start is then e2's own point,
                // so the fling moves no card.
                val diffX = e2.x - (e1?.x ?: e2.x)
                val diffY = e2.y - (e1?.y ?: e2.y)

                // The larger axis decides the direction and the other is ignored. For diffX -150
                // and diffY 40, the swipe counts as horizontal and leftward, so the next question
                // shows. Right or down goes back, and left or up goes forward. Movements of 100
                // pixels or less on the main axis, and fling velocity, change nothing.
                if (abs(diffX) > abs(diffY)) {
                    if (diffX > 100) previousQuestion()
                    else if (diffX < -100) nextQuestion()
                } else {
                    if (diffY > 100) previousQuestion()
                    else if (diffY < -100) nextQuestion()
                }
                // The fling is reported as handled even when it was too short to move a card.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // This callback fires once as a pinch starts, so one pinch advances one question.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                return true
            }
        })
    }

    /**
     * Every event goes to both detectors, scale first, so one touch sequence can trigger both a
     * pinch advance and a fling. Their results are ignored, and the base class result is returned.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
