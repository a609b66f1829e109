/*
 * Shows one "this or that" prompt at a time from a fixed list, walking a freshly shuffled copy and
 * skipping any prompt already recorded as shown. That record is kept in SharedPreferences, so it
 * survives restarts. onCreate sets up the views and gesture detectors, then calls
 * refreshQuestions(true), which loads the saved record; the refresh button calls it without the
 * flag, which wipes the record. Flings and pinches also go to showNextQuestion, which records each
 * prompt it shows and triggers a vibration, a fade and slide text swap, and a flip sound.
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
import androidx.core.view.GestureDetectorCompat
import com.norbera.cardapp.R

@Suppress("DEPRECATION")
class ThisOrThatCardsActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var vibrator: Vibrator
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Position of the next card to consider in shuffledQuestions, not in questions. It is reset to
     * 0 on every refresh and moves past skipped and shown cards alike.
     */
    private var currentIndex = 0

    /**
     * The master list is never reordered; each refresh shuffles a separate copy of it. Prompts are
     * tracked by their text, so two entries with identical text would count as one once either is
     * shown.
     */
    private val questions = mutableListOf(
        "Coffee or Tea?", "Summer or Winter?", "Cats or Dogs?", "Chocolate or Vanilla?", "Morning or Night?",
        "Beach or Mountains?", "Movies or TV Shows?", "Books or E-books?", "Ice Cream or Cake?", "Netflix or YouTube?",
        "Hot Coffee or Iced Coffee?", "Android or iPhone?", "Sweet or Savory?", "Cake or Pie?", "Sneakers or Sandals?",
        "Coke or Pepsi?", "Pasta or Pizza?", "Rock or Pop Music?", "Swimming or Hiking?", "Horror or Comedy?",
        "Camping or Hotel?", "Phone Call or Text?", "Pizza or Burger?", "Pen or Pencil?", "Snow or Rain?",
        "Cooking or Baking?", "Dress Up or Dress Down?", "City or Countryside?", "Dogs or Cats?",
        "Facebook or Instagram?", "Stay In or Go Out?", "Steak or Salad?", "High Heels or Flats?", "Call or Text?",
        "Writing or Drawing?", "Sweet Tea or Lemonade?", "Working from Home or Office?", "Chocolate Cake or Cheesecake?",
        "Singing or Dancing?", "Sweet or Sour?", "Staycation or Vacation?", "Tacos or Burritos?", "Winter or Fall?",
        "Shopping or Online Shopping?", "Skiing or Snowboarding?", "Texting or Talking?", "Wine or Beer?",
        "Breakfast or Dinner?", "Mac or Windows?", "Working Out or Relaxing?", "Cats or Dogs as Pets?",
        "Early Bird or Night Owl?", "Soft Drinks or Juice?", "Yoga or Pilates?", "Writing by Hand or Typing?",
        "Fiction or Non-fiction?", "Warm Weather or Cold Weather?", "Walk or Bike?", "Pancakes or Waffles?",
        "Comedy or Action?", "Reading a Book or Listening to Music?", "Daytime or Nighttime?", "Chocolate or Fruit?",
        "Stay Up Late or Go to Bed Early?", "Bread or Rice?", "Flowers or Trees?", "Hang Out with Friends or Family?",
        "Handwritten Letters or Emails?", "Ice Skating or Roller Skating?", "Hamburger or Hot Dog?",
        "Summer Vacation or Winter Vacation?", "Pizza with Pineapple or Without?", "Text or Call?",
        "Sneakers or Boots?", "Swimming in the Ocean or Pool?", "Golf or Tennis?", "Go on a Road Trip or Fly?",
        "Living in a Big City or Small Town?", "Phone Case: Plain or Patterned?", "Solo Travel or Group Travel?",
        "Early Morning or Late Night?", "Cats Sleeping on the Couch or Dogs?", "Adventure or Relaxation?",
        "Sandwich or Wrap?", "Forest or Beach?", "Reading or Watching TV?", "Sandals or Boots?",
        "Donuts or Bagels?", "Shopping for Clothes or Shoes?", "Minimalist or Maximalist?",
        "Fast Food or Home-Cooked?", "Morning Exercise or Evening Exercise?", "Rainy Day or Sunny Day?",
        "Tea or Hot Chocolate?", "Sneakers or High Heels?", "Work Hard or Work Smart?", "Traveling Solo or With Friends?",
        "Doing Chores or Relaxing?", "Home Cooked Meal or Takeout?", "Hard Work or Smart Work?"
    )

    /**
     * Replaced wholesale on each refresh rather than reshuffled in place.
     */
    private var shuffledQuestions = mutableListOf<String>()

    private lateinit var sharedPrefs: SharedPreferences
    private val PREF_NAME = "questionPrefs"
    private val SHOWN_KEY = "shownQuestions"

    /**
     * Holds the text of every prompt shown so far, mirrored to SHOWN_KEY after each change. It is
     * not tied to the current shuffle, so it can hide prompts from earlier launches.
     */
    private val shownQuestions = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_this_or_that_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        sharedPrefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE)

        setupGestureDetectors()

        refreshButton.setOnClickListener {
            refreshQuestions()
        }

        // Passing true keeps progress from earlier sessions. If every prompt was already saved as
        // shown, the first screen is the end message until the user taps refresh.
        refreshQuestions(true)
    }

    private fun refreshQuestions(fromStorage: Boolean = false) {
        // A new order is made even when restoring. Only the set of shown prompts carries over
        // between launches, not their sequence.
        shuffledQuestions = questions.shuffled().toMutableList()
        currentIndex = 0

        if (fromStorage) {
            // Restore previously shown questions from SharedPreferences
            val saved = sharedPrefs.getStringSet(SHOWN_KEY, emptySet()) ?: emptySet()
            shownQuestions.clear()
            shownQuestions.addAll(saved)
        } else {
            // Clear shown questions (for manual refresh)
            shownQuestions.clear()
            // Writes the now empty set so the wipe persists. Without this, the next launch would
            // restore the old record.
            saveShownQuestions()
        }

        showNextQuestion()
    }

    private fun showNextQuestion() {
        // Reached when the shuffle is exhausted. Further flings or pinches keep landing here,
        // because the index only moves past in-range cards.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val nextQuestion = shuffledQuestions[currentIndex]

        // Skipping uses recursion, one call per already-shown card. With 90 of 100 prompts shown,
        // a single call may recurse up to 90 times before finding a new card or reaching the end.
        if (shownQuestions.contains(nextQuestion)) {
            // If it was already shown, skip to next
            currentIndex++
            showNextQuestion()
            return
        }

        vibrateFeedback()
        // The text is not set here. It changes about 200 ms later, when the fade-out ends, so this
        // call returns while the old prompt is still visible.
        animateQuestionChange(nextQuestion)

        // Add the question to shown set and save it
        shownQuestions.add(nextQuestion)
        // Written after every card, so the record stays current even if the activity is killed.
        // apply() queues the disk write rather than blocking.
        saveShownQuestions()

        currentIndex++
    }

    private fun animateQuestionChange(newText: String) {
        // Phase one lifts the text 30px while fading it out. Phase two starts it 30px below its
        // rest position and slides it back up, which gives a continuous upward motion over about
        // 400 ms in total.
        val fadeOut = ObjectAnimator.ofFloat(questionText, "alpha", 1f, 0f).apply { duration = 200 }
        val slideUp = ObjectAnimator.ofFloat(questionText, "translationY", 0f, -30f).apply { duration = 200 }
        val fadeIn = ObjectAnimator.ofFloat(questionText, "alpha", 0f, 1f).apply { duration = 200 }
        val slideDown = ObjectAnimator.ofFloat(questionText, "translationY", 30f, 0f).apply { duration = 200 }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(fadeOut, slideUp)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                questionText.text = newText
                AnimatorSet().apply {
                    playTogether(fadeIn, slideDown)
                    start()
                }
                playFlipSound()
            }
        })
        animatorSet.start()
    }

    private fun vibrateFeedback() {
        // A 60 ms pulse at the device's default strength, fired once per newly shown card and
        // never for skipped ones.
        vibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private fun saveShownQuestions() {
        // Store a copy so later changes to the set are detected and written
        sharedPrefs.edit().putStringSet(SHOWN_KEY, shownQuestions.toSet()).apply()
    }

    private fun playFlipSound() {
        // MediaPlayer.create returns null if the sound cannot be prepared; the safe call then
        // plays nothing. A new player is made for each flip and released in its own completion
        // listener.
        val mediaPlayer = MediaPlayer.create(this, R.raw.flip_sound)
        mediaPlayer?.apply {
            setOnCompletionListener {
                it.release()
            }
            start()
        }
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            // Direction and velocity are ignored, so a fling in any direction moves to the next
            // card.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                showNextQuestion()
                return true
            }
        })

        // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                showNextQuestion()
                return true
            }
        })
    }

    /**
     * The scale detector sees each event first, then the fling detector. Returning true claims the
     * whole touch sequence, so later move and up events keep arriving and a fling or pinch can be
     * recognized.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
