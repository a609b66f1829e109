/*
 * Shows one sing-along prompt at a time from a fixed list, and puts the list in a new random order
 * for each round. refreshQuestions builds the order for the round and resets currentIndex.
 * nextQuestion moves that index forward, and showQuestion displays the card at the index with a
 * fade and a short vibration, or an end message once the index passes the last card. Flings and
 * pinches reach nextQuestion through onTouchEvent, and the refresh button starts a new round.
 */
package com.norbera.cardapp.categories.challengeAndGameCards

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

class CanYouSingCardsActivity : AppCompatActivity() {
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Position in shuffledQuestions. It runs from 0 up to shuffledQuestions.size, and the value
     * equal to size means the end message is showing rather than a card.
     */
    private var currentIndex = 0

    /**
     * The master list is never reordered. Each round shuffles a copy of it into shuffledQuestions.
     */
    private val questions = mutableListOf(
        "Can you sing the chorus of your favorite song right now?",
        "What’s the worst song you secretly love to sing in the shower?",
        "Can you sing a song from a movie musical?",
        "Who is your guilty pleasure music artist, and can you sing one of their songs?",
        "Can you sing a song from the ‘90s?",
        "Can you sing the theme song to your favorite childhood TV show?",
        "Can you sing a song that always makes you cry?",
        "Can you sing your favorite karaoke song right now?",
        "Can you sing any Disney song?",
        "Can you sing a song by your least favorite music artist?",
        "Can you sing the longest song you know without looking up the lyrics?",
        "Can you sing a pop song from the year you were born?",
        "Can you sing the national anthem without any mistakes?",
        "Can you sing the chorus of a song that’s currently trending?",
        "Can you sing a love song without laughing?",
        "Can you sing a song in a completely different genre than you usually listen to?",
        "Can you sing a song in another language?",
        "Can you sing a song from a musical you’ve never seen?",
        "Can you sing a song that always gets stuck in your head?",
        "Can you sing the first song that comes to your mind when you think of a road trip?",
        "Can you sing the opening lines of a song you would never normally listen to?",
        "Can you sing a song that makes you feel empowered?",
        "Can you sing a song you once sang in a school performance?",
        "Can you sing a song by a classic rock band?",
        "Can you sing a Christmas song?",
        "Can you sing the song that you were obsessed with last summer?",
        "Can you sing a song that always gets you dancing?",
        "Can you sing a song with a ridiculous or funny title?",
        "Can you sing a song that reminds you of a past relationship?",
        "Can you sing the first verse of a song from a movie soundtrack?",
        "Can you sing a song from your favorite childhood singer?",
        "Can you sing a song by a one-hit-wonder?",
        "Can you sing a song that is totally out of your vocal range?",
        "Can you sing a famous TV commercial jingle?",
        "Can you sing a classic folk song?",
        "Can you sing a song that you sang at a wedding or family celebration?",
        "Can you sing a song that makes you feel nostalgic?",
        "Can you sing a song from a musical you were in?",
        "Can you sing a song with the word 'love' in the title?",
        "Can you sing a song that describes your mood right now?",
        "Can you sing the theme song to your favorite video game?",
        "Can you sing a song from a famous Broadway show?",
        "Can you sing the chorus of a song that makes you feel confident?",
        "Can you sing a song that you learned to play on an instrument?",
        "Can you sing the first verse of your favorite song?",
        "Can you sing a song from your high school days?",
        "Can you sing a song by a band you saw live in concert?",
        "Can you sing a song from a summer camp?",
        "Can you sing the theme song to your favorite animated TV show?",
        "Can you sing a song that everyone always requests at karaoke?",
        "Can you sing a song that you have sung with a group of friends before?",
        "Can you sing a song from a musical you have seen in the theater?",
        "Can you sing a song by a band you used to be obsessed with?",
        "Can you sing the entire lyrics of your favorite song by heart?",
        "Can you sing a song that’s made you laugh out loud?",
        "Can you sing a song that makes you think of home?",
        "Can you sing a classic song that everyone knows?",
        "Can you sing a song with a catchy beat that makes you want to dance?",
        "Can you sing the first verse of a song by your favorite artist?",
        "Can you sing a song from a music genre you don’t typically like?",
        "Can you sing a song that you would sing at a talent show?",
        "Can you sing a song that’s completely unexpected for you to sing?",
        "Can you sing a song by an artist that everyone else is obsessed with, but you don’t like?",
        "Can you sing the theme song of your favorite childhood movie?",
        "Can you sing a song that makes you feel calm?",
        "Can you sing a funny song that’s totally silly?",
        "Can you sing a song that’s popular right now on TikTok?",
        "Can you sing a song from your last road trip playlist?",
        "Can you sing the song that made you fall in love with music?",
        "Can you sing a song that is always played at parties?",
        "Can you sing the lyrics to a song with an unforgettable beat?",
        "Can you sing a song that you loved in your teenage years?",
        "Can you sing a song that you sing at every family gathering?",
        "Can you sing a song that you associate with a funny memory?",
        "Can you sing a song by your favorite music duo?",
        "Can you sing a song that reminds you of a specific place?",
        "Can you sing a song that makes you want to jump up and down?",
        "Can you sing a song that’s both funny and catchy?",
        "Can you sing a song with a dramatic high note?",
        "Can you sing the first line of a song that instantly cheers you up?",
        "Can you sing the theme song from an old TV show?",
        "Can you sing a song that you and your friends used to sing together?",
        "Can you sing a song that you’ve seen performed live?",
        "Can you sing a song that’s always on your playlist?",
        "Can you sing a classic song that you hear everywhere?",
        "Can you sing a song that reminds you of a holiday?",
        "Can you sing a song by a group or band that you think is underrated?",
        "Can you sing a song that makes you want to travel?",
        "Can you sing a song that you associate with a particular year?",
        "Can you sing a funny parody version of a famous song?",
        "Can you sing a song from a cartoon that you watched as a kid?",
        "Can you sing the last song you listened to on repeat?",
        "Can you sing a song that you love to perform at karaoke?",
        "Can you sing the theme song of your favorite childhood game?",
        "Can you sing the first verse of a song that’s completely different from your usual taste in music?",
        "Can you sing a song that you’d love to sing on a stage in front of an audience?",
        "Can you sing a song that reminds you of your best friend?",
        "Can you sing a song that gets you pumped up for something important?",
        "Can you sing the theme song from your favorite movie?",
        "Can you sing a song you would choose to sing on a talent competition show?"
    )


