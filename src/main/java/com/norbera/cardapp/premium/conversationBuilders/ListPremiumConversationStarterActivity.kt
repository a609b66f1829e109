/*
 * Shows a deck of conversation questions one card at a time, taken from one of three built-in
 * lists picked by the "question_type" string extra of the launching intent. onCreate copies the
 * chosen list into shuffledQuestions, sets up gesture detection and the refresh button, then calls
 * refreshQuestions, which shuffles the deck and starts again at the first card. currentIndex is
 * the shared cursor: nextQuestion and previousQuestion move it, and showQuestion renders what it
 * points at with a fade and a short vibration, or an end message once it reaches the deck size.
 * Flings, pinches and refresh taps all lead into these same methods.
 */
package com.norbera.cardapp.premium.conversationBuilders

import android.os.Bundle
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

/**
 * Deck state lives only in these fields and nothing writes it to savedInstanceState, so a
 * recreated activity runs onCreate again and starts a fresh shuffle at the first card.
 */
class ListPremiumConversationStarterActivity : AppCompatActivity() {
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private var questions: List<String>? = null
    /**
     * Cursor into shuffledQuestions, kept from 0 to shuffledQuestions.size inclusive; the value
     * equal to size means the end message is showing rather than a question.
     */
    private var currentIndex = 0
    /**
     * Both detectors are lateinit and only assigned in setupGestureDetectors, which onCreate calls
     * before any touch can reach onTouchEvent; reading them earlier would throw.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Deck used when the intent extra is "1".
     */
    private val firstQuestions = listOf(
        "What’s your best childhood memory?",
        "Who would your 12-year-old self say is their biggest hero?",
        "What’s an unexpected life lesson you’ve learned?",
        "What’s your proudest accomplishment?",
        "What’s your most irrational fear?",
        "If you had to live in a different country for a year, which one would you choose?",
        "Would you want to know how much time you have left to live?",
        "What’s a surprising “fun fact” about you?",
        "What’s your hottest take or most surprising opinion?",
        "If you had to teach a class or give a TED Talk, what would it be about?",
        "What one day in your life would you most like to relive?",
        "What’s a cause or charity that means a lot to you?",
        "What’s your favorite way to spend a day off?",
        "How would your loved ones describe you in five words?",
        "What’s your most treasured possession?",
        "When was the last time you felt inspired to create something?",
        "What’s one of your nicknames and how did you get it?",
        "What’s the best compliment you’ve ever received?",
        "What character traits do you admire?",
        "What trait are you most proud of in yourself?",
        "If you could master any skill immediately, what would it be?",
        "What would you title your memoir?",
        "What’s a habit you’re trying to break or build?",
        "What’s the biggest misconception people have about you?",
        "Would you rather travel to the past or the future?",
        "What’s your favorite family tradition?",
        "If you could switch lives with someone for a day, who would you choose?",
        "What’s one thing you’ve always wanted to try but haven’t yet?",
        "What advice would you give to your younger self?",
        "What’s the most bizarre dream you’ve ever had?",
        "What’s your favorite way to waste time?",
        "If you could change your name to anything, what would you choose?",
        "What’s your favorite under-the-radar life hack?",
        "What’s the most unusual thing you’ve ever collected?",
        "If you could invent a holiday, what would you celebrate?",
        "Who would play you in a movie about your life?",
        "What animal do you think best represents your personality?",
        "What’s the most unusual thing you’ve ever seen in someone’s home?",
        "What’s the oldest piece of clothing you own? Why do you still wear it/keep it?",
        "Who in your life (or on your team!) would you trust to take care of you if you were an egg?",
        "What’s the best piece of advice you’ve ever been given?",
        "When you die, what do you want to be remembered for?",
    )
    /**
     * Deck used when the intent extra is "2".
     */
    private val secondQuestions = listOf(
        "If your crush told you he liked your best friend, what would you do?",
        "What if your best friend told you that she liked your crush?",
        "If you knew your friend's boyfriend was cheating on her, what would you do?",
        "Have you ever told a lie about your best friend to make yourself look better?",
        "What was your first impression of [fill in the name of a person in the room]?",
        "If you had to date someone else's boyfriend, who would it be?",
        "Who's hotter: you or your friend?",
        "Have you ever shared your friend's secret with someone else?",
        "Rate everyone in the room from 1 to 10, with 10 being the hottest.",
        "Would you share a toothbrush with your best friend?",
        "Rate everyone in the room from 1 to 10, with 10 being the best personality.",
        "Have you ever ignored a friend's text? Why did you do it?",
        "Have you ever lied to your best friend?",
        "Would you let a friend cheat on a test?",
        "If your friend asked you to lie for her and you knew you would get in trouble, would you do it?",
        "If one of your friends were cheating with your other friend's boyfriend, what would you do?",
        "Would you ditch your friends if you could become the most popular girl in school?",
        "If you had to choose, who would you stop being friends with?",
        "Name one thing you would change about each person in this room.",
        "If you had to trade your friend in for the celebrity crush of your dreams, which friend would you choose?",
        "What was your first impression of your best friend's boyfriend?",
        "What do you think about him now?",
        "Have you ever thought about ditching your friend for a boy?",
        "If someone asked you what your best friend is like, how would you describe her?",
        "You win a trip and are allowed to bring two people. Who do you pick?",
        "On an overnight trip, would you rather share a bed with your best friend or her boyfriend?",
        "If you could swap one physical feature with your best friend, what would that be?",
        "Have you ever told a secret you were told to keep?",
        "If your best friend had B.O., would you tell her?",
        "What is the most annoying thing about your best friend?",
        "Who do you think your friend should date instead of her current boyfriend?",
        "If she doesn't have a boyfriend, who do you think she should date?",
        "Do you think your friend's boyfriend is hot?",
        "Would you hook up with him if you knew she would never find out?",
        "Have you ever ditched your friend for a boy?",
        "If your friend and your boyfriend were both dying in front of you, who would try to save first?",
        )

