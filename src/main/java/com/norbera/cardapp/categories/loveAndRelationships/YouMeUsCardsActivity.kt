/*
 * Deals couple-themed questions one card at a time in a shuffled order that is rebuilt whenever
 * the deck is refreshed. onCreate binds the text and button views, creates the fling and pinch
 * detectors, then calls refreshQuestions, which rebuilds shuffledQuestions, rewinds currentIndex
 * and lets showQuestion draw a card. Each fling and each pinch start call nextQuestion, which
 * advances currentIndex by one until it steps past the last card and the end message is shown.
 * From there, only the refresh button or a new onCreate begins another round; shuffledQuestions
 * and currentIndex are the state these paths share.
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

class YouMeUsCardsActivity : AppCompatActivity() {

    /**
     * Holds either the current question or the end message; showQuestion writes to it, so it has
     * to be bound before the first refreshQuestions call.
     */
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    /**
     * Created once in setupGestureDetectors; onTouchEvent passes it each touch event the activity
     * receives.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Index into shuffledQuestions that runs from 0 to shuffledQuestions.size inclusive, where the
     * size itself marks that the end message is displayed.
     */
    private var currentIndex = 0
    /**
     * Fixed pool of prompts that is never displayed directly; refreshQuestions takes a shuffled
     * copy, so this list keeps its written order.
     */
    private val questions = mutableListOf(
        "What’s a memory we both smile about?",
        "What’s the best thing we’ve done together so far?",
        "What was your first impression of me?",
        "What’s a funny moment we’ve shared?",
        "When did you feel closest to me?",
        "What’s one challenge we’ve faced together?",
        "What song reminds you of us?",
        "What’s something you think we’re great at as a team?",
        "What’s a trip or outing you’ll never forget with me?",
        "What do you think makes our connection unique?",
        "What’s one way we’ve grown since we met?",
        "What’s a habit or quirk of mine that you find endearing?",
        "What’s something small that means a lot in our relationship?",
        "What’s a routine or ritual we’ve developed together?",
        "What’s a phrase or inside joke we always go back to?",
        "When have you felt the most understood by me?",
        "What’s something you wish we did more often together?",
        "What’s a food, smell, or sound that reminds you of us?",
        "What’s a lesson we’ve learned together?",
        "What’s the most spontaneous thing we’ve done?",
        "What’s a time we overcame something as a team?",
        "What do you remember about our first time hanging out?",
        "What’s one of your favorite photos of us — and why?",
        "What’s one way we’ve helped each other grow?",
        "What’s something we should recreate from the past?",
        "What’s a silly argument we can now laugh about?",
        "When have we surprised each other the most?",
        "What’s something we both always agree on?",
        "What’s something we’ve built together?",
        "What’s one word that describes us?",
        "What’s one value we both live by?",
        "What’s something important to both of us?",
        "How do we support each other’s dreams?",
        "What do we both consider “a good life”?",
        "How do we both handle stress or pressure?",
        "What’s something we both strongly believe in?",
        "What do we prioritize most in life?",
        "How do our personalities complement each other?",
        "What’s something we agree should never be taken for granted?",
        "How do we each show love or care?",
        "What’s one cause or issue we both care deeply about?",
        "What kind of legacy would we want to leave together?",
        "What does “home” mean to both of us?",
        "What role does honesty play in our connection?",
        "How do we each handle forgiveness?",
        "What does “respect” look like in our relationship?",
        "What are we both passionate about?",
        "What role does humor play between us?",
        "How do we handle change — and how has it shaped us?",
        "What are our biggest strengths as a pair?",
        "What’s something we both find meaningful in life?",
        "What’s something we both struggle with — and how do we support each other?",
        "How do we balance fun and responsibility?",
        "What does trust mean to both of us?",
        "What are we teaching or modeling for others through our connection?",
        "What are our shared hopes for the world?",
        "What role does growth play in our connection?",
        "What are we both committed to, no matter what?",
        "How do we bring out the best in each other?",
        "What’s something we both try to improve?",
        "What’s a goal we can work toward together?",
        "What’s something we both want to try soon?",
        "What does the ideal “us” look like a year from now?",
        "What would our dream day together look like?",
        "Where would we go on a dream vacation?",
        "What’s something new we should learn together?",
        "What’s a milestone we’d love to reach?",
        "Where do you see “us” in 5 years?",
        "What’s one dream we’ve talked about that excites you?",
        "What’s a business, hobby, or project we could create together?",
        "What’s a cause we could support as a team?",
        "What’s one way we can deepen our connection in the future?",
        "What’s a tradition we should start?",
        "What’s a future memory we want to create?",
        "What kind of impact do we want to have as a team?",
        "What are you most excited about for our future?",
        "What does “growing old together” look like for us?",
        "What’s one silly but fun dream we should make real?",
        "How can we support each other better moving forward?",
        "What would we name our shared adventure?",
        "What’s something I do that makes you feel appreciated?",
        "What’s something you admire about me?",
        "What’s something you’ve never told me — but want me to know?",
        "What makes you feel safe with me?",
        "How do you know I care?",
        "What’s something you’re grateful for in our connection?",
        "How do I challenge or inspire you?",
        "What’s a compliment I gave you that stayed with you?",
        "What’s something I do that you find comforting?",
        "What’s something I’ve taught you?",
        "What’s something you’ve learned from “us”?",
        "What’s something we both take pride in?",
        "How do I show up for you when you need support?",
        "What’s something you wish I knew more often?",
        "What’s something small I do that makes a big difference?",
        "What makes our bond unbreakable?",
        "What’s something about “us” that you hope never changes?",
        "What do you think people admire about our relationship?",
        "What’s a love language we both speak fluently?",
        "What’s your favorite thing about “us”?"
    )
    /**
     * Order for the current round; a new list is assigned on each refresh, and it is empty until
     * onCreate reaches refreshQuestions.
     */
    private var shuffledQuestions = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_you_me_us_cards)

        // Must run before refreshQuestions, since showQuestion sets questionText and an unassigned
        // lateinit property throws UninitializedPropertyAccessException when read.
        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        setupGestureDetectors()

        // savedInstanceState is not used, so a recreated activity, for instance after rotation,
        // gets a new shuffle and starts again at the first card.
        refreshQuestions()

        // Refresh works mid-round as well as at the end, always discarding the current position.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }



    }

    private fun refreshQuestions() {
        // shuffled gives a new randomly ordered copy, and distinct keeps only the first copy of
        // any repeated string, so the round can hold fewer cards than the pool if the pool has
        // repeats.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // Rewinding before showQuestion makes the new round open on its first card instead of on
        // the previous round's position, which may be past the end.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // Reached when the index has moved one past the last card, or at once when the list is
        // empty; this path sets the text with no fade and no vibration.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // Fade and vibration run before the new text is set; all of it happens in one main-thread
        // call, so the fade applies to the new question.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    private fun nextQuestion() {
        // Worked example with four cards: indexes 0 to 2 take this branch and show the next card;
        // index 3 takes the else-if and moves to 4, the end message.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion() // To show the end message
        }
    }

    private fun applyFadeAnimation() {
        // Goes from invisible to fully visible in 300 ms; creating a fresh animation on each call
        // restarts the fade on every card.
        val fade = AlphaAnimation(0.0f, 1.0f)
        fade.duration = 300
        questionText.startAnimation(fade)
    }

    private fun triggerHapticFeedback() {
        // Looked up again on every card instead of being stored; vibrate(40) asks for a
        // 40-millisecond buzz.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A null start event makes the fallback measure from 0 on that axis, so an e2.y of
                // 500 with no e1 gives a dy of 500.
                val dx = e2.x - (e1?.x ?: 0f)
                val dy = e2.y - (e1?.y ?: 0f)

                // Whichever distance is larger decides horizontal versus vertical, with a tie such
                // as 60 and 60 going vertical; the 100-pixel comparisons choose the direction, and
                // each branch calls nextQuestion.
                if (abs(dx) > abs(dy)) {
                    if (dx > 100) {
                        // Swipe Right
                        nextQuestion()
                    } else {
                        // Swipe Left
                        nextQuestion() // Forward navigation
                    }
                } else {
                    if (dy > 100) {
                        // Swipe Down
                        nextQuestion()
                    } else {
                        // Swipe Up
                        nextQuestion() // Just another way to go forward
                    }
                }
                // Reports the fling as handled to the detector.
                return true
            }
        })

        // A pinch start calls nextQuestion; returning true from onScaleBegin lets the detector
        // carry on with the scale gesture, whereas returning false would make it ignore the rest
        // of that pinch.
        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // We'll use scale as a wildcard here to also move to the next question
                nextQuestion()
                // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event reaching the activity goes to the scale detector and then to the fling
        // detector; Activity.onTouchEvent only receives touches that no view consumed, so gestures
        // on a view that handles them, like the refresh button, are not seen here.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