    /**
     * Holds the order for the current round. It stays empty until onCreate calls refreshQuestions,
     * and each refresh replaces it whole.
     */
    private var shuffledQuestions = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_can_you_sing_cards)

        // Both views must be bound before refreshQuestions runs, because showQuestion writes to
        // questionText, and reading a lateinit property before it is assigned throws.
        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        setupGestureDetectors()
        refreshQuestions()

        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // shuffled returns a new random order on each call. distinct keeps only the first copy of
        // any repeated string, so no prompt appears twice in one round.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // Resetting to 0 starts the new round at its first card, even if the old round had reached
        // the end message.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // An index equal to size means the round is over. This also covers an empty list, where
        // index 0 already equals size. The end message is shown without the fade or the vibration.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // The fade and the vibration run for every card shown, including the first card of each
        // round.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    private fun nextQuestion() {
        // Trace with 3 cards: from index 0 or 1 the index steps to the next card, and from index 2
        // it steps to 3, so showQuestion prints the end message. At 3 neither branch matches, so
        // later gestures change nothing until a refresh.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++ // go beyond to show the end message
            showQuestion()
        }
        // else do nothing, end reached
    }

    private fun applyFadeAnimation() {
        // Fades the text from fully transparent to fully opaque over 300 ms. The new text is set
        // just after the animation starts.
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 300
        questionText.startAnimation(anim)
    }

    private fun triggerHapticFeedback() {
        // The value 40 passed to vibrate is a duration in milliseconds.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 can be null. In that case the start point counts as 0, so the delta becomes
                // the raw coordinate of e2.
                val deltaX = e2.x - (e1?.x ?: 0f)
                val deltaY = e2.y - (e1?.y ?: 0f)
                // Every branch calls nextQuestion whatever the axis, sign or size of the movement,
                // so every fling is handled as a request for the next card.
                if (abs(deltaX) > abs(deltaY)) {
                    if (deltaX > 100) nextQuestion() else nextQuestion()
                } else {
                    if (deltaY > 100) nextQuestion() else nextQuestion()
                }
                // Returning true marks the fling as handled.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
                nextQuestion()
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors receive every touch event, the scale detector first. The method still
        // returns the result of the default handling, not the result of either detector.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
