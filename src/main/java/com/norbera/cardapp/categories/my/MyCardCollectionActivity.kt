/*
 * Shows the stored questions one at a time in random order, advancing on any fling.
 * refreshQuestions reloads the set from the same preferences file the add screen writes, shuffles
 * it and resets the position. showNext then walks that shuffled list with currentIndex, skipping
 * anything in shownQuestions. Each shown question fades in with a short slide and a brief
 * vibration. Questions added on the other screen appear only after Refresh or when this activity
 * is created again, because onCreate is the only automatic load.
 */
package com.norbera.cardapp.categories.my

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import com.norbera.cardapp.R

class MyCardCollectionActivity : AppCompatActivity() {
    private lateinit var questionText: TextView
    private lateinit var addButton: ImageView
    private lateinit var sharedPrefs: SharedPreferences
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var vibrator: Vibrator
    private lateinit var refreshButton: ImageView

    private val PREF_NAME = "userQuestions"
    private val QUESTIONS_KEY = "questions"
    private val SHOWN_KEY = "shownUserQuestions"

    private var currentIndex = 0
    private var shuffledQuestions: List<String> = listOf()
    /**
     * Tracks questions already displayed in the current pass and is cleared on every refresh.
     */
    private var shownQuestions = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_my_card_collection)

        questionText = findViewById(R.id.questionText)
        addButton = findViewById(R.id.addButton)
        refreshButton = findViewById(R.id.refreshButton)
        sharedPrefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Must run before any touch arrives, because onTouchEvent uses the lateinit detector.
        setupGestureDetector()
        refreshButton.setOnClickListener {
            refreshQuestions()
        }

        refreshQuestions()

        addButton.setOnClickListener{
            val intent = Intent(this, AddMyCardCollectionActivity::class.java)
            startActivity(intent)
        }
    }

    private fun refreshQuestions() {
        // A missing key yields an empty list, so the first showNext immediately shows the end
        // message.
        val allQuestions = sharedPrefs.getStringSet(QUESTIONS_KEY, emptySet()) ?: emptySet()
        shuffledQuestions = allQuestions.shuffled().toMutableList()
        shownQuestions.clear()
        currentIndex = 0
        showNext()
    }

    private fun showNext() {
        // With 3 questions, flings show indices 0, 1 and 2. On the next fling currentIndex is 3,
        // which is at least the size of 3, so the end message appears and stays for every later
        // fling until Refresh.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end.\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // An already shown question is skipped by advancing and recursing, so each pass displays a
        // question at most once.
        if (shownQuestions.contains(question)) {
            currentIndex++
            showNext()
        } else {
            animateQuestion(question)
            vibrate()
            shownQuestions.add(question)
            currentIndex++
        }
    }

    private fun animateQuestion(text: String) {
        // The old text fades out while moving up 30 px over 150 ms. Only then is the text swapped
        // and brought in from 30 px below over another 150 ms, so a visible change takes about 300
        // ms.
        questionText.animate()
            .alpha(0f)
            .translationY(-30f)
            .setDuration(150)
            .withEndAction {
                questionText.text = text
                questionText.alpha = 0f
                questionText.translationY = 30f
                questionText.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(150)
                    .start()
            }
            .start()
    }

    private fun vibrate() {
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private fun setupGestureDetector() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            // Direction and speed are ignored: any fling advances one question, and returning true
            // reports it as handled.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                showNext()
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Always returning true claims the whole gesture, so the detector also receives the down
        // and move events it needs to recognize a fling.
        return true
    }
}
