/*
 * Presents deep-talk prompts one card at a time, reshuffling a fixed list into a new deck whenever
 * the deck is refreshed. Setup in onCreate binds the views, builds the fling and pinch detectors
 * and deals the first deck, and the refresh button deals again. Each recognized gesture calls
 * nextQuestion, which steps currentIndex and redraws through showQuestion. shuffledQuestions and
 * currentIndex are the shared state, with the index running from 0 to one past the last card,
 * where an end message stays until the next refresh.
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
 * Nothing of the deck is saved in the Bundle, so a rerun of onCreate starts a fresh shuffle at the
 * first card.
 */
class DeepTalkCardsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, and read afterwards by showQuestion and by onTouchEvent.
     */
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Ranges from 0 to shuffledQuestions.size, and the value equal to size marks the end message
     * state.
     */
    private var currentIndex = 0

    /**
     * Source list that is never reordered or edited here, because each refresh shuffles a copy of
     * it.
     */
    private var questions: List<String> = mutableListOf(
        "What do you think is the meaning of life?",
        "Do you believe everything happens for a reason?",
        "What do you think happens after we die?",
        "What is your greatest fear, and why?",
        "If you could change one event in your past, what would it be?",
        "Do you believe in love at first sight?",
        "What does true happiness look like to you?",
        "Is it more important to love or be loved?",
        "What’s one thing that you wish more people understood about you?",
        "If you could live forever, would you? Why or why not?",
        "What’s the most important lesson you’ve learned from a mistake?",
        "What do you think is humanity’s biggest flaw?",
        "Do you believe that the universe has a purpose, or is it all random?",
        "How do you find peace in moments of chaos?",
        "If you could know the exact date of your death, would you want to?",
        "What does it mean to live a good life?",
        "Do you think we are the creators of our own happiness?",
        "Is it possible to truly forgive someone who has hurt you deeply?",
        "How do you cope with the loss of someone you love?",
        "Do you believe that our thoughts create our reality?",
        "Is it better to have loved and lost, or never to have loved at all?",
        "What do you think is the key to maintaining long-term relationships?",
        "If you could change one thing about the world, what would it be?",
        "What do you think happens to our consciousness after death?",
        "Do you believe that people can change, or are they set in their ways?",
        "How do you define success in life?",
        "If you could ask one question to anyone, what would it be?",
        "What is the greatest gift you’ve ever received, and why?",
        "Is there a difference between being alive and truly living?",
        "What does it mean to be truly free?",
        "What is the most profound thought you’ve ever had?",
        "Is it possible to love someone without being vulnerable?",
        "What do you think is the most important trait for a person to have?",
        "If you could tell your younger self one thing, what would it be?",
        "What is your greatest regret in life?",
        "What role does hope play in your life?",
        "What’s more important: finding your purpose or creating it?",
        "Can someone truly heal after a traumatic experience?",
        "Do you believe in fate, or do we control our own destiny?",
        "What is your biggest source of strength when you’re feeling low?",
        "What does your ideal future look like?",
        "Do you think it’s more important to be liked or respected?",
        "Is it possible to love someone too much?",
        "What are your thoughts on forgiveness — is it always necessary?",
        "Do you believe that life is fair? Why or why not?",
        "If you were to die tomorrow, what would you regret not doing?",
        "How do you find balance between work and personal life?",
        "What does emotional vulnerability mean to you?",
        "What is one thing you’re afraid of but would like to overcome?",
        "Do you think the human condition is more about suffering or joy?",
        "What’s the most difficult decision you’ve ever had to make?",
        "If you could instantly gain any skill or ability, what would it be?",
        "What’s one question you’ve always wanted to ask but never did?",
        "What does self-care mean to you, and how do you practice it?",
        "How do you deal with people who are unkind or rude to you?",
        "Is it possible to be happy all the time, or do we need the lows to appreciate the highs?",
        "What’s the most meaningful compliment you’ve ever received?",
        "How do you define true friendship?",
        "Do you believe in second chances?",
        "What’s more important: intelligence or emotional intelligence?",
        "How do you know when to let go of something or someone?",
        "What do you think makes someone 'good'?",
        "Is it ever okay to lie? If so, under what circumstances?",
        "What is the one thing you wish people would ask you about more?",
        "What is the greatest source of conflict in your life right now?",
        "If you could give the world one piece of advice, what would it be?",
        "What does it mean to be a 'good person'?",
        "What do you think about the concept of soulmates?",
        "Is it better to follow your heart or your mind?",
        "How do you find meaning in everyday life?",
        "What makes you feel most alive?",
        "Do you think that everyone is capable of love?",
        "What’s your biggest insecurity, and how do you deal with it?",
        "What do you wish you could be more open about?",
        "Is there such thing as a 'perfect life'?",
        "What’s your biggest fear about the future?",
        "How do you stay grounded during times of uncertainty?",
        "What is your personal definition of freedom?",
        "What do you think is the key to personal growth?",
        "Do you think it’s possible to find peace without accepting loss?",
        "What’s the biggest lesson you’ve learned from failure?",
        "What is one thing you’ve learned about yourself in the past year?",
        "How do you deal with feelings of loneliness?",
        "What is your definition of inner peace?",
        "Do you think that pain is necessary for growth?",
        "If you could change the way you think, would you?",
        "What’s one thing you think society should focus on more?",
        "What would you do if you knew you couldn’t fail?",
        "What’s one thing you want to do before you die?",
        "Do you think we are born with our personalities, or are they shaped by experiences?",
        "What’s the most meaningful thing someone has done for you?",
        "How do you maintain hope during difficult times?",
        "What’s one thing you think everyone should experience at least once in their life?",
        "Do you believe that human beings are inherently good or bad?",
        "What’s the most profound thing you’ve learned about yourself in a relationship?",
        "What does unconditional love mean to you?",
        "How do you feel about the concept of time?",
        "What is the most important thing that people can do for each other?",
        "How do you deal with self-doubt?",
        "What would you do if you could be your most authentic self without fear of judgment?"
    )

    /**
     * Starts empty and is replaced whole by refreshQuestions, first in onCreate and then on every
     * refresh tap.
     */
    private var shuffledQuestions: List<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_deep_talk_cards)

        // questionText has to be bound before refreshQuestions, since showQuestion sets its text
        // right away.
        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // Building the detectors before any touch arrives keeps onTouchEvent from reading an
        // unassigned lateinit field.
        setupGestureDetectors()

        refreshQuestions()

        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    /**
     * The new deck is a random ordering with exact duplicate strings removed by distinct, so its
     * size can be smaller than questions; resetting to index 0 and showing it starts the deck
     * over.
     */
    private fun refreshQuestions() {
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // Catches both an exhausted deck and an empty one, where 0 >= 0, before any index into the
        // list is used.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // Only real cards get the fade and the vibration; the end message appears without them.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    /**
     * For a deck of 2: index 0 goes to 1 and shows the second card, then 1 goes to 2 and the end
     * message shows, and at 2 neither condition holds, so nothing changes until refresh. An empty
     * deck gives size - 1 = -1, so neither branch runs.
     */
    private fun nextQuestion() {
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // Opacity rises from 0 to 1 over 300 milliseconds so each prompt fades in.
        val fade = AlphaAnimation(0f, 1f).apply {
            duration = 300
        }
        questionText.startAnimation(fade)
    }

    private fun triggerHapticFeedback() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // A 40 millisecond vibration marks each new card.
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A null e1 makes its coordinate count as 0, so the difference then equals e2's
                // absolute position.
                val diffX = e2.x - (e1?.x ?: 0f)
                val diffY = e2.y - (e1?.y ?: 0f)
                // Absolute travel decides the axis, yet every path, on either side of the 100
                // pixel test, calls nextQuestion, so any fling moves forward by one card.
                if (abs(diffX) > abs(diffY)) {
                    if (diffX > 100) nextQuestion() else nextQuestion()
                } else {
                    if (diffY > 100) nextQuestion() else nextQuestion()
                }
                // Returned through gestureDetector.onTouchEvent, whose result the activity
                // discards.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // Called once as a pinch starts, so one pinch advances one card.
                nextQuestion()
                return true
            }
        })
    }

    /**
     * Only touches left unconsumed by the views reach here; the pinch detector sees each one
     * before the fling detector, and the superclass result is what gets returned.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
