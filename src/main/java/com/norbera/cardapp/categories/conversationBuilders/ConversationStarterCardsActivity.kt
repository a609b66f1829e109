/*
 * Shows conversation prompts one at a time from a fixed list, dealt in a fresh random order each
 * time the deck is refreshed. onCreate binds the views, builds the gesture detectors and deals the
 * first deck, and the refresh button deals again from the start. Touches that reach the activity
 * are fed to a fling detector and a pinch detector, and each recognized gesture calls
 * nextQuestion, which moves currentIndex forward and redraws through showQuestion. The only shared
 * state is shuffledQuestions plus currentIndex, which runs from 0 up to one past the last card,
 * where an end message replaces the prompt until the next refresh.
 */
package com.norbera.cardapp.categories.conversationBuilders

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
 * Deck state lives only in these fields, so a recreation that reruns onCreate deals a new shuffled
 * deck from its first card.
 */
class ConversationStarterCardsActivity : AppCompatActivity() {

    /**
     * The four lateinit views and detectors are assigned in onCreate, and showQuestion and
     * onTouchEvent read them afterwards.
     */
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Position in shuffledQuestions, kept in the range 0 to shuffledQuestions.size, where the
     * value equal to size means the end message is showing.
     */
    private var currentIndex = 0

    /**
     * Master list that is only read here, and refreshQuestions deals from a shuffled copy so this
     * order never changes.
     */
    private var questions: List<String> = mutableListOf(
        "What’s one thing you’ve always wanted to try but haven’t yet?",
        "If you could live in any time period, past or future, which one would you choose?",
        "What’s the most interesting book you’ve read recently?",
        "If you could have dinner with any three people, dead or alive, who would they be?",
        "What’s a talent or skill you’ve always wanted to master?",
        "What’s one thing you think everyone should try at least once in their life?",
        "If you could instantly become an expert in any field, what would it be?",
        "What’s a memorable lesson you learned the hard way?",
        "If you could change one thing about the world, what would it be?",
        "What’s something you’re passionate about that not many people know?",
        "What’s the best advice you’ve ever received?",
        "If you could live anywhere in the world for a year, where would it be?",
        "What’s something on your bucket list that you hope to accomplish soon?",
        "If you could have any superpower, what would it be?",
        "What’s the most unusual job you can think of?",
        "What’s something that instantly makes your day better?",
        "What’s one of the most adventurous things you’ve done?",
        "What’s a hobby you’ve always wanted to pick up but never have?",
        "If you had to describe yourself in three words, what would they be?",
        "What’s the best gift you’ve ever received?",
        "If you could meet your future self, what would you want to ask them?",
        "What’s something that always makes you laugh?",
        "If you could only eat one type of cuisine for the rest of your life, what would it be?",
        "What’s one experience that has shaped who you are today?",
        "If you could trade lives with anyone for a day, who would it be?",
        "What’s the best piece of advice you’ve ever given to someone?",
        "If you could visit any country in the world, where would you go first?",
        "What’s your favorite way to spend a Saturday?",
        "If you could have any animal as a pet, what would it be?",
        "What’s something you wish people knew about you?",
        "What’s your idea of a perfect vacation?",
        "If you could instantly learn a new language, which one would you choose?",
        "What’s the most beautiful place you’ve ever visited?",
        "What’s the most memorable concert or performance you’ve attended?",
        "If you could meet any historical figure, who would it be?",
        "What’s your favorite season, and why?",
        "If you could only watch one TV show for the rest of your life, what would it be?",
        "What’s a small thing that brings you joy every day?",
        "If you could invent a new holiday, what would it celebrate?",
        "What’s one thing you’ve learned this year that surprised you?",
        "What’s the best way to spend a rainy day?",
        "What’s your most treasured possession, and why?",
        "What’s one thing you’re grateful for today?",
        "If you could solve one global issue, what would it be?",
        "What’s something you’ve done that you never thought you would?",
        "If you could only listen to one song for the rest of your life, what would it be?",
        "What’s a book or movie that had a significant impact on your life?",
        "If you could only keep five things in your house, what would they be?",
        "What’s the most unique place you’ve ever traveled to?",
        "If you could have any career, regardless of qualifications, what would it be?",
        "What’s something you’ve learned recently that you didn’t know before?",
        "What’s the best decision you’ve made in the last year?",
        "What’s one thing you’d change about your daily routine?",
        "If you could relive one moment in your life, what would it be?",
        "What’s something you wish you had more time for?",
        "If you could live without one thing in your life, what would it be?",
        "What’s one challenge you’ve faced that made you stronger?",
        "If you could create a new trend, what would it be?",
        "What’s your favorite way to unwind after a long day?",
        "What’s something that always makes you feel at peace?",
        "If you could change one decision you made in the past, what would it be?",
        "What’s something you’ve always believed but recently changed your mind about?",
        "What’s the best vacation you’ve ever taken?",
        "What’s something you think everyone should do once a year?",
        "What’s the craziest thing you’ve ever done on a dare?",
        "If you could spend a day with any celebrity, who would it be?",
        "What’s the most thoughtful gift you’ve ever given?",
        "If you could only have three apps on your phone, which ones would you choose?",
        "What’s your favorite way to stay active?",
        "If you could make one wish right now, what would it be?",
        "What’s one thing you’re proud of accomplishing in the last year?",
        "If you had the opportunity to go on a space mission, would you go?",
        "What’s a food you could eat every day and never get tired of?",
        "If you had to pick one song to describe your life, what would it be?",
        "What’s the most unusual thing you’ve ever eaten?",
        "If you could design your dream house, what would it look like?",
        "What’s the most valuable lesson you’ve learned in life so far?",
        "What’s something that makes you feel like a kid again?",
        "If you could choose any superpower, what would it be?",
        "What’s one thing you do every day without fail?",
        "If you could have a conversation with your pet, what would you ask?",
        "What’s the most beautiful thing you’ve seen today?",
        "If you could master one instrument, what would it be?",
        "What’s something you’ve been meaning to learn but haven’t yet?",
        "If you could switch lives with someone for a week, who would it be?",
        "What’s the most impressive skill you’ve seen someone else do?",
        "What’s a small habit you’ve developed that has made a big difference?",
        "If you could go back to school for one subject, what would it be?",
        "What’s the best piece of advice you’ve given to someone recently?",
        "What’s one thing you’re currently working on improving?",
        "If you could make a documentary about anything, what would it be?",
        "What’s your favorite thing about your hometown?",
        "If you could be fluent in any language, which one would you choose?",
        "What’s one thing that you feel is underrated?",
        "If you could change one law, what would it be?",
        "What’s the most unusual habit you have?",
        "If you could spend the day with someone from history, who would it be?",
        "What’s something that helps you feel more creative?",
        "If you could donate a large sum of money to any cause, which one would it be?",
        "What’s something you’ve always wanted to ask someone, but never have?"
    )

