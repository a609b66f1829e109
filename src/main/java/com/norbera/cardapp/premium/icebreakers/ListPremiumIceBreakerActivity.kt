/*
 * Shows one ice-breaker question at a time from one of several fixed lists, picked by the
 * "question_type" intent extra and played in random order. onCreate picks the list, copies it into
 * shuffledQuestions and sets up the gesture detectors. refreshQuestions then reshuffles the list,
 * removes repeated strings and resets currentIndex to 0. showQuestion draws the entry at
 * currentIndex with a fade and a short vibration, or an end message once the index has passed the
 * last entry. Swipes, pinches and the refresh button all move through the list by changing the
 * shared state shuffledQuestions and currentIndex, and touches reach the detectors through
 * onTouchEvent.
 */
package com.norbera.cardapp.premium.icebreakers

import android.content.Context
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
 * Screen that walks through a shuffled question deck, moving forward or back in response to fling,
 * pinch and refresh-button input.
 */
class ListPremiumIceBreakerActivity : AppCompatActivity() {

    /**
     * Turns raw touch events into flings; it is lateinit, so setupGestureDetectors must run before
     * onTouchEvent first uses it.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    /**
     * Fires nextQuestion once per pinch; it is assigned in setupGestureDetectors together with
     * gestureDetector.
     */
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Current play order; it is empty until onCreate copies the chosen list in, and
     * refreshQuestions replaces it with a new list rather than changing it in place.
     */
    private var shuffledQuestions = mutableListOf<String>()
    /**
     * Position in shuffledQuestions, kept between 0 and shuffledQuestions.size inclusive; a value
     * equal to size means the end screen is showing.
     */
    private var currentIndex = 0
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView

    /**
     * Deck used when the extra is "1".
     */
    private  val firstQuestions = listOf(
        "What's the funniest joke you know by heart?",
        "If you could have any animal, real or fictional, as a pet, what would it be?",
        "What's the most ridiculous fact you know?",
        "What's the silliest thing you ever did as a child that you still laugh about today?",
        "If you could swap lives with a cartoon character for a day, who would it be?",
        "What's the most unusual food you've ever tried?",
        "If you could have any superpower, but only for one day, what would it be?",
        "What's your favorite board game or card game?",
        "If you could instantly become an expert in something, what would it be?",
        "What's your go-to dance move at parties?",
        "What's the weirdest talent you have?",
        "If you could live in any fictional world, which one would you choose?",
        "What's the most embarrassing thing that ever happened to you in public?",
        "If you could meet any historical figure, who would it be and why?",
        "What's the best prank you've ever played on someone?",
        "If you could only listen to one song for the rest of your life, what would it be?",
        "What's your guilty pleasure TV show or movie?",
        "If you had to eat one meal for the rest of your life, what would it be?",
        "What's the most unusual job you can think of?",
        "If you could time travel, would you go to the past or the future?",
        "What's your favorite holiday and how do you celebrate it?",
        "What's the craziest thing you've ever done on a dare?",
        "If you were a superhero, what would your catchphrase be?",
        "What's the most bizarre dream you've ever had?",
        "What's the most interesting project you've worked on here?",
        "What's your favorite part of your job?",
        "How did you get started in your career?",
        "What's one professional skill you're currently working on?",
        "What's the best career advice you've ever received?",
        "What's your favorite productivity hack?",
        "If you could switch jobs with anyone in the company for a day, who would it be?",
        "What's the most challenging part of your job?",
        "What's a work-related accomplishment you're really proud of?",
        "How do you stay motivated during tough projects?",
        "What's one thing you wish you knew when you started your career?",
        "If you could attend any professional conference or event, what would it be?",
        "What's your favorite way to unwind after a long day at work?",
        "What's one thing you would change about your job if you could?",
        "What's a typical day like for you at work?",
        "What's your favorite team-building activity?",
        "How do you keep up with industry trends?",
        "What's the best thing about working in your field?",
        "What's one thing you appreciate about your colleagues?",
        "If you could work on any project, real or imagined, what would it be?",
        "What's one word that describes how you're feeling right now?",
        "What's your favorite way to start the day?",
        "If you could add one thing to our office, what would it be?",
        "What's one thing you're looking forward to this week?",
        "If you could have any job in the world, what would it be?",
        "What's the best team you've ever been a part of, and what made it great?",
        "How do you prefer to receive feedback?",
        "What's one thing our team could do to improve our work environment?",
        "What's a recent success our team has had that you're proud of?",
        "If you could pick up a new skill instantly, what would it be?",
        "What's your favorite team-building activity we've done?",
        "What's one thing you'd like to learn more about within our industry?",
        "How do you stay organized during busy times?",
        "What's a personal goal you're currently working on?",
        "What's the best piece of advice you've ever received about teamwork?",
        "If our team had a mascot, what would it be?",
        "What's one thing you think we could do better as a team?",
        "How do you celebrate achievements, big or small?",
        "What's a book, movie, or podcast you think everyone on the team should check out?",
        "What's one thing you think we should start doing in our team meetings?"
    )

