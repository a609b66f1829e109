/*
 * Shows riddles one at a time in a shuffled order, skipping any riddle already recorded as shown
 * in SharedPreferences so that a later session resumes with unseen riddles. onCreate wires up the
 * views, vibrator, preferences and gestures, then calls refreshQuestions without a reset, while
 * the refresh button calls it with a reset. refreshQuestions reshuffles the list, rebuilds the
 * shown set and hands off to showNextQuestion. showNextQuestion walks currentIndex past riddles
 * already shown, animates the chosen one in and records it. A fling or the start of a pinch, both
 * routed through onTouchEvent, advances the card.
 */
package com.norbera.cardapp.categories.icebreakersAndFunStarters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.GestureDetectorCompat
import com.norbera.cardapp.R

class RiddlesCardsActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var vibrator: Vibrator
    private lateinit var sharedPrefs: SharedPreferences
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * The shown set is keyed by the riddle text, so identical strings in this list, such as a
     * repeated riddle, are displayed at most once until the next reset.
     */
    private val questions = mutableListOf(
        "What has keys but can’t open locks?",
        "What comes once in a minute, twice in a moment, but never in a thousand years?",
        "I speak without a mouth and hear without ears. I have no body, but I come alive with the wind. What am I?",
        "The more of this there is, the less you see. What is it?",
        "What gets wetter as it dries?",
        "What can travel around the world while staying in the corner?",
        "What is full of holes but still holds a lot of weight?",
        "What has a head, a tail, but no body?",
        "I’m tall when I’m young, and I’m short when I’m old. What am I?",
        "What can be cracked, made, told, and played?",
        "The more you take, the more you leave behind. What am I?",
        "What has one eye but can’t see?",
        "What has many keys but can’t open a single lock?",
        "What begins with T, ends with T, and has T in it?",
        "What has a neck but no head?",
        "What is so fragile that saying its name breaks it?",
        "What comes down but never goes up?",
        "What has a bed but never sleeps?",
        "What can be heard but not seen and can be touched but never held?",
        "What runs but never walks, has a bed but never sleeps?",
        "What can you catch but not throw?",
        "What is always in front of you but can’t be seen?",
        "What is as light as a feather, yet the strongest man can’t hold it for much longer?",
        "What has a face but can’t smile?",
        "What is always coming but never arrives?",
        "What has legs but doesn’t walk?",
        "What begins and has no end, and is a timeless circle?",
        "What is black when it’s clean and white when it’s dirty?",
        "What runs, but doesn’t move?",
        "What has one head, one foot, and four legs?",
        "What is invisible and makes things visible?",
        "I’m not alive, but I can grow. I don’t have lungs, but I need air. What am I?",
        "What has a heart that doesn’t beat?",
        "The more you have of it, the less you see. What is it?",
        "What gets bigger the more you take away?",
        "What has hands but can’t clap?",
        "What can be broken but never held?",
        "What is not alive but can grow?",
        "What runs but can’t walk?",
        "What has a bottom at the top?",
        "What’s the most efficient way to get to the moon?",
        "What is bigger than God, more evil than the devil, and richer than the rich?",
        "What’s full of holes but still holds water?",
        "What is harder to catch the faster you run?",
        "What has a thumb and four fingers but isn’t alive?",
        "What word is spelled incorrectly in every dictionary?",
        "What has no beginning, no end, and no middle?",
        "What belongs to you but is used more by others?",
        "What has a foot but no legs?",
        "What is an even number but is odd when you take away one letter?",
        "What can be caught but can’t be thrown?",
        "What can travel through the air but has no wings?",
        "What is the one thing you can never have for breakfast?",
        "What has holes but still holds weight?",
        "What runs, but never tires?",
        "What has an endless supply of letters but starts empty?",
        "What goes up but never comes down?",
        "What is inside a tin but has no contents?",
        "What can fill a room but takes up no space?",
        "What is always in front of you but you can never see?",
        "What has a head, a foot, but no body?",
        "What can’t be used until it’s broken?",
        "What is always hungry but never eats?",
        "What happens once every minute, twice in a moment, but never in a thousand years?",
        "What is light as a feather, yet the strongest man can’t hold it for more than a minute?",
        "What’s the best way to break a bad habit?",
        "What always runs but never walks?",
        "What can be measured but can’t be touched?",
        "What is always ahead but never seen?",
        "What is greater than God but more evil than the devil?",
        "What’s something that always goes down but never goes up?",
        "What has no hands but can still tell the time?",
        "What can only be used after it is broken?",
        "What gets sharper the more you use it?",
        "What can fill a container, but not be seen?",
        "What starts with a T, ends with a T, and is filled with T?",
        "What’s found on the end of a rainbow?",
        "What does a dog do when it’s lost in the snow?",
        "What is a room with no corners?",
        "What falls but never breaks?",
        "What happens once in a year, twice in a month, but never in a week?",
        "What goes up but can never come down?",
        "What comes down but never goes up?",
        "What’s at the end of a rainbow?",
        "What runs but doesn’t walk?",
        "What do you fill with empty hands but can never see?",
        "What is round but never moves?",
        "What is black and white and read all over?",
        "What has teeth but doesn’t bite?",
        "What has a head, a tail, but no body?",
        "What’s at the end of a rainbow?",
        "What has two hands but no arms?",
        "What can’t be touched but is all around you?",
        "What’s long, but gets shorter when you use it?",
        "What do you need to break before using it?",
        "What’s harder to catch the faster you run?",
        "What has a face but no eyes?",
        "What is yours but used more by others?",
        "What starts with P, ends with E, and has thousands of letters?"
    )

    /**
     * Points at the next candidate in shuffledQuestions; it is set to 0 on each refresh and
     * otherwise only increases.
     */
    private var currentIndex = 0
    /**
     * Empty until refreshQuestions fills it. A new random order is drawn on every refresh and is
     * not persisted; only the shown set survives a restart.
     */
    private var shuffledQuestions: List<String> = listOf()
   private  val PREF_NAME = "questionPrefs"
   private val SHOWN_KEY = "shownQuestions"
   /**
    * In-memory copy of the persisted set, written back to preferences after each riddle is shown
    * and after a reset.
    */
   private val shownQuestions = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_riddles_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        sharedPrefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE)

        // The detectors must exist before any touch reaches onTouchEvent, since both are lateinit
        // and used there unconditionally.
        setupGestureDetectors()

        refreshButton.setOnClickListener {
            refreshQuestions(resetMemory = true)
        }

        // Loads the stored set rather than clearing it, so riddles seen in earlier sessions are
        // skipped. Once every riddle is stored, the end message appears at launch until Refresh is
        // tapped.
        refreshQuestions(resetMemory = false)
    }

    private fun refreshQuestions(resetMemory: Boolean) {
        shuffledQuestions = questions.shuffled()
        currentIndex = 0

        // A reset clears the set and immediately writes the empty set, so the preferences match
        // memory before the first riddle is shown.
        if (resetMemory) {
            shownQuestions.clear()
            saveShownQuestions()
        } else {
            shownQuestions.clear()
            // If no set has been stored yet, the empty-set default starts the session with nothing
            // marked as shown.
            shownQuestions.addAll(sharedPrefs.getStringSet(SHOWN_KEY, emptySet()) ?: emptySet())
        }

        showNextQuestion()
    }

    private fun showNextQuestion() {
        // The index passes the end only after every entry has been shown or skipped. Further
        // swipes just re-show this message, because the index is never reset here.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val nextQuestion = shuffledQuestions[currentIndex]

        // Skips by recursing, using one call frame per already-shown entry. For example, with the
        // order [A, B, C] where A and B are shown, a call at index 0 recurses twice, shows C and
        // leaves the index at 3, so the next call shows the end message.
        if (shownQuestions.contains(nextQuestion)) {
            currentIndex++
            showNextQuestion()
        } else {
            // The riddle is marked shown and saved at once, even though its text appears only
            // after the roughly 200 ms fade-out. The index then moves past it so the next call
            // starts at the following entry.
            vibrateFeedback()
            animateQuestionChange(nextQuestion)
            shownQuestions.add(nextQuestion)
            saveShownQuestions()
            currentIndex++
        }
    }

    /**
     * Runs in two 200 ms phases: the text fades and rises 30 px, is swapped while invisible, then
     * fades in from 30 px below its rest position. All four animators are built up front, but the
     * incoming pair starts only from the end listener.
     */
    private fun animateQuestionChange(newText: String) {
        val fadeOut = ObjectAnimator.ofFloat(questionText, "alpha", 1f, 0f).apply { duration = 200 }
        val slideUp = ObjectAnimator.ofFloat(questionText, "translationY", 0f, -30f).apply { duration = 200 }

        val fadeIn = ObjectAnimator.ofFloat(questionText, "alpha", 0f, 1f).apply { duration = 200 }
        val slideDown = ObjectAnimator.ofFloat(questionText, "translationY", 30f, 0f).apply { duration = 200 }

        val animOut = AnimatorSet()
        animOut.playTogether(fadeOut, slideUp)
        animOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Setting the text here, while alpha is 0, hides the change itself; setting it
                // earlier would flash the new riddle before the fade-out finished.
                questionText.text = newText
                val animIn = AnimatorSet()
                animIn.playTogether(fadeIn, slideDown)
                animIn.start()
                // The sound starts together with the fade-in, so it coincides with the new text
                // appearing rather than with the old text leaving.
                playFlipSound()
            }
        })

        animOut.start()
    }

    private fun vibrateFeedback() {
        // A single 60 ms pulse at the device's default strength. VibrationEffect requires API
        // level 26 or higher.
        vibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private fun saveShownQuestions() {
        // The core-ktx edit helper applies the change asynchronously by default, so this returns
        // before the write reaches disk.
        sharedPrefs.edit { putStringSet(SHOWN_KEY, shownQuestions) }
    }

    private fun playFlipSound() {
        // A new player is created for every flip and releases itself on completion. create returns
        // null if the sound cannot be prepared, and the safe calls then skip playback silently.
        val mediaPlayer = MediaPlayer.create(this, R.raw.flip_sound)
        mediaPlayer?.setOnCompletionListener { it.release() }
        mediaPlayer?.start()
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            // Any fling counts, in any direction and at any speed, since neither the velocities
            // nor the start and end events are examined.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                showNextQuestion()
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                showNextQuestion()
                return true
            }
        })
    }

    /**
     * Every event goes to the scale detector first and then to the fling detector. Returning true
     * consumes all touches, so nothing falls through to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