    /**
     * Current deck, empty until the first refreshQuestions call in onCreate and replaced as a
     * whole on every refresh.
     */
    private var shuffledQuestions: List<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_conversation_starter_cards)

        // Both views must be bound before refreshQuestions runs, because showQuestion writes to
        // questionText at once.
        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // Detectors are built before any touch can reach onTouchEvent, which would otherwise read
        // an unassigned lateinit field and throw.
        setupGestureDetectors()

        // The first deck is dealt here, so a prompt is visible as soon as the screen opens.
        refreshQuestions()

        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    /**
     * shuffled returns a new random ordering, and distinct then drops any exact repeat of a
     * string, keeping its first position, so the deck can be shorter than questions; the index
     * then restarts at 0 and the first card is shown.
     */
    private fun refreshQuestions() {
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // An index at or past the size means the deck is used up, and this also covers an empty
        // deck, where 0 >= 0, so no list access can go out of range.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // Fade and vibration run only for a real card, never for the end message.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    /**
     * Worked case with a deck of 3: index 0 goes to 1 and 1 goes to 2, each showing a card; at 2
     * the second branch moves it to 3 and the end message shows; at 3 neither branch matches, so
     * later gestures do nothing until refresh. With an empty deck, size - 1 is -1 and neither
     * branch runs.
     */
    private fun nextQuestion() {
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++ // Move past the last question
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // Text alpha goes from fully transparent to fully opaque over 300 milliseconds, so each
        // new prompt fades in.
        val fade = AlphaAnimation(0f, 1f).apply {
            duration = 300
        }
        questionText.startAnimation(fade)
    }

    private fun triggerHapticFeedback() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // A 40 millisecond pulse accompanies every card shown.
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 may be null in this callback; when it is, its coordinate is taken as 0, so
                // the difference becomes e2's raw position.
                val diffX = e2.x - (e1?.x ?: 0f)
                val diffY = e2.y - (e1?.y ?: 0f)
                // The dominant axis is chosen by comparing absolute travel, but whichever axis
                // wins and whatever the 100 pixel test gives, the call is nextQuestion, so every
                // fling advances exactly one card.
                if (abs(diffX) > abs(diffY)) {
                    if (diffX > 100) nextQuestion() else nextQuestion()
                } else {
                    if (diffY > 100) nextQuestion() else nextQuestion()
                }
                // This value is what gestureDetector.onTouchEvent returns, and onTouchEvent below
                // does not use it.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
                nextQuestion()
                return true
            }
        })
    }

    /**
     * The activity receives only touches that no view consumed; both detectors see each such
     * event, the pinch detector first, and the superclass result is returned while the detectors'
     * results are ignored.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