    /**
     * Deck used when the extra is "2".
     */
    private  val secondQuestions = listOf(
        "If you could have any unusual talent, what would it be?",
        "What's the most unique place you've ever visited?",
        "If you could create a new holiday, what would it celebrate?",
        "What's the strangest thing you've ever eaten?",
        "If you could live in any time period, past or future, which would you choose?",
        "What's the most unusual job you can imagine?",
        "If you could invent something, what would it be?",
        "What's the weirdest dream you've ever had?",
        "If you could have dinner with any fictional character, who would it be?",
        "What's the most unique gift you've ever received?",
        "If you could have any animal as a pet, real or imaginary, what would it be?",
        "What's the most interesting fact you know?",
        "If you could instantly learn any language, which one would you choose?",
        "What's the most unusual talent you have?",
        "If you could create a new sport, what would it be?",
        "What's the strangest coincidence you've ever experienced?",
        "If you could have any fictional vehicle, which one would you choose?",
        "What's the most unique experience you've ever had?",
        "If you could redesign the human body, what one feature would you add or change?",
        "What's the most unusual place you've ever stayed overnight?",
        "If you could create a new musical genre, what would it sound like?",
        "What's the most bizarre thing you've ever seen?",
        "If you could have any job for a day, regardless of skills or qualifications, what would it be?",
        "What's the most unique piece of clothing you own?",
        "If you could change one thing about the world, what would it be?",
        "What’s the most interesting thing you’ve read or seen lately?",
        "If you could have any superpower, what would it be and why?",
        "What’s a skill you’ve always wanted to learn but haven’t yet?",
        "If you could travel anywhere right now, where would you go?",
        "What’s your favorite way to relax after a long day?",
        "What’s the best advice you’ve ever gotten?",
        "If you could meet any historical figure, who would it be and why?",
        "What’s one thing on your bucket list that you really want to do?",
        "If you could only eat one meal for the rest of your life, what would it be?",
        "What’s a hobby or interest you love that others might not know about?",
        "If you could have any animal as a pet, what would it be and why?",
        "What’s the weirdest food you’ve ever tried?",
        "If you had to sing karaoke right now, what song would you choose?",
        "What’s the most embarrassing thing that’s ever happened to you?",
        "If you could switch lives with any fictional character, who would it be?",
        "What’s the funniest thing that’s happened to you recently?",
        "If you could only eat one food for the rest of your life, what would it be?",
        "What’s your favorite funny movie or TV show?",
        "If your life was a movie, what genre would it be?",
        "What’s the weirdest talent you have?",
        "If you could have dinner with any fictional character, who would it be and why?",
        "What’s the strangest thing you’ve ever eaten?",
        "If you could be any mythical creature, which one would you choose?",
        "What’s the oddest job you can think of?",
        "If you could time travel, would you go to the past or the future, and why?",
        "What’s a conspiracy theory you secretly believe might be true?",
        "If you could live in any fictional world, which one would it be?",
        "What’s the most unusual talent you have?",
        "If you were a superhero, what would your weirdest power be?",
        "What’s the craziest dream you’ve ever had?"
    )

    /**
     * Deck used when the extra is "3".
     */
    private val thirdQuestions = listOf(
        "If you could invent a holiday, what would it be, and how would people celebrate it?",
        "What’s your favorite random fact?",
        "If you could swap lives with anyone for a day, who would it be and why?",
        "What’s the quirkiest hobby you’ve ever heard of?",
        "If you could design a new planet, what would it be like?",
        "What’s the most unusual thing you’ve ever collected?",
        "If you could have any animal, real or imaginary, as a pet, what would it be?",
        "What’s the most bizarre food combination you enjoy?",
        "If you could only use one color for the rest of your life, what would it be and why?",
        "What’s the weirdest thing you’ve ever found?",
        "What’s a tradition from your culture that you really enjoy?",
        "If you could bring one thing from your culture to work, what would it be?",
        "What’s the most interesting place you’ve ever visited in your country?",
        "What language would you love to be fluent in?",
        "What’s your favorite dish from your culture?",
        "If you could celebrate any holiday from another culture, which one would you pick and why?",
        "What’s a fun fact about your hometown or country?",
        "If you could live anywhere in the world for a year, where would it be?",
        "What’s a book or movie that gave you a new perspective on life?",
        "What’s one thing you’ve learned from working with people from different backgrounds?",
        "What’s a piece of advice that you’ve never forgotten?",
        "What’s a challenge you’ve overcome that you’re really proud of?",
        "What’s a lesson you’ve learned from making a mistake?",
        "If you could spend a day in someone else’s shoes, whose would they be and why?",
        "How do you handle stress and pressure?",
        "What’s a goal you’re currently working towards?",
        "How do you stay inspired and motivated?",
        "What motivates you to do your best work?",
        "If you could change one thing about your job, what would it be?",
        "What’s the best decision you’ve made in your career?",
        "What’s something you’ve always wanted to try but haven’t yet?",
        "What’s your favorite way to relax after a long day?",
        "If you could invite any three people to dinner, who would they be?",
        "What’s your favorite memory from the past year?",
        "What’s a hobby you’ve picked up recently?",
        "What’s a book or movie that has had a big impact on you?",
        "If you could switch careers for a day, what would you do?",
        "What’s the best vacation you’ve ever been on?",
        "If you could live anywhere in the world, where would it be and why?",
        "What’s a skill you’d love to master?"
    )

