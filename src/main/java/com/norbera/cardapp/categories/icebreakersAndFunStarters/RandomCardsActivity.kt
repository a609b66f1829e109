/*
 * Shows fun questions one at a time from a fixed list in a shuffled order, skipping any that
 * SharedPreferences records as already shown, so progress carries across launches. A fling or the
 * start of a pinch advances to the next question, and the refresh button reshuffles and wipes the
 * saved record. Each new question vibrates the device, fades and slides the old text out, swaps in
 * the new text, fades it back in and plays a flip sound. onCreate must set up the views, vibrator,
 * preferences and gesture detectors before the first refreshQuestions call, because showing a
 * question uses all of them.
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

class RandomCardsActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var vibrator: Vibrator
    private lateinit var sharedPrefs: SharedPreferences
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    private val PREF_NAME = "questionPrefs"
    private val SHOWN_KEY = "shownQuestions"
    /**
     * Mirrors the set stored under SHOWN_KEY; being a set, a question is recorded once however
     * often it is reached.
     */
    private val shownQuestions = mutableSetOf<String>()

    /**
     * Order for the current round; it is rebuilt on every refresh, so the order differs each
     * round.
     */
    private var shuffledQuestions = listOf<String>()
    /**
     * Position in shuffledQuestions to inspect next; a value equal to the list size means the
     * round is over.
     */
    private var currentIndex = 0

    // Dozens of fun questions
    private val questions = listOf(
        "If animals could talk, which one would be the rudest?",
        "What’s the weirdest thing you’ve ever eaten?",
        "If you were a fruit, which one would you be and why?",
        "Would you rather have spaghetti for hair or sweat maple syrup?",
        "If you could have dinner with a cartoon character, who would it be?",
        "What would your DJ name be?",
        "If you had to give up brushing your hair or brushing your teeth, which one?",
        "What would you name your pet dinosaur?",
        "If you were a kitchen utensil, what would you be?",
        "Have you ever tried to lick your elbow?",
        "What’s the most useless talent you have?",
        "If you could only eat one color of food for a week, what would it be?",
        "Would you rather fight one horse-sized duck or 100 duck-sized horses?",
        "If you were invisible for a day, what would you do?",
        "What’s the first thing you’d do if you woke up as the opposite gender?",
        "What would be your villain name?",
        "Have you ever laughed so hard you cried?",
        "What’s your zombie apocalypse survival plan?",
        "Would you rather always speak in rhymes or sing everything you say?",
        "What’s your spirit vegetable?",
        "If your life had a background laugh track, how would that go?",
        "What’s the weirdest dream you’ve ever had?",
        "If you were a candy, what would you taste like?",
        "Do you believe aliens would like pizza?",
        "If you could time travel but only to awkward moments, would you do it?",
        "Would you rather sneeze glitter or cry confetti?",
        "What’s the most random thing in your pocket right now?",
        "If your shoes could talk, what would they say?",
        "What would you do if you woke up and everyone had turned into ducks?",
        "What song would play every time you entered a room?",
        "If you had a warning label, what would it say?",
        "Would you rather have fingers as long as your legs or legs as short as your fingers?",
        "What’s your personal theme song?",
        "If you could only wear one outfit forever, what would it be?",
        "What would be the title of your autobiography?",
        "What’s the strangest nickname you’ve ever had?",
        "If your pet could talk, what would it say about you?",
        "What’s something you pretend to understand but don’t?",
        "What’s the worst haircut you’ve ever had?",
        "If your brain had a logo, what would it be?",
        "What food would you bathe in if it wasn’t weird?",
        "If you had a fake identity, what would your name be?",
        "Would you rather burp soap bubbles or fart glitter?",
        "If you could swap bodies with someone for a day, who would it be?",
        "What would your clown name be?",
        "If you could be a fly on any wall, where would you land?",
        "Have you ever tried talking to a plant?",
        "What’s the most awkward thing you’ve ever said to a stranger?",
        "Would you rather have a tail or antennas?",
        "What’s the silliest reason you ever got in trouble?",
        "If you could control one ridiculous thing with your mind, what would it be?",
        "If you were a famous meme, what would your caption be?",
        "Would you rather always walk backwards or hop like a frog?",
        "If your life was a circus act, what would it be called?",
        "What’s your alien name?",
        "If you could erase one noise from the world forever, what would it be?",
        "What’s your imaginary friend like?",
        "What flavor would you be if you were a chip?",
        "What would you do if a banana started texting you?",
        "Would you rather never stop dancing or never stop singing?",
        "If socks could talk, what secrets would they tell?",
        "If your nose made a different sound every time you sneezed, what sound would you pick?",
        "What’s your ultimate weird flex?",
        "If you had to replace your hands with something else, what would you choose?",
        "Would you rather hiccup bubbles or snore honks?",
        "What object best represents your personality?",
        "If you could bring one inanimate object to life, what would it be?",
        "What’s your weirdest shower thought?",
        "Would you rather wear clown makeup daily or dress like a pirate forever?",
        "If you had a secret lair, where would it be?",
        "What’s the weirdest compliment you’ve ever received?",
        "If your voice was auto-tuned permanently, how would life change?",
        "What’s the funniest typo you’ve ever made?",
        "If you had your own game show, what would it be called?",
        "What animal would you ride into battle?",
        "If your laugh had a superpower, what would it be?",
        "Would you rather be followed by bees or chased by ducks?",
        "What’s your weirdest fear?",
        "If you could speak to one object in your house, what would it be?",
        "What’s the silliest thing you believed as a kid?",
        "If you had a button that made people dance, when would you use it?",
        "What would your talking toaster say each morning?",
        "What would be the name of your sitcom?",
        "Would you rather have spaghetti arms or marshmallow feet?",
        "If you could make up a holiday, what would it celebrate?",
        "What’s a smell you secretly enjoy but others hate?",
        "If your shadow could talk, what would it say?",
        "What’s the weirdest habit you’ve seen someone have?",
        "What’s your zombie apocalypse weapon of choice?",
        "If you could only speak in animal sounds for a day, which animal?",
        "What’s your most recent “oops” moment?",
        "If you could rename the days of the week, what would they be called?",
        "What’s the worst idea you’ve ever had that somehow worked?",
        "If your dreams could be streamed online, would you let people watch?",
        "Would you rather have a pet dragon or a teleportation portal?",
        "What’s your favorite nonsense word?",
        "If your hair could glow, what color would it be?",
        "What’s your favorite word to say out loud?",
        "If your reflection had a personality, what would it be like?",
        "What’s the most random thing you’ve ever Googled?"
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_random_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        sharedPrefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE)

        setupGestureDetectors()

        refreshButton.setOnClickListener {
            refreshQuestions() // Start over with a cleared shown list
        }

        // Restores the saved set instead of clearing it, so questions shown in an earlier launch
        // are skipped now.
        refreshQuestions(fromStorage = true)
    }

    /**
     * Reshuffles and rewinds on every call; fromStorage only decides whether the shown set is
     * reloaded from storage or reset to empty.
     */
    private fun refreshQuestions(fromStorage: Boolean = false) {
        shuffledQuestions = questions.shuffled()
        currentIndex = 0

        if (fromStorage) {
            // Load previously shown questions from SharedPreferences
            val saved = sharedPrefs.getStringSet(SHOWN_KEY, emptySet()) ?: emptySet()
            // Clearing first makes the in-memory set an exact copy of what is stored, not a union
            // with anything left over.
            shownQuestions.clear()
            shownQuestions.addAll(saved)
        } else {
            shownQuestions.clear()
            // Writes the empty set straight away, so the reset survives even if the app closes
            // before another question is shown.
            saveShownQuestions()
        }

        showNextQuestion()
    }

    /**
     * Walks forward from currentIndex, recursing past shown questions until it finds one to
     * display or runs off the end. Example: if shuffled entries 0 to 2 are already shown, it
     * recurses three times, displays entry 3 and leaves currentIndex at 4. If every question is
     * already recorded, the end message appears on launch until Refresh is tapped.
     */
    private fun showNextQuestion() {
        if (currentIndex >= shuffledQuestions.size) {
            // Set without animation, vibration or sound; currentIndex stays at the list size, so
            // further gestures just set this message again.
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val newQuestion = shuffledQuestions[currentIndex]

        // Skip already shown questions
        if (shownQuestions.contains(newQuestion)) {
            currentIndex++
            showNextQuestion()
            return
        }

        vibrateFeedback()
        animateQuestionChange(newQuestion)

        // Recorded and saved as soon as the animation starts, so a relaunch skips this question
        // even if the change is cut short.
        shownQuestions.add(newQuestion)
        saveShownQuestions()

        // Advanced only after a question is displayed; the skip branch advances on its own before
        // recursing.
        currentIndex++
    }

    /**
     * Runs in two 200 ms phases, about 400 ms in all: the text fades out while moving 30 px up,
     * then the new text fades in while moving from 30 px below back to its place.
     */
    private fun animateQuestionChange(newText: String) {
        val fadeOut = ObjectAnimator.ofFloat(questionText, "alpha", 1f, 0f).apply { duration = 200 }
        val slideOut = ObjectAnimator.ofFloat(questionText, "translationY", 0f, -30f).apply { duration = 200 }

        val fadeIn = ObjectAnimator.ofFloat(questionText, "alpha", 0f, 1f).apply { duration = 200 }
        val slideIn = ObjectAnimator.ofFloat(questionText, "translationY", 30f, 0f).apply { duration = 200 }

        val outSet = AnimatorSet().apply {
            playTogether(fadeOut, slideOut)
        }

        // The text is swapped only after the out phase ends, so the old question stays on screen
        // while it fades away.
        outSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                questionText.text = newText
                // A fresh set is built here each time, and the flip sound starts together with the
                // fade-in.
                AnimatorSet().apply {
                    playTogether(fadeIn, slideIn)
                }.start()

                playFlipSound()
            }
        })

        outSet.start()
    }

    private fun vibrateFeedback() {
        // A single 60 ms pulse at the device's default strength.
        vibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private fun saveShownQuestions() {
        // The core-ktx edit block applies the change asynchronously by default, so the main thread
        // does not wait on disk.
        sharedPrefs.edit {
            putStringSet(SHOWN_KEY, shownQuestions)
        }
    }

    private fun playFlipSound() {
        // MediaPlayer.create returns null if the sound cannot be prepared; the safe call then
        // skips playback without an error.
        val mediaPlayer = MediaPlayer.create(this, R.raw.flip_sound)
        mediaPlayer?.apply {
            // Each call makes a new player, and releasing it on completion frees it once the sound
            // has played.
            setOnCompletionListener { release() }
            start()
        }
    }

    // Gesture detection setup
    private fun setupGestureDetectors() {
        // Any fling advances, whatever its direction or speed.
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                showNextQuestion()
                return true
            }
        })

        // Acting in onScaleBegin advances once per pinch, not on every scale step while fingers
        // keep moving.
        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                showNextQuestion()
                return true
            }
        })
    }

    /**
     * Both detectors see every touch that reaches the activity, with the scale detector first.
     * Returning true marks each event as handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
