/*
 * Shows one storytelling prompt at a time from a fixed list and moves to the next prompt on any
 * fling or pinch. Tapping the refresh image reshuffles the list. onCreate binds the views, builds
 * the gesture detectors, then calls refreshQuestions, which fills shuffledQuestions, resets
 * currentIndex and calls showQuestion. Touches reach onTouchEvent, which feeds both detectors;
 * their callbacks call nextQuestion, which raises currentIndex and calls showQuestion again. Views
 * and detectors are lateinit, so onCreate must finish its setup before any touch or refresh uses
 * them.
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

class StoryTimeCardsActivity : AppCompatActivity() {
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Position in shuffledQuestions of the prompt on screen, from 0 up to shuffledQuestions.size,
     * where a value equal to size means the end message is showing.
     */
    private var currentIndex = 0
    /**
     * Starts empty and is replaced on each refreshQuestions call; the on-screen order comes only
     * from this list, not from questions.
     */
    private var shuffledQuestions: List<String> = mutableListOf()

    /**
     * Source prompts, read only by refreshQuestions; shuffled() returns a new list, so this order
     * is left as written.
     */
    private var questions = mutableListOf(
        "Tell me about a time you took a risk and it paid off.",
        "Tell me about a time when you felt completely out of your comfort zone.",
        "Tell me about a time when you had to make a difficult decision.",
        "Tell me about a time when you learned something new in an unexpected way.",
        "Tell me about a time when you failed and what you learned from it.",
        "Tell me about a time when you helped someone in need.",
        "Tell me about a time when you experienced a major life change.",
        "Tell me about a time when you had to work with a team to accomplish something big.",
        "Tell me about a time when you achieved something you thought was impossible.",
        "Tell me about a time when you faced a challenge and overcame it.",
        "Tell me about a time when you made a new friend in an unusual way.",
        "Tell me about a time when you had to adapt to a new situation quickly.",
        "Tell me about a time when you felt proud of yourself.",
        "Tell me about a time when you learned a lesson the hard way.",
        "Tell me about a time when you helped a stranger.",
        "Tell me about a time when you were in an unexpected or unusual situation.",
        "Tell me about a time when you had to apologize for something.",
        "Tell me about a time when you felt out of your depth but succeeded anyway.",
        "Tell me about a time when you were surprised by someone’s kindness.",
        "Tell me about a time when you had to step up and take charge.",
        "Tell me about a time when you helped someone without expecting anything in return.",
        "Tell me about a time when you stood up for someone or something.",
        "Tell me about a time when you were misunderstood.",
        "Tell me about a time when you had a miscommunication that led to something positive.",
        "Tell me about a time when you had to make a tough choice between two good options.",
        "Tell me about a time when you tried something new and had a blast.",
        "Tell me about a time when you had to say goodbye to someone important.",
        "Tell me about a time when you experienced a major setback and how you bounced back.",
        "Tell me about a time when you helped someone through a tough time.",
        "Tell me about a time when you took the lead on a project or task.",
        "Tell me about a time when you took a leap of faith.",
        "Tell me about a time when you had to apologize and make amends.",
        "Tell me about a time when you learned a new skill that changed your life.",
        "Tell me about a time when you made a spontaneous decision that turned out great.",
        "Tell me about a time when you had to let go of something or someone.",
        "Tell me about a time when you were really proud of someone else.",
        "Tell me about a time when you worked hard to achieve a goal.",
        "Tell me about a time when you realized you were wrong about something.",
        "Tell me about a time when you made a new habit stick.",
        "Tell me about a time when you went above and beyond for someone.",
        "Tell me about a time when you learned something valuable from a mistake.",
        "Tell me about a time when you got to be creative and solve a problem.",
        "Tell me about a time when you had a very meaningful conversation.",
        "Tell me about a time when you made an important decision without all the information.",
        "Tell me about a time when you felt overwhelmed and how you dealt with it.",
        "Tell me about a time when you met someone who changed your perspective.",
        "Tell me about a time when you found out something surprising about someone you know.",
        "Tell me about a time when you overcame fear to try something new.",
        "Tell me about a time when you felt like you were part of something bigger than yourself.",
        "Tell me about a time when you had to be patient for something you wanted.",
        "Tell me about a time when you achieved something you thought was out of reach.",
        "Tell me about a time when you faced adversity but didn’t give up.",
        "Tell me about a time when you found a way to stay positive during tough times.",
        "Tell me about a time when you helped make someone’s day better.",
        "Tell me about a time when you learned the importance of teamwork.",
        "Tell me about a time when you went through something that taught you the value of resilience.",
        "Tell me about a time when you felt really connected to someone.",
        "Tell me about a time when you were taken by surprise in a good way.",
        "Tell me about a time when you took the initiative and it paid off.",
        "Tell me about a time when you were proud of your perseverance.",
        "Tell me about a time when you had to learn to trust someone again.",
        "Tell me about a time when you had to step outside your comfort zone to learn something.",
        "Tell me about a time when you experienced real happiness.",
        "Tell me about a time when you made a decision that felt really right for you.",
        "Tell me about a time when you were completely caught off guard.",
        "Tell me about a time when you had to let go of your expectations.",
        "Tell me about a time when you made a new connection that led to something meaningful.",
        "Tell me about a time when you changed your mind about something important.",
        "Tell me about a time when you decided to be brave and it worked out.",
        "Tell me about a time when you were able to forgive someone who hurt you.",
        "Tell me about a time when you felt lucky in an unexpected way.",
        "Tell me about a time when you realized you had a talent for something you didn’t expect.",
        "Tell me about a time when you found yourself in an awkward situation but handled it well.",
        "Tell me about a time when you had to rely on someone else for help.",
        "Tell me about a time when you made a lasting impact on someone’s life.",
        "Tell me about a time when you were able to teach someone something valuable.",
        "Tell me about a time when you took a chance on a new opportunity.",
        "Tell me about a time when you had to stand your ground on something important.",
        "Tell me about a time when you found joy in the little things.",
        "Tell me about a time when you made a major life decision that changed everything.",
        "Tell me about a time when you were pleasantly surprised by someone’s kindness.",
        "Tell me about a time when you were in an unfamiliar place and had to figure things out.",
        "Tell me about a time when you had to adjust your plans unexpectedly.",
        "Tell me about a time when you learned something life-changing from someone older or wiser.",
        "Tell me about a time when you made a difficult but rewarding choice.",
        "Tell me about a time when you helped bring about positive change.",
        "Tell me about a time when you were faced with uncertainty but trusted yourself.",
        "Tell me about a time when you were proud of someone else’s achievement.",
        "Tell me about a time when you had to overcome a personal fear.",
        "Tell me about a time when you surprised someone with a thoughtful gesture.",
        "Tell me about a time when you helped solve a problem in a creative way.",
        "Tell me about a time when you learned something about yourself that you didn’t expect.",
        "Tell me about a time when you made a fresh start.",
        "Tell me about a time when you had to confront something you’d been avoiding.",
        "Tell me about a time when you felt more connected to the world around you.",
        "Tell me about a time when you had to bounce back after a setback.",
        "Tell me about a time when you gave someone advice that turned out to be really helpful.",
        "Tell me about a time when you had to forgive yourself for something.",
        "Tell me about a time when you experienced unexpected joy.",
        "Tell me about a time when you felt proud of how far you’ve come in life."
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout must be set before the findViewById calls below, because they look the views
        // up inside it.
        setContentView(R.layout.activity_story_time_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // The detectors are built before the first prompt appears, so onTouchEvent never reaches
        // an uninitialized lateinit detector once onCreate has run.
        setupGestureDetectors()

        // Shows the first card straight away, with the same fade and vibration as any later card.
        refreshQuestions()

        // A tap starts over with a new random order, which is also the only way out of the end
        // message.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // distinct keeps the first copy of any repeated text, so the deck is shorter than
        // questions only if a prompt appears twice; for example, ["a","a","b"] becomes ["a","b"].
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // Reset so the new deck is read from its first card rather than from the old position.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // This also covers an empty deck: size 0 and index 0 go straight to the end message. The
        // message is set without any fade or vibration.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // The fade starts before the text changes, and both happen in the same call, so the new
        // prompt appears transparent and fades in.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    private fun nextQuestion() {
        // Both branches advance, so the net rule is to step forward while currentIndex is at most
        // the last index. With 100 prompts, 98 goes to 99 and shows the last prompt, then 99 goes
        // to 100 and shows the end message. At 100 neither test holds, so further gestures change
        // nothing and trigger no vibration.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // Alpha runs from fully transparent to opaque over 300 ms. Starting a new animation on the
        // view replaces one still running, so fast swipes restart the fade.
        val fadeIn = AlphaAnimation(0f, 1f).apply { duration = 300 }
        questionText.startAnimation(fadeIn)
    }

    private fun triggerHapticFeedback() {
        // Fetched on every call rather than kept in a field; each new prompt gives a 40 ms pulse.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    // Any fling direction or pinch advances to the next card
    private fun setupGestureDetectors() {
        // The listener only overrides onFling; the other gesture callbacks keep their default
        // no-op behaviour.
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 can be null, and the fallback of 0 makes each difference equal to the raw end
                // coordinate. The direction and 100-pixel checks do not change the outcome: every
                // fling advances exactly one card and returns true.
                val diffX = e2.x - (e1?.x ?: 0f)
                val diffY = e2.y - (e1?.y ?: 0f)
                return if (abs(diffX) > abs(diffY)) {
                    if (diffX > 100) nextQuestion()
                    else nextQuestion()
                    true
                } else {
                    if (diffY > 100) nextQuestion()
                    else nextQuestion()
                    true
                }
            }
        })

        // Pinches are handled here, separately from flings, by the scale detector.
        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
                nextQuestion()
                // Returning true lets the detector keep tracking this pinch, so it does not begin
                // again partway through and advance a second card.
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event, the scale detector first. Their return values are
        // ignored, and the Activity's default result is returned; this method only receives
        // touches that no view has already consumed.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