    /**
     * Deck used for any other extra value, including a missing one.
     */
    private val allQuestions = listOf("", "")

    /**
     * The views and the deck must both be set before refreshQuestions, because showQuestion reads
     * questionText and shuffledQuestions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // findViewById below can only find questionText and refreshButton once this layout is
        // inflated.
        setContentView(R.layout.activity_list_premium_ice_breaker)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // A missing extra becomes "default", which matches none of the numbered branches below.
        val questionType = intent.getStringExtra("question_type") ?: "default"

        // For example, "2" selects secondQuestions, while "4" or "default" falls through to
        // allQuestions.
        val questions = when (questionType) {
            "1" -> firstQuestions
            "2" -> secondQuestions
            "3" -> thirdQuestions
            else -> allQuestions
        }

        // toMutableList makes a new list, so later reshuffles never touch the deck fields.
        shuffledQuestions = questions.toMutableList()

        // The detectors are created here, before any touch can reach onTouchEvent;
        // refreshQuestions then shows the first card at once.
        setupGestureDetectors()
        refreshQuestions()

        // Tapping refresh reshuffles and restarts at index 0, which is also the only way back from
        // the end screen other than swiping back.
        refreshButton.setOnClickListener { refreshQuestions() }
    }

    /**
     * shuffled returns a new random order, and distinct then keeps only the first copy of each
     * exact string. Strings that differ only in apostrophe style, such as the straight and curly
     * forms of "the strangest thing you've ever eaten", count as different and both stay.
     */
    private fun refreshQuestions() {
        shuffledQuestions = shuffledQuestions.shuffled().distinct().toMutableList()
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // This covers both an empty deck, where index 0 equals size 0, and the step past the last
        // card made by nextQuestion.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }
        val question = shuffledQuestions[currentIndex]
        // The fade and the vibration run only for real cards, never for the end message.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    /**
     * Traced with 3 cards: index 1 becomes 2 and shows the last card; at index 2 the else branch
     * raises it to 3 and shows the end screen; at index 3 it stays 3 and shows the end screen
     * again.
     */
    private fun nextQuestion() {
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else {
            // Allow a "swipe attempt" to see the last screen
            if (currentIndex < shuffledQuestions.size) currentIndex++
            showQuestion()
        }
    }

    /**
     * At index 0 nothing changes and nothing is redrawn. From the end screen, where the index
     * equals size, one step back shows the last card again.
     */
    private fun previousQuestion() {
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    /**
     * Every card fades in from fully transparent to opaque over 300 ms; starting a new animation
     * replaces one still running.
     */
    private fun applyFadeAnimation() {
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.duration = 300
        questionText.startAnimation(fadeIn)
    }

    /**
     * Gives a 40 ms pulse each time a card is shown.
     */
    private fun triggerHapticFeedback() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            // e1 can be null when the down event wasn't seen. The start is then e2's own point,
            // so the fling moves no card.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Positive deltaX means the finger moved right, and positive deltaY means it moved
                // down, because screen y grows downward.
                val deltaX = e2.x - (e1?.x ?: e2.x)
                val deltaY = e2.y - (e1?.y ?: e2.y)
                // The larger axis decides the direction, and a tie goes to the vertical branch;
                // for example, deltaX -150 with deltaY 40 is read as horizontal and moves to the
                // next card.
                if (abs(deltaX) > abs(deltaY)) {
                    // The move must be more than 100 px: a right swipe goes back, a left swipe
                    // goes forward, and a swipe of 100 px or less changes nothing.
                    if (deltaX > 100) previousQuestion() else if (deltaX < -100) nextQuestion()
                } else {
                    // A downward swipe goes back and an upward swipe goes forward, with the same
                    // 100 px threshold.
                    if (deltaY > 100) previousQuestion() else if (deltaY < -100) nextQuestion()
                }
                // The fling is reported as handled even when it was too short to move a card.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                return true
            }
        })
    }

    /**
     * Every event goes to both detectors, the scale detector first. Their results are ignored, and
     * the return value comes from the superclass.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
