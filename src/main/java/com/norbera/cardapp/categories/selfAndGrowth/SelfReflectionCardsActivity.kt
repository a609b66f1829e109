/*
 * Deals a fixed set of self-reflection questions one card at a time in a random order, fading each
 * card in with a short vibration. onCreate binds the views, builds the gesture detectors and deals
 * the first deck. refreshQuestions reshuffles and resets the position, showQuestion draws the card
 * at that position or an end message, and nextQuestion moves forward. Every fling and every pinch
 * start call nextQuestion, while the refresh button deals a new deck. shuffledQuestions and
 * currentIndex are the shared state, and showQuestion needs refreshQuestions to have filled the
 * deck first.
 */
package com.norbera.cardapp.categories.selfAndGrowth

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

class SelfReflectionCardsActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView

    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Ranges from 0 to shuffledQuestions.size, where size itself is the end state that shows the
     * end message; with 100 questions, index 100 means the end.
     */
    private var currentIndex = 0
    /**
     * Starts empty and is replaced as a whole by refreshQuestions, so the questions list below
     * keeps its written order.
     */
    private var shuffledQuestions: MutableList<String> = mutableListOf()

    // 100 questions
    private val questions = mutableListOf(
        // Identity / Self awareness
        "Who am I when no one is watching?",
        "What parts of my personality do I love most?",
        "What am I pretending not to know about myself?",
        "What’s one label I’ve outgrown?",
        "What kind of energy do I bring into a room?",
        "How do I define success for myself?",
        "What’s one misconception people have about me?",
        "When do I feel most like myself?",
        "What’s one truth I’ve recently accepted?",
        "What’s something I need to forgive myself for?",

        // Self-growth / change
        "How do I talk to myself when I fail?",
        "What’s my relationship with vulnerability?",
        "What makes me unique?",
        "What am I most proud of about my growth?",
        "When was the last time I surprised myself?",
        "How do I handle being misunderstood?",
        "What personal boundary do I struggle to keep?",
        "What does confidence look like in my life?",
        "What identity have I outgrown that I’m grateful to leave behind?",
        "How do I typically self-sabotage?",

        // Values / core beliefs
        "What does inner peace feel like for me?",
        "How do I react when I’m wrong?",
        "What’s one mask I’m ready to take off?",
        "Who am I becoming?",
        "What’s something I wish others knew about me?",
        "What’s a habit I’m proud of changing?",
        "When was the last time I truly stepped outside my comfort zone?",
        "What lesson keeps repeating in my life?",
        "What fear is holding me back right now?",
        "How do I deal with failure or setbacks?",

        // Healing / patterns
        "What’s something I’ve healed from that I never thought I would?",
        "What’s a recent decision that changed my perspective?",
        "How do I respond to change?",
        "What’s a belief I used to hold that no longer serves me?",
        "What’s one goal I’ve been avoiding, and why?",
        "What do I need to release to grow?",
        "How do I define “leveling up”?",
        "What triggers me, and what might that say about me?",
        "How do I measure personal progress?",
        "What season of life am I currently in?",

        // Growth / discipline / clarity
        "What’s one challenge I’ve turned into strength?",
        "What mindset shift do I need right now?",
        "How do I bounce back from rejection or disappointment?",
        "What part of my past do I still need to accept?",
        "What does “letting go” look like in practice?",
        "How has pain shaped me — positively or negatively?",
        "When have I learned the most about myself?",
        "What’s the cost of not changing?",
        "What does it mean for me to evolve?",
        "What’s one step I can take today toward growth?",

        // Emotional wellness
        "What emotion do I avoid the most?",
        "How do I express anger or sadness?",
        "When do I feel safest emotionally?",
        "What makes me feel grounded during chaos?",
        "How do I soothe myself in moments of stress?",
        "What do I need to feel emotionally fulfilled?",
        "What’s a wound I’m still working through?",
        "What does emotional intelligence mean to me?",
        "What does self-compassion look like in action?",
        "What’s something that makes me cry — in a good way?",

        // Emotional regulation / support
        "What emotional patterns do I repeat?",
        "When was the last time I felt truly at peace?",
        "What’s one thing I need to hear more often?",
        "How do I process grief or disappointment?",
        "Who or what makes me feel emotionally safe?",
        "What do I do when I feel emotionally drained?",
        "How does my body react to unexpressed feelings?",
        "What role does forgiveness play in my healing?",
        "When do I struggle with self-worth?",
        "What’s a past hurt I’m ready to release?",

        // Deep healing / self-acceptance
        "What’s my go-to emotional armor — and why?",
        "How do I know I’ve truly healed from something?",
        "What am I still holding onto from childhood?",
        "What boundaries protect my emotional well-being?",
        "How can I be more gentle with myself?",
        "What makes my life feel meaningful?",
        "What legacy do I want to leave?",
        "What lights me up — even when no one else gets it?",
        "How do I know when I’m living in alignment?",
        "What’s one dream I refuse to give up on?",

        // Purpose / vision / direction
        "If money weren’t a factor, how would I spend my days?",
        "What’s something I was born to do?",
        "What type of impact do I want to make?",
        "What drives me when no one is watching?",
        "What does fulfillment mean to me?",
        "Who am I becoming — and is it who I want to be?",
        "What does “success” look like through my eyes?",
        "If I could speak to my younger self, what would I say?",
        "What would I do if I knew I couldn’t fail?",
        "How do I want to be remembered?",

        // Future focus / action
        "What’s a calling I haven’t answered yet?",
        "What scares me the most about chasing my purpose?",
        "What would I regret not doing in this lifetime?",
        "What’s the next step in my personal journey?",
        "What advice would my future self give me today?",
        "What’s one thing I’m willing to fight for?",
        "What would my ideal day look like?",
        "How do I want to grow in the next year?",
        "What does alignment feel like?",
        "What is my “why?”"
    )

    /**
     * The order of steps matters: the views must be found before refreshQuestions, because
     * showQuestion writes to questionText, and both lateinit detectors must exist before
     * onTouchEvent can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_reflection_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        setupGestureDetectors()

        refreshQuestions()

        refreshButton.setOnClickListener { refreshQuestions() }
    }

    private fun refreshQuestions() {
        // shuffled() builds a new list and leaves questions untouched; distinct() keeps only the
        // first copy of any repeated string, so the deck can be shorter than questions.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // Going back to 0 makes each refresh start at the first card of the new order, and it also
        // leaves the end state.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // This covers both moving past the last card and an empty deck (index 0 >= size 0); the
        // end message gets no fade and no vibration.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // The fade runs from fully transparent to opaque, so the new text appears gradually as it
        // is set.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    private fun nextQuestion() {
        // Both branches add one to the index. The first moves between real cards, and the second
        // moves from the last card to size, which showQuestion turns into the end message. With
        // 100 cards, index 98 goes to 99 (the last question), then 99 goes to 100 (the end). At
        // 100 neither branch matches, so more swipes do nothing until a refresh.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            // Last question reached
            currentIndex++
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        val fade = AlphaAnimation(0f, 1f)
        // Measured in milliseconds.
        fade.duration = 300
        questionText.startAnimation(fade)
    }

    private fun triggerHapticFeedback() {
        // A 40 ms pulse is played for each real card, including the first card of a fresh deck.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // If e1 is null, its coordinate counts as 0, so the difference becomes e2's raw
                // position.
                val diffX = e2.x - (e1?.x ?: 0f)
                val diffY = e2.y - (e1?.y ?: 0f)
                // The larger difference picks the axis. For example, diffX 150 and diffY -40 give
                // the horizontal branch, and 150 > 100 gives the right-swipe call. Every branch
                // calls nextQuestion, so any fling moves forward one card, whatever its direction
                // or length.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (diffX > 100) {
                        nextQuestion() // swipe right
                    } else {
                        nextQuestion() // swipe left
                    }
                } else {
                    if (diffY > 100) {
                        nextQuestion() // swipe down
                    } else {
                        nextQuestion() // swipe up
                    }
                }
                // Returning true reports the fling as handled.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
                nextQuestion()
                // Returning true tells the detector to keep following this pinch; returning false
                // would make it ignore the rest of the gesture.
                return true
            }
        })
    }

    /**
     * Only touches that no child view handled arrive here. Each one goes to the scale detector
     * first and then to the gesture detector. Their results are ignored, and the value returned
     * comes from the superclass.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
