/*
 * Shows a deck of relationship questions one card at a time, reshuffling the deck when the screen
 * opens and whenever the refresh image is tapped. refreshQuestions builds a shuffled,
 * de-duplicated copy of the fixed question list and resets the cursor, and showQuestion renders
 * the card at that cursor with a fade-in and a short vibration, or an end message once the cursor
 * passes the last card. Every touch event goes to a pinch detector and a fling detector, and each
 * recognised gesture calls nextQuestion to move the cursor. The shuffled copy and currentIndex are
 * the state all of these methods share.
 */
package com.norbera.cardapp.categories.loveAndRelationships

import android.content.Context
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
 * Screen that owns the deck state and wires touches and the refresh tap to the card-advancing
 * methods.
 */
class LoveFlirtCardsActivity : AppCompatActivity() {
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Source deck; the code shown only reads it, and each refresh shuffles a fresh copy of it.
     */
    private var questions = mutableListOf(
        "What’s your idea of the perfect kiss?",
        "What’s the most romantic thing I could do for you right now?",
        "How do you feel when I touch you in public?",
        "What’s the first thing you noticed about me when we met?",
        "How do you like to be kissed — soft and slow or with passion?",
        "What’s the most flirtatious thing you’ve ever done to get someone’s attention?",
        "If I whispered something naughty in your ear, how would you react?",
        "Do you like it when I give you a compliment? What’s your favorite compliment from me?",
        "How would you describe our chemistry in three words?",
        "What’s your favorite body part of mine?",
        "What’s something I do that always makes you smile?",
        "What’s the best pickup line you’ve ever heard or used?",
        "Would you rather cuddle with me all night or have a passionate night out?",
        "What’s your secret to looking so irresistible?",
        "What would you do if I kissed you right now?",
        "How do you feel when we flirt with each other?",
        "If you had to choose — cute and sweet, or naughty and bold?",
        "What’s your favorite thing to do on a date with me?",
        "Do you prefer me to make the first move, or would you rather take the lead?",
        "If I could take you anywhere for a weekend getaway, where would it be?",
        "How would you describe the feeling of being in love with me?",
        "What’s the sweetest thing I’ve ever said to you?",
        "Do you like it when I hold your hand in public?",
        "If I wore something that made you feel extra attracted to me, what would it be?",
        "What’s one thing you’ve always wanted to tell me but haven’t yet?",
        "What’s one thing you’d love me to do for you to show you how much I care?",
        "What’s something flirty you’d like to do with me?",
        "Do you believe in love at first sight, or should I walk by again?",
        "If you could choose a romantic movie for us to watch, which one would it be?",
        "What’s your favorite thing to do with me in private?",
        "What’s something you love about the way I look?",
        "What’s a flirty text I could send you right now?",
        "What’s your favorite part of a date with me — the beginning, the middle, or the end?",
        "How do you feel about me sending you cute or cheeky texts?",
        "If we were alone in a room together for an hour, what would you want to do?",
        "What do you like best about being close to me?",
        "How would you describe our flirting style?",
        "What’s one thing I could do that would instantly turn you on?",
        "What’s a love song that makes you think of me?",
        "What’s one thing I could do right now to make you blush?",
        "How do you feel about our chemistry when we’re together?",
        "What’s something you’ve always wanted me to do but haven’t yet?",
        "Would you like to be swept off your feet by me right now?",
        "What’s your idea of a perfect surprise date?",
        "How do you feel when I give you my full attention?",
        "What’s your idea of a perfect kiss — lips, neck, or cheek?",
        "If I asked you to kiss me anywhere, where would you choose?",
        "What’s the most romantic thing you’ve ever done for someone?",
        "How do you feel about public displays of affection?",
        "What’s something I do that drives you wild with desire?",
        "What’s your favorite part about the way I kiss you?",
        "If you could ask me to do anything romantic right now, what would it be?",
        "How do you feel about me sending you unexpected surprises?",
        "What’s the best compliment you’ve ever received about us as a couple?",
        "What’s your favorite way I show affection toward you?",
        "What would be your dream date with me?",
        "What’s something you’ve always wanted to hear me say to you?",
        "What’s one word you’d use to describe our romantic connection?",
        "If I could serenade you, what song would you want me to sing?",
        "What’s one thing you would do to make our next date unforgettable?",
        "How do you feel when I give you a loving gaze?",
        "What’s your favorite thing for us to do when we’re feeling playful?",
        "How do you like it when I tease you?",
        "What’s the cheekiest thing you’ve ever done to flirt with me?",
        "What do you like most about my personality?",
        "What’s one way I could make you feel more desired?",
        "What’s your favorite kind of hug from me — tight and long, or short and sweet?",
        "What’s your favorite way to flirt with me?",
        "What’s one thing you’ve always wanted to ask me but haven’t yet?",
        "What’s something I do that makes you feel extra loved?",
        "What would be the ultimate flirty challenge for us to do together?",
        "How do you feel about sneaking kisses when no one’s looking?",
        "What’s something about me that never fails to make you smile?",
        "Would you like to receive a surprise kiss in the middle of the day from me?",
        "What’s the most daring thing you would do with me on a date?",
        "What’s the best way to get your attention?",
        "How would you feel if I sent you a flirtatious message right now?",
        "What’s one thing I do that you find irresistibly sexy?",
        "Do you like it when I make the first move, or would you prefer to take charge?",
        "What’s your favorite thing to do when we’re alone together?",
        "How do you feel when I hold you close and whisper something sweet in your ear?",
        "What’s something you’ve always wanted to do in the bedroom, but haven’t yet?",
        "What’s the most flirtatious thing you’ve done in front of me?",
        "What’s something you’ve wanted to try together but haven’t yet?",
        "If I was going to give you a cute nickname, what would you want it to be?",
        "What’s something that instantly makes you think of me in a flirty way?",
        "What’s one way I could surprise you with a flirty gesture?",
        "What’s the best way to make you feel wanted?",
        "What’s one thing I could do right now to make you think about me all day?",
        "What’s your favorite way to show me affection when we’re alone?",
        "How do you feel about my flirtatious side?",
        "What’s one thing you’d love to do with me in a quiet, intimate moment?",
        "What’s your go-to flirty move when you want to catch my attention?",
        "What’s something that makes you feel closer to me emotionally and physically?",
        "How do you feel when I send you flirty texts during the day?",
        "What’s the one thing that makes your heart race when I do it?",
        "What’s the most playful thing you’ve ever done to make me laugh?",
        "What’s one flirty gesture that you’d love to experience right now?",
        "How would you feel if I sent you a message saying, “I can’t wait to see you”?",
        "What’s one flirty challenge we can do that’ll keep us connected all day?"
    )

