/*
 * Shows one conversation question at a time from a fixed in-app list in random order, and
 * remembers across launches which questions have already appeared. onCreate wires the views, the
 * preferences and the gesture detectors, then calls refreshQuestions with fromStorage true so the
 * saved set of shown questions is restored. The refresh button calls it with false, which clears
 * that set and persists it empty. showNextQuestion walks the shuffled list from currentIndex,
 * skipping any question already in shownQuestions. Each question it does show brings a vibration,
 * a fade-and-slide animation with a sound, and an immediate save, and flings and pinch starts both
 * advance through onTouchEvent.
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

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat

import com.norbera.cardapp.R

class IcebreakersActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var vibrator: Vibrator
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var sharedPrefs: SharedPreferences

    /**
     * Source pool of questions; shown-state is tracked by exact text, so two identical strings
     * count as one, and rewording an entry makes it unseen again.
     */
    private val questions = mutableListOf(
        "What’s your go-to comfort food?",
        "If you could travel anywhere right now, where would you go?",
        "What’s the last show you binge-watched?",
        "Do you prefer mornings or nights?",
        "What’s your favorite season and why?",
        "Dogs or cats?",
        "Coffee or tea?",
        "What’s a hobby you’ve always wanted to try?",
        "What’s your favorite holiday tradition?",
        "What’s your hidden talent?",
        "What’s your favorite way to relax?",
        "Have you ever met a celebrity?",
        "If you had a time machine, would you go to the past or future?",
        "What’s a fun fact about your hometown?",
        "What's your favorite childhood memory?",
        "What’s your favorite dessert?",
        "What’s your dream job?",
        "If you were a superhero, what would your power be?",
        "What’s a song you know by heart?",
        "Do you prefer beaches or mountains?",
        "What’s your favorite app?",
        "What’s something new you learned this week?",
        "What’s your zodiac sign?",
        "Have you ever had a nickname?",
        "What’s your favorite sport to watch or play?",
        "What’s the best gift you’ve ever received?",
        "Do you prefer sweet or salty snacks?",
        "What's your go-to karaoke song?",
        "What language would you love to learn?",
        "What’s your favorite board game?",
        "If you could live in any era, which would it be?",
        "What’s your favorite type of movie?",
        "What's your favorite thing to cook?",
        "What’s one item on your bucket list?",
        "What’s your dream vacation destination?",
        "What’s a smell that instantly makes you happy?",
        "Do you believe in luck?",
        "What’s your favorite way to spend a weekend?",
        "Are you a morning person or a night owl?",
        "What’s your favorite ice cream flavor?",
        "Do you believe in aliens?",
        "What’s your favorite emoji?",
        "What's your favorite holiday?",
        "What’s your favorite pizza topping?",
        "Do you collect anything?",
        "What’s your favorite animal?",
        "What’s your favorite childhood cartoon?",
        "Do you play any instruments?",
        "What’s your favorite book or series?",
        "If you had a yacht, what would you name it?",
        "What’s your go-to dance move?",
        "What’s your ideal weekend getaway?",
        "Do you enjoy surprises?",
        "What’s something people are always surprised to learn about you?",
        "What's the weirdest food you've ever tried?",
        "Do you like roller coasters?",
        "If you could only eat one meal for the rest of your life, what would it be?",
        "What’s your favorite thing to do on a rainy day?",
        "What’s your lucky number?",
        "What’s the last thing you Googled?",
        "Who inspires you the most?",
        "Have you ever had a pen pal?",
        "Do you believe in fate?",
        "What’s your favorite fruit?",
        "What’s something you’re really good at?",
        "What’s your most-used app?",
        "If you could swap lives with anyone for a day, who would it be?",
        "Do you like spicy food?",
        "What’s your dream car?",
        "Do you prefer books or movies?",
        "What’s a skill you wish you had?",
        "If you won the lottery today, what’s the first thing you'd do?",
        "What’s your guilty pleasure?",
        "What was your favorite subject in school?",
        "Do you prefer texting or calling?",
        "What’s your dream home like?",
        "If you had a robot assistant, what would you name it?",
        "What’s a food you disliked as a kid but now love?",
        "Do you believe in horoscopes?",
        "What’s your favorite kind of weather?",
        "What’s the first concert you attended?",
        "What’s the last picture you took?",
        "What’s your favorite snack at the movies?",
        "Do you enjoy camping?",
        "What’s your most prized possession?",
        "What’s your favorite quote or saying?",
        "Do you enjoy DIY projects?",
        "What’s your go-to outfit?",
        "Have you ever gone viral for anything?",
        "What’s something you always keep in your bag?",
        "What’s your favorite drink?",
        "What’s the best compliment you’ve ever received?",
        "Do you prefer summer or winter?",
        "What’s your favorite thing to do alone?",
        "What’s your favorite outdoor activity?",
        "What’s your favorite smell?",
        "If you had a theme song, what would it be?",
        "What’s your favorite thing about weekends?",
        "What’s something you can’t live without?",
        "What’s your definition of happiness?"
    )

    /**
     * Rebuilt on every refresh; currentIndex points at the next candidate in it, not at the
     * question on screen.
     */
    private var shuffledQuestions: List<String> = mutableListOf<String>()
    private var currentIndex = 0

    private val PREF_NAME = "questionPrefs"
    private val SHOWN_KEY = "shownQuestions"
    /**
     * In-memory copy of the persisted set under SHOWN_KEY; it is written back to preferences after
     * every change.
     */
    private val shownQuestions = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icebreakers)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        sharedPrefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE)

        setupGestureDetectors()
        refreshButton.setOnClickListener { refreshQuestions() }
        refreshQuestions(fromStorage = true)
    }

    private fun refreshQuestions(fromStorage: Boolean = false) {
        // Every refresh reshuffles, so even a restored session sees a new order; for example, with
        // 40 of the 100 saved as shown, the other 60 appear before the end message.
        shuffledQuestions = questions.shuffled().toMutableList()
        currentIndex = 0

        if (fromStorage) {
            // getStringSet falls back to the empty default when the key is absent, and the elvis
            // covers a null return; the contents are copied because the set returned by
            // SharedPreferences must not be modified.
            val saved = sharedPrefs.getStringSet(SHOWN_KEY, setOf()) ?: setOf()
            shownQuestions.clear()
            shownQuestions.addAll(saved)
        } else {
            // A manual refresh clears the history and saves it empty, so the next launch also
            // starts from the full list.
            shownQuestions.clear()
            saveShownQuestions()
        }
        showNextQuestion()
    }

    private fun showNextQuestion() {
        // currentIndex is not reset here, so later swipes or pinches keep showing this message
        // until Refresh is tapped.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]

        // Already-seen questions are skipped by recursion, one call per skipped item, so the depth
        // is bounded by the list size; if every question is stored, about 100 nested calls end in
        // the end message.
        if (shownQuestions.contains(question)) {
            currentIndex++
            showNextQuestion()
            return
        }

        // Feedback and animation start before the question is recorded, but the text itself only
        // changes once the fade-out ends.
        vibrateFeedback()
        animateQuestionChange(question)

        // Marked and saved at once rather than after the animation, so closing the screen
        // mid-animation still counts the question as shown.
        shownQuestions.add(question)
        saveShownQuestions()

        currentIndex++
    }

    private fun animateQuestionChange(newText: String) {
        // Exit phase: the text fades out and rises 30 px over 200 ms; the enter phase then starts
        // 30 px below and slides back while fading in, about 400 ms in all.
        val fadeOut = ObjectAnimator.ofFloat(questionText, "alpha", 1f, 0f).apply { duration = 200 }
        val slideUp = ObjectAnimator.ofFloat(questionText, "translationY", 0f, -30f).apply { duration = 200 }
        val fadeIn = ObjectAnimator.ofFloat(questionText, "alpha", 0f, 1f).apply { duration = 200 }
        val slideDown = ObjectAnimator.ofFloat(questionText, "translationY", 30f, 0f).apply { duration = 200 }

        val animSet = AnimatorSet()
        animSet.playTogether(fadeOut, slideUp)
        animSet.addListener(object : AnimatorListenerAdapter() {
            // Swapping the text only once alpha has reached 0 keeps the change itself invisible.
            override fun onAnimationEnd(animation: Animator) {
                questionText.text = newText
                val animIn = AnimatorSet()
                animIn.playTogether(fadeIn, slideDown)
                animIn.start()
                // The flip sound lines up with the text swap, not with the gesture.
                playFlipSound()
            }
        })
        animSet.start()
    }

    private fun vibrateFeedback() {
        // A single 60 ms pulse at the device default strength; VibrationEffect needs API 26 or
        // higher.
        vibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private fun saveShownQuestions() {
        val editor = sharedPrefs.edit()
        // Stored as a fresh HashSet copy rather than the live set; apply writes to disk
        // asynchronously without blocking the UI thread.
        editor.putStringSet(SHOWN_KEY, HashSet(shownQuestions))
        editor.apply()
    }

    private fun playFlipSound() {
        // A new player is created for every flip; MediaPlayer.create returns null on failure, so
        // the safe call just skips the sound, and each player releases itself when playback
        // completes.
        val mediaPlayer = MediaPlayer.create(this, R.raw.flip_sound)
        mediaPlayer?.apply {
            setOnCompletionListener { release() }
            start()
        }
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            // Any fling advances, whatever its direction or speed.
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
     * Every touch goes to both detectors, so a pinch and a fling can each advance within the same
     * gesture; returning true consumes all touches that reach the activity.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