    /**
     * Deck used when the intent extra is "3".
     */
    private val thirdQuestions = listOf(
        "What’s your biggest fear?",
        "What’s the strangest thing you’ve ever eaten?",
        "Who was your first celebrity crush?",
        "What’s your biggest insecurity?",
        "What’s your worst habit?",
        "Have you ever lied to get out of a bad date?",
        "Have you ever had an imaginary friend?",
        "What’s the worst thing you’ve ever said to anyone?",
        "What’s the biggest misconception about you?",
        "What’s the best piece of advice you’ve been given?",
        "If you could do any job in the world, what would it be?",
        "What’s your hidden talent?",
        "Do you still have feelings for any of your exes?",
        "Do you believe in aliens?",
        "What’s your worst fashion moment?",
        "Would you date your high school crush today?",
        "What’s your most bizarre nickname?",
        "What’s your biggest red flag?",
        "Why did your last relationship break down?",
        "Have you ever had a holiday romance?",
        "What is the biggest lie you’ve ever told?",
        "What do you want written on your tombstone?",
        "What’s one thing you only do when you’re alone?",
        "What is your favorite book of all time?",
        "What’s the worst date you’ve ever been on?",
        "What’s your biggest wish in life?",
        "What’s something that overwhelms you?",
        "What’s something you would do if you knew there were no consequences?",
        "Have you ever broken the law?",
        "What’s the strangest dream you’ve had?",
        "Have you ever had a one-night stand?",
        "What’s the strangest rumor you’ve heard about yourself?",
        "What’s the weirdest lie you’ve ever told?",
        "What’s the hardest drug you’ve ever tried?",
        "What’s your biggest turn-on?",
        "What’s the last thing you Googled?",
        "What’s your favorite possession?",
        "Have you ever ghosted a friend?",
        "What’s your strangest dealbreaker?",
        "Where’s one place you’re dying to visit?",
        "What’s one thing in your life you wish you could change?",
        "Would you date someone shorter than you?",
        "Where’s the weirdest place you’ve had sex?",
        "Who are you most jealous of?",
        "When was your first time?",
        "Have you ever lied to your boss?",
        "What was the greatest day of your life?",
        "What app do you spend the most time on?",
        "What’s the best date you’ve been on?",
        "If you could only hear one song for the rest of your life, what would it be?",
        "Who in this group would you want to swap lives with for a week?",
        "How long was your longest relationship?",
        "What word do you hate the most?",
        "When was the last time you lied?",
        "What’s your biggest fantasy?",
        "What’s the biggest mistake you’ve ever made?",
        "What’s the one big ticket item you can’t live without?",
        "Who annoys you most in your life?",
        "Have you ever had a fling?",
        "What secretly scares you?",
        "Can you roll your tongue?",
        "What country do you want to run away to?",
        "Who would you want to help you bury a body?",
        "What do you secretly worry people judge you for?",
        "What do you do when you need alone time?",
        "What would you change about society?",
        "What book did you think was overrated?",
        "What movie did you think was overrated?",
        "Which rom-com character do you want to swap lives with?",
        "Which reptile would you least want to be locked in a room with?",
        "What’s something no one knows about you?",
        "What’s something you pretend to like but actually hate?",
        "Which reality show do you secretly want to go on?",
        "What would you buy if you won the lottery?",
        "Do you think you’d survive as a character in a horror movie?",
        "If you had to give up speaking to one person in your life, who would it be?",
        "What’s your favorite part of your life?",
        "If you had to kiss one person in this room, who would it be?",
        "What’s the wildest meal you’ve ever eaten?",
        "If you could choose anyone in the world to be president, who would it be?",
        "What’s the weirdest thing you’ve been called?",
        "What’s your comfort watch?",
        "What confuses you most about other people?",
        "Have you ever re-gifted a present?",
        "What’s the most salacious photo in your phone?",
        "What’s a lie you’ve told your best friend?",
        "What age did you act the most chaotic?",
        "What superstitions do you believe in?",
        "What do you really think when people call their pets their kids?",
        "What’s a crime you would commit if you knew you’d never get caught?",
        "Which of your exes would you consider getting back together with?",
        "What’s something you’ve always wanted to do but never have?",
        "Do you have a guiding quote or principle you live by?",
        "What was your first kiss like?",
        "What do you think is the most romantic gesture?",
        "Have you ever lied about your age?",
        "Have you ever called out sick of work to go on a trip?",
        "Would you go to a nudist beach?",
        "What’s the most petty reason why you’ve ended a relationship?",
        "What’s your least favorite part of your day-to-day?",
        )
    private val allQuestions = listOf<String>("", "")