    /**
     * Play order for the current round; it stays empty until refreshQuestions runs, and while
     * empty nextQuestion changes nothing.
     */
    private var shuffledQuestions: MutableList<String> = mutableListOf()


    /**
     * Cursor into shuffledQuestions, ranging from 0 to its size; a value equal to the size means
     * the end message is showing.
     */
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_love_flirt_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // refreshQuestions comes after the views are bound because showQuestion writes to
        // questionText.
        setupGestureDetectors()
        refreshQuestions()

        // A tap starts a new round in a new order, including from the end message.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // shuffled returns a new list, so questions keeps its order, and distinct keeps only the
        // first copy of any repeated string, so no card appears twice in one round.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // When the cursor is past the last card, and also when the deck is empty, the end message
        // is shown without the fade or vibration.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // The fade starts just before the text is replaced, so the new question appears as the
        // view fades in from transparent.
        applyFadeAnimation()
        // Vibrates once for every card shown, but never for the end message.
        triggerHapticFeedback()
        questionText.text = question
    }

    private fun nextQuestion() {
        // The first branch moves to the next card; the second runs once on the last card to move
        // past it. With 5 cards, index 3 goes to 4 and shows the fifth card, index 4 goes to 5 and
        // shows the end message, and at index 5 neither branch matches, so later gestures change
        // nothing until a refresh.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            // Reached end of list
            currentIndex++  // So next call does nothing
            showQuestion()  // Will trigger the "You've reached the end!" text
        }
    }


    private fun applyFadeAnimation() {
        // The view's alpha goes from 0 to 1 over 300 milliseconds.
        val fadeAnim = AlphaAnimation(0f, 1f).apply {
            duration = 300
        }
        questionText.startAnimation(fadeAnim)
    }

    private fun triggerHapticFeedback() {
        // The vibrator service is fetched again on each call rather than kept in a field.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The single-duration overload is deprecated, so the warning is suppressed for this 40 ms
        // pulse.
        @Suppress("DEPRECATION")
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        // The fling listener measures how far the finger travelled between the down event and the
        // final event of the gesture.
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // When the starting event is null, its position counts as 0, so the distance is
                // taken from the view's origin.
                val diffX = e2.x - (e1?.x ?: 0f)
                val diffY = e2.y - (e1?.y ?: 0f)

                // The comparison picks the dominant axis and the 100-pixel checks pick a branch,
                // but every branch calls nextQuestion, so any fling in any direction advances
                // exactly one card.
                if (abs(diffX) > abs(diffY)) {
                    if (diffX > 100) nextQuestion() else nextQuestion()
                } else {
                    if (diffY > 100) nextQuestion() else nextQuestion()
                }
                // Returning true marks the fling as handled.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                // Returning true lets the detector go on tracking this pinch, so the card does not
                // advance again until a new pinch begins.
                return true
            }
        })
    }

    /**
     * Each event goes to the pinch detector first and then to the fling detector, so both see the
     * whole touch stream; the result returned is the superclass's, not the detectors'.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
