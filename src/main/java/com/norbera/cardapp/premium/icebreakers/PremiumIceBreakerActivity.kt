/*
 * Shows a shuffled deck of conversation prompts one card at a time and lets the user move through
 * it by touch. refreshQuestions builds the deck from the fixed question list, resets the position
 * and shows the first card. nextQuestion and previousQuestion move the shared currentIndex and
 * then call showQuestion, which shows either the card, with a fade and a short vibration, or an
 * end message once the index has passed the last card. Flings, the start of a pinch and the
 * refresh button drive these moves, and onTouchEvent passes each touch that reaches the activity
 * to both gesture detectors.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import com.norbera.cardapp.R
import kotlin.math.abs

class PremiumIceBreakerActivity : AppCompatActivity() {

    /**
     * Displays both the current card and the end-of-deck message, and must be assigned in onCreate
     * before any call to showQuestion.
     */
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView

    /**
     * Both detectors are lateinit, so reading either before setupGestureDetectors has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Ranges from 0 to shuffledQuestions.size inclusive, and the value equal to size means the end
     * message is showing rather than a card.
     */
    private var currentIndex: Int = 0

    /**
     * This is the source pool and is only read here. Some entries repeat word for word and are
     * dropped when the deck is built. Others differ only in straight versus curly apostrophes, so
     * they count as distinct strings and stay.
     */
    private var questions = mutableListOf(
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
        "What's one thing you think we should start doing in our team meetings?",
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
        "What’s the craziest dream you’ve ever had?",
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
     * Holds the deck the user actually browses. It is replaced as a whole on every refresh and is
     * never edited in place.
     */
    private var shuffledQuestions: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_ice_breaker)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // Views are bound first because refreshQuestions immediately writes to questionText
        // through showQuestion.
        setupGestureDetectors()
        // Fields are not saved to the Bundle, so when the activity is recreated the deck is
        // reshuffled and browsing restarts at the first card.
        refreshQuestions()

        // Refreshing works both from the end message and in the middle of the deck, and in either
        // case it discards the current position.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // shuffled returns a new list and leaves questions untouched. distinct then keeps only the
        // first copy of each exact string. For example, A, B, A might shuffle to A, A, B, which
        // becomes a two-card deck of A, B.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // The reset makes every refresh start at the first card of the new order instead of
        // carrying over the old position.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // This branch is taken when nextQuestion has stepped one past the last card, or
        // immediately if the deck is empty. No fade or vibration plays here.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }
        // At this point currentIndex lies between 0 and size - 1, so the lookup cannot go out of
        // range.
        val newQuestion = shuffledQuestions[currentIndex]
        // The animation starts before the text changes, within the same call on the main thread,
        // so the new question is drawn from alpha 0 and fades in.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = newQuestion
    }

    private fun nextQuestion() {
        // Both branches increment, so together they let the index move exactly one past the last
        // card. With a three-card deck, index 1 goes to 2 and shows the third card, and 2 goes to
        // 3 and shows the end message. At 3 neither branch matches, so further forward gestures do
        // nothing.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        }
    }

    private fun previousQuestion() {
        // The lower bound is 0. From the end state of a three-card deck, index 3 goes back to 2
        // and shows the last card again.
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // The animation has no fillAfter, but it ends at full opacity, which is also the view's
        // normal alpha, so nothing visibly snaps when it finishes.
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        // Measured in milliseconds, so each card takes 0.3 s to fade in.
        fadeIn.duration = 300
        questionText.startAnimation(fadeIn)
    }

    private fun triggerHapticFeedback() {
        // The vibrator is looked up again every time a card is shown instead of being cached in a
        // field.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 40 ms on each card shown. Vibrator.vibrate requires the VIBRATE permission
        // to be granted to the app.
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
                // e1 can be null when the down event wasn't seen. The start is then e2's own point,
                // so the fling moves no card.
                val diffX = e2.x - (e1?.x ?: e2.x)
                val diffY = e2.y - (e1?.y ?: e2.y)

                // The larger axis of movement decides the direction, and a tie goes to the
                // vertical branch. For example, diffX = -150 and diffY = 40 takes the horizontal
                // branch, and because -150 < -100 it advances to the next card.
                if (abs(diffX) > abs(diffY)) {
                    // Swiping right goes back and swiping left goes forward. The 100 threshold is
                    // in raw pixels, so the physical distance needed varies with screen density.
                    if (diffX > 100) {
                        previousQuestion()
                    } else if (diffX < -100) {
                        nextQuestion()
                    }
                } else {
                    // Screen y grows downward, so swiping down goes back and swiping up goes
                    // forward. The magnitudes use the same 100-pixel threshold as the horizontal
                    // case.
                    if (diffY > 100) {
                        previousQuestion()
                    } else if (diffY < -100) {
                        nextQuestion()
                    }
                }
                // Reports the fling as handled even when the movement stayed under the threshold
                // on both axes and no card changed.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
                nextQuestion()
                // Returning true tells the detector to accept the gesture and keep tracking it.
                // The listener's remaining scale callbacks are left at their defaults, so nothing
                // else happens during the pinch.
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees each event before the fling detector. Both always receive the
        // event, and their return values are ignored.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Activity.onTouchEvent is only called for touches that no view consumed, so gestures that
        // start on a view which handles touches never reach the detectors.
        return super.onTouchEvent(event)
    }
}
