/*
 * Shows one prompt at a time from a fixed pool of past- and future-themed questions, in a random
 * order that is rebuilt from scratch on each refresh. onCreate binds the views, creates the
 * gesture detectors and calls refreshQuestions, which fills shuffledQuestions and resets
 * currentIndex before showQuestion draws the first card. Flings and pinch starts all go through
 * nextQuestion, which steps currentIndex forward until it passes the last card and the end message
 * appears. After that, only the refresh button or a new onCreate starts a fresh round;
 * shuffledQuestions and currentIndex are the state all these paths share.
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

class PastFutureCardsActivity : AppCompatActivity() {

    /**
     * Receives both the question text and the end message; it must be bound before
     * refreshQuestions runs, since showQuestion writes to it.
     */
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    /**
     * Built once in setupGestureDetectors and fed every touch event from onTouchEvent.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Position within shuffledQuestions, ranging from 0 up to shuffledQuestions.size inclusive; a
     * value equal to the size means the end message is on screen.
     */
    private var currentIndex = 0
    /**
     * Source pool that is never shown directly: each refresh copies it in a new random order into
     * shuffledQuestions, so this list keeps its written order.
     */
    private val questions = mutableListOf(
        "What’s your earliest childhood memory?",
        "What’s a moment from your past you wish you could relive?",
        "What was your favorite game to play as a kid?",
        "Who was your childhood hero?",
        "What’s the best birthday you’ve ever had?",
        "What’s one thing you miss about being a teenager?",
        "What was your first big adventure?",
        "What was your first job, and how did it go?",
        "What’s a lesson from your past that still sticks with you?",
        "What’s the most unexpected thing that’s ever happened to you?",
        "Who was your first crush?",
        "What’s a family tradition you loved growing up?",
        "What’s the best gift you’ve ever received?",
        "What was your favorite subject in school — and why?",
        "What’s something you used to believe as a child that’s funny now?",
        "What’s a moment when you felt truly proud of yourself?",
        "What’s the weirdest fashion phase you went through?",
        "What’s a risk you took that paid off?",
        "What’s a memory that always makes you laugh?",
        "What song reminds you of a specific time in your life?",
        "Who has made the biggest impact on your life?",
        "What’s a food that brings back memories?",
        "What’s the first concert or event you ever attended?",
        "What’s a mistake you learned a lot from?",
        "What was your favorite toy or thing to collect as a kid?",
        "What was your dream job when you were younger?",
        "What’s something you regret not doing?",
        "What’s a place you’ve visited that felt magical?",
        "What did your room look like when you were growing up?",
        "What’s a tradition or habit you want to bring back?",
        "What’s a lesson you learned from a heartbreak?",
        "Who was your best friend growing up?",
        "What’s something you once feared but overcame?",
        "What did you learn from your first love?",
        "What was your favorite family holiday?",
        "What’s something that made you feel really grown-up for the first time?",
        "What trend did you love that now makes you cringe?",
        "What’s a moment you felt really brave?",
        "What’s the most rebellious thing you’ve ever done?",
        "What’s a childhood nickname you had?",
        "What’s the most unforgettable summer of your life?",
        "What’s something about your past you’re grateful for?",
        "What’s a funny school memory you’ll never forget?",
        "What’s the first time you got in trouble — and what for?",
        "What’s something that shaped who you are today?",
        "What’s a holiday tradition from your past you’d want to pass on?",
        "What TV show or movie defined your childhood?",
        "What’s something you did that surprised even you?",
        "What’s a fashion choice you’d never repeat?",
        "What’s a lesson your younger self would be proud you learned?",
        "Where do you want to be five years from now?",
        "What’s a dream vacation you haven’t taken yet?",
        "What’s one goal you’re excited to work toward?",
        "What’s a skill you hope to learn in the next year?",
        "What kind of home do you dream of living in someday?",
        "What’s your dream job or career move?",
        "What’s a country you absolutely want to visit?",
        "What would your perfect day look like 10 years from now?",
        "What’s one thing you’d love to do if time and money weren’t an issue?",
        "What’s something you want to be remembered for?",
        "What’s your biggest personal goal?",
        "What’s a new habit you hope to form soon?",
        "What kind of legacy do you want to leave behind?",
        "What’s a passion project you’d like to start?",
        "Where do you see your relationships evolving in the future?",
        "What’s something you want to achieve before your next birthday?",
        "If you could design your dream life, what would be included?",
        "What does success look like to you in the future?",
        "What’s a cause you’d love to support someday?",
        "What’s something you’re nervous yet excited about for the future?",
        "If you could live anywhere in the world, where would it be?",
        "What kind of person do you hope to become?",
        "What’s your dream retirement plan?",
        "What’s a future tech or invention you hope becomes real?",
        "What’s something you hope the world changes in your lifetime?",
        "Who do you hope to stay close to forever?",
        "What’s something you’re looking forward to in the next month?",
        "What’s one thing you want to cross off your bucket list soon?",
        "What’s a small step you can take this week toward a big dream?",
        "What’s a bold move you’re tempted to make?",
        "What does “freedom” look like to you in the future?",
        "What new experience do you want to try within the next year?",
        "What’s a job or role you’ve always secretly wanted?",
        "If you could live one ideal day in the future, how would it go?",
        "What kind of impact do you want to have on others?",
        "What are you most excited to create?",
        "What’s something from your past that you hope to never repeat?",
        "What’s one thing from your past that you want to build on?",
        "How do you hope your life feels in 20 years?",
        "What’s something you’re planning that makes you smile?",
        "What would you love to teach someone else someday?",
        "If you could time travel to the future, what would you want to see?",
        "What’s one big dream you’ve never told anyone?",
        "If your life was a movie, what would the final scene be?",
        "What kind of love or connection do you hope to experience?",
        "What’s something small that excites you about the future?",
        "What kind of adventures do you want to go on?",
        "If you had one wish for your future, what would it be?",
        "What’s a milestone you’re excited to reach?",
        "What do you hope your future self thanks you for?"
    )
    /**
     * Current play order; it is replaced with a new list on each refresh rather than reshuffled in
     * place, and stays empty until onCreate calls refreshQuestions.
     */
    private var shuffledQuestions = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_past_future_cards)

        // These lookups must come before refreshQuestions, because showQuestion writes to
        // questionText, and reading a lateinit property before it is assigned throws
        // UninitializedPropertyAccessException.
        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        setupGestureDetectors()

        // Nothing is restored from savedInstanceState, so each time the activity is created, for
        // example after a rotation, the order is reshuffled and play restarts at the first card.
        refreshQuestions()

        // Tapping refresh at any point, not only at the end, drops the current progress and starts
        // a new random order.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }



    }

    private fun refreshQuestions() {
        // shuffled returns a new randomly ordered copy, and distinct then keeps only the first
        // occurrence of any repeated text, so a duplicated entry in questions appears once per
        // round and this list can be shorter than the pool.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // Reset before showQuestion so the first card of the new order is shown, not whatever
        // position the old round had reached, which may be past the end.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // An index equal to the size means the last card was already passed; with an empty list
        // this branch is taken straight away at index 0. The end message is set without fade or
        // vibration.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // The fade starts just before the text changes, and both happen in the same call on the
        // main thread, so it is the new question that fades in.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    private fun nextQuestion() {
        // Example with three cards: from index 0 or 1 this branch moves to 1 or 2 and shows that
        // card; from index 2 the else-if moves to 3, which shows the end message.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion() // To show the end message
        }
    }

    private fun applyFadeAnimation() {
        // Opacity runs from fully transparent to fully opaque over 300 ms; a new animation object
        // is made on each call, so every card restarts the fade.
        val fade = AlphaAnimation(0.0f, 1.0f)
        fade.duration = 300
        questionText.startAnimation(fade)
    }

    private fun triggerHapticFeedback() {
        // The service is fetched on every call rather than kept in a field; vibrate(40) requests a
        // 40-millisecond pulse.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // The start event can be null here, and the fallback then treats the start as 0 on
                // that axis, so for example an e2.x of 350 gives a dx of 350.
                val dx = e2.x - (e1?.x ?: 0f)
                val dy = e2.y - (e1?.y ?: 0f)

                // The larger distance picks horizontal or vertical, and a tie such as dx = dy = 80
                // falls to the vertical branch; the 100-pixel checks then pick the direction, and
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
                // Tells the detector that the fling was handled.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // We'll use scale as a wildcard here to also move to the next question
                nextQuestion()
                // Returning true keeps the scale gesture going; onScaleBegin runs once as a pinch
                // starts, so each pinch advances exactly one card.
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every touch that reaches the activity, the scale detector first;
        // Activity.onTouchEvent only gets events that no view consumed, so touches handled by a
        // view such as the refresh button never reach them.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