    /**
     * Working deck that every navigation method reads; it starts as a copy of the selected list,
     * so shuffling never reorders the source lists, and each refresh replaces it with a new list.
     */
    private var shuffledQuestions : MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_list_premium_conversation_starter)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // A missing extra becomes "default", which matches none of the numbered cases and falls to
        // the else branch, as does any other unrecognised value.
        val selectedType = intent.getStringExtra("question_type") ?: "default"
        val selectedQuestions = when (selectedType) {
            "1" -> firstQuestions
            "2" -> secondQuestions
            "3" -> thirdQuestions
            else -> allQuestions
        }

       // toMutableList makes a new list, so later reassignments of shuffledQuestions leave the
       // source list untouched.
       shuffledQuestions =  selectedQuestions.toMutableList()

        // Gesture detection
        setupGestureDetectors()
        // Show random question on refresh
        refreshQuestions()
        // Each tap runs the same refreshQuestions that built the first deck, so a tap mid-deck or
        // at the end message reshuffles and returns to the first card.
        refreshButton.setOnClickListener { refreshQuestions() }
    }

    /**
     * Shuffles the whole deck, not just the unseen cards, and distinct drops repeated strings,
     * keeping the first copy of each; if a string appears twice, the later copy is removed. The
     * deck can shrink on the first refresh but never after, because shuffling a list without
     * repeats keeps every element.
     */
    private fun refreshQuestions() {
        // Shuffle questions every time the refresh button is clicked
        shuffledQuestions = shuffledQuestions.shuffled().distinct().toMutableList()
        // The reset is needed: a deck finished at index equal to size would otherwise keep showing
        // the end message after the reshuffle.
        currentIndex = 0
        showQuestion()
    }

    /**
     * Renders whatever currentIndex points at; callers change the index first and then call this.
     */
    private fun showQuestion() {
        // An index at or past the size shows the end message with no fade or vibration; an empty
        // deck lands here at once, because index 0 equals size 0.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }
        val question = shuffledQuestions[currentIndex]
        // The fade is started and the text is set in the same call, so the new question is what
        // fades in from fully transparent.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    /**
     * Steps forward one card, but never lets the index pass size. With 42 cards: index 40 moves to
     * 41 and shows the last question; 41 moves to 42 and shows the end message; at 42 the index
     * stays put and the end message is set again. With an empty deck, size - 1 is -1, so the else
     * branch runs, the index stays 0 and the end message shows.
     */
    private fun nextQuestion() {
        // If there are more questions in the shuffled list, go to the next one
        if (currentIndex < shuffledQuestions.size - 1) {
            // Only reached while another question remains, so showQuestion always finds a valid
            // card here.
            currentIndex++
            showQuestion()
        } else {
            // Past the last question; showQuestion displays the end message, and the index stops
            // at size
            if (currentIndex < shuffledQuestions.size) currentIndex++
            showQuestion()
        }
    }

    /**
     * Does nothing at index 0, so a backward gesture on the first card gives no fade or vibration.
     * From the end message the index equals size, so one step back shows the last question again;
     * with 42 cards the index goes from 42 to 41.
     */
    private fun previousQuestion() {
        // Move to the previous question if possible
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // Alpha runs from 0 (invisible) to 1 (opaque) over 300 ms, replaying each time a question
        // is shown.
        val fade = AlphaAnimation(0.0f, 1.0f)
        fade.duration = 300
        questionText.startAnimation(fade)
    }

    private fun triggerHapticFeedback() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as android.os.Vibrator
        // Vibrates for 40 ms on every shown question, whether it was reached by refresh, swipe or
        // pinch.
        vibrator.vibrate(40)
    }

    /**
     * Must run before the first touch event because onTouchEvent uses both detectors; onCreate
     * calls it before the first refresh.
     */
    private fun setupGestureDetectors() {
        // Turns a fling into a card step by its net movement from the down point to the final
        // point, not by its velocity.
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 can be null when the down event wasn't seen. The start is then e2's own point,
                // so the fling moves no card.
                val diffX = e2.x - (e1?.x ?: e2.x)
                // Example: down at (500, 800), up at (300, 820) gives diffX = -200 and diffY = 20;
                // the horizontal axis wins and -200 is below -100, so the next card shows.
                val diffY = e2.y - (e1?.y ?: e2.y)
                // When both magnitudes are equal, the vertical branch handles the fling. Along the
                // winning axis a move of 100 or less does nothing; MotionEvent coordinates are raw
                // pixels, so this distance is not scaled for screen density.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Right and downward flings go back; left and upward flings go forward.
                    if (diffX > 100) previousQuestion()
                    else if (diffX < -100) nextQuestion()
                } else {
                    if (diffY > 100) previousQuestion()
                    else if (diffY < -100) nextQuestion()
                }
                // Returns true even when no threshold was crossed, so every fling counts as
                // handled.
                return true
            }
        })
        // Any pinch, in or out, moves forward; neither direction goes back.
        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                // Returning true lets the detector keep tracking this pinch; onScale is not
                // overridden, so the rest of the gesture changes nothing.
                return true
            }
        })
    }

    /**
     * Activity.onTouchEvent only receives touches that no view in the layout consumed. Both
     * detectors see each such event, the scale detector first, and their results are ignored.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // The activity passes on the base class result rather than the detectors' results, so
        // gesture handling never changes what this method returns.
        return super.onTouchEvent(event)
    }

}
