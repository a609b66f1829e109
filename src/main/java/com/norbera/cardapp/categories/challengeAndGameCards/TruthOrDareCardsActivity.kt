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

/**
 * TruthOrDareCardsActivity.kt
 *
 * This Activity displays a set of questions and handles:
 * - Shuffling and cycling through questions sequentially.
 * - Applying a fade animation when a new question appears.
 * - Triggering haptic feedback when the question advances.
 * - Handling swipe gestures (left, right, up, down) and pinch gesture.
 * - Calling nextQuestion() on pinch.
 */
class TruthOrDareCardsActivity : AppCompatActivity() {

    /**
     * A list that holds our predefined questions.
     * In Kotlin, we can use `mutableListOf(...)` for a mutableList
     * containing the big list of items.
     */
    private val questions = mutableListOf(
        "What’s the most embarrassing thing you’ve ever done in front of a crush?",
        "Have you ever lied about your age? If so, why?",
        "What’s the worst date you’ve ever been on?",
        "What’s a secret you’ve never told anyone?",
        "If you could switch lives with anyone for a day, who would it be and why?",
        "What’s the strangest dream you’ve ever had?",
        "What’s the worst thing you’ve done that you’ve never confessed?",
        "Have you ever stolen something? What was it?",
        "What’s the most ridiculous rumor you’ve ever heard about yourself?",
        "What’s one thing you’ve done that you regret?",
        "Have you ever kissed someone under the influence? What happened?",
        "What’s your biggest fear in relationships?",
        "What’s something you’ve never told your parents?",
        "Have you ever had a crush on someone in this room?",
        "What’s the weirdest thing you’ve ever Googled?",
        "What’s the most rebellious thing you’ve ever done?",
        "If you could break one law without consequences, what would it be?",
        "What’s the biggest lie you’ve ever told to get out of trouble?",
        "What’s something you’ve done for love that you wouldn’t normally do?",
        "Who in the room do you trust the least, and why?",
        "What’s the most awkward thing that’s ever happened to you at work or school?",
        "What’s a habit you’ve tried to break but haven’t succeeded at?",
        "Have you ever had an imaginary friend? What were they like?",
        "What’s something you would never do for money?",
        "Have you ever lied on your resume?",
        "What’s a talent you have that no one knows about?",
        "What’s the most embarrassing thing you’ve done while drunk?",
        "If you could never talk again or never see again, which would you choose?",
        "What’s your biggest turn-off in a relationship?",
        "What’s a guilty pleasure you’re embarrassed to admit?",
        "Have you ever sent a text to the wrong person? What did it say?",
        "What’s something you’ve done to get attention from someone you like?",
        "Have you ever tried to get someone to like you but failed miserably?",
        "What’s something you’ve done that your friends would never expect?",
        "What’s the weirdest thing you’ve ever eaten?",
        "Have you ever been caught doing something you weren’t supposed to?",
        "What’s the most awkward thing that’s ever happened during a conversation?",
        "What’s the longest you’ve gone without showering?",
        "What’s the biggest mistake you’ve made at a party?",
        "What’s your worst habit that you’d love to get rid of?",
        "What’s the most embarrassing thing your parents have caught you doing?",
        "Have you ever been in a love triangle? How did it end?",
        "What’s a talent you wish you had?",
        "What’s the most outrageous thing you’ve done for a dare?",
        "Have you ever pretended to be someone else online? Why?",
        "Have you ever cheated in a relationship or friendship?",
        "What’s something you’ve done that you’re proud of but would never admit to anyone?",
        "Have you ever broken someone’s heart?",
        "What’s the most embarrassing thing you’ve posted on social media?",
        "Have you ever ghosted someone? Why?",
        "Do your best impression of someone in the room.",
        "Text your crush and say 'I miss you' without context.",
        "Call a friend and sing them 'Happy Birthday,' even if it’s not their birthday.",
        "Wear socks on your hands for the next three rounds.",
        "Do 20 push-ups or 30 squats in a row.",
        "Pretend to be a waiter and take everyone’s drink order.",
        "Do your best dance move for 30 seconds.",
        "Let someone else send a message from your phone to anyone in your contact list.",
        "Imitate a celebrity of the group’s choosing for the next 3 minutes.",
        "Post a random, funny selfie on your social media.",
        "Do a dramatic reading of the last text message you received.",
        "Act like a chicken until your next turn.",
        "Give someone a piggyback ride around the room.",
        "Pretend to be a robot for the next 5 minutes.",
        "Wear your clothes inside out for the next 10 minutes.",
        "Send a 'love you' text to your best friend or sibling.",
        "Speak in a British accent for the next 3 minutes.",
        "Give a 30-second pitch about why you’re the best person in the world.",
        "Imitate the person to your left until your next turn.",
        "Try to lick your elbow for 30 seconds.",
        "Dance with no music for the next minute.",
        "Do an impression of someone famous for 2 minutes.",
        "Wear someone else’s shoes for the next round.",
        "Pretend you’re a professional wrestler and create your signature move.",
        "Talk in the most dramatic way possible for the next 3 minutes.",
        "Post a random picture on your social media with a funny caption.",
        "Let someone draw on your face with a marker.",
        "Pretend to be a waiter/waitress and serve everyone.",
        "Create a silly, nonsensical dance routine and teach it to the group.",
        "Call a friend and sing a nursery rhyme to them.",
        "Let someone style your hair any way they want for the next 10 minutes.",
        "Send a random emoji to the last person you texted.",
        "Speak only in questions until your next turn.",
        "Pretend to be a cat for the next 2 minutes.",
        "Post a video of yourself singing or doing a funny dance.",
        "Change your profile picture to something silly.",
        "Do your best impression of a famous movie character.",
        "Let someone else choose an outfit for you to wear.",
        "Act out a random scene from a movie for everyone.",
        "Create and perform a rap about the group.",
        "Hold a plank position for 1 minute.",
        "Do a dramatic reading of a funny text conversation.",
        "Try to juggle three items (or pretend to).",
        "Call your mom/dad and tell them something silly like you’re moving to another country.",
        "Send a random meme to your best friend.",
        "Do 10 jumping jacks, then shout something ridiculous.",
        "Do your best imitation of an animal for the next minute.",
        "Give someone in the room a compliment in the most exaggerated way possible.",
        "Record yourself singing a song of the group’s choice and post it on your social media.",
        "Do your best interpretive dance to a random song chosen by the group."
    )

    /**
     * A mutable list that will hold the shuffled questions.
     * We initialize it to an empty list, being filled later.
     */
    private var shuffledQuestions: MutableList<String> = mutableListOf()

    /**
     * currentIndex keeps track of which question is currently displayed.
     */
    private var currentIndex = 0

    // UI components:
    // lateinit var is used to initialize them later, once the layout is inflated.
    private lateinit var questionText: TextView
    /**
     * Reading this before onCreate() assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var refreshButton: ImageView

    // Gesture detectors:
    // gestureDetector for swipe and scaleGestureDetector for pinch.
    private lateinit var gestureDetector: GestureDetectorCompat
    /**
     * Both detectors are created in onCreate(), which runs before the Activity can receive any
     * touch event.
     */
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * onCreate() - Called when the Activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate() has to run before the window is configured or content is set.
        super.onCreate(savedInstanceState)
        // This is called before setContentView() so the inflated layout is drawn edge to edge from
        // the start.
        enableEdgeToEdge()

        // Inflate the layout for this Activity.
        setContentView(R.layout.activity_truth_or_dare_cards)

        // Initialize UI references by finding them in the layout.
        questionText = findViewById(R.id.questionText)
        // The id values must exist in activity_truth_or_dare_cards. Both references must be set
        // before refreshQuestions() writes to questionText.
        refreshButton = findViewById(R.id.refreshButton)

        // Set up gesture detectors (swipe and pinch).
        setupGestureDetectors()

        // Shuffle the questions and reset the index.
        refreshQuestions()

        // Set a click listener on the refresh button.
        // When clicked, we simply call refreshQuestions() again.
        refreshButton.setOnClickListener {
            // A refresh reshuffles and goes back to index 0 from any position, including the end
            // message.
            refreshQuestions()
        }
    }

    /**
     * refreshQuestions() - Reshuffles the question list and resets the index.
     */
    private fun refreshQuestions() {
        // 1) Shuffle the questions, ensuring no duplicates
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // Resetting to 0 makes showQuestion() start at the head of the new order. distinct() keeps
        // each text's first occurrence, so the list can be shorter than questions but never
        // longer.
        currentIndex = 0
        // This shows the first question at once, so a refresh vibrates and fades just like a
        // swipe.
        showQuestion()
    }

    /**
     * showQuestion() - Displays the question at the current index and applies animation
     * plus haptic feedback.
     */
    private fun showQuestion() {
        // This also covers an empty list, which shows the end message straight from
        // refreshQuestions().
        if (currentIndex >= shuffledQuestions.size) {
            // If we've gone past the last question, show a message.
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            // Returning here skips the fade and the vibration, so the end message appears without
            // either.
            return
        }

        // Retrieve the question at the current index.
        val question = shuffledQuestions[currentIndex]

        // 2) Apply a simple fade animation (AlphaAnimation) to the TextView.
        applyFadeAnimation()

        // 3) Trigger haptic feedback to give a gentle vibration cue.
        triggerHapticFeedback()

        // Finally, set the question text.
        questionText.text = question
    }

    /**
     * nextQuestion() - Advances to the next question if available.
     * Once past the last question, showQuestion() displays the end message.
     */
    private fun nextQuestion() {
        // Index only ever grows up to size, which stands for the end message. With 3 questions it
        // goes 0, 1, 2, then 3 shows the end message, and later calls match neither branch so
        // nothing changes. With an empty list (size - 1 = -1) neither branch matches either.
        if (currentIndex < shuffledQuestions.size - 1) {
            // Move to the next question index
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            // If currentIndex is at the last question, let's allow one more increment
            // so that showQuestion() can display the “end of questions” message.
            currentIndex++
            showQuestion()
        }
    }

    /**
     * applyFadeAnimation() - Creates a fade-in animation using AlphaAnimation.
     */
    private fun applyFadeAnimation() {
        // Starting a new animation on the view replaces any fade still running, so quick swipes
        // restart the fade from fully transparent.
        val fadeAnim = AlphaAnimation(0f, 1f).apply {
            // The fade runs over 300 ms, while the vibration lasts 40 ms.
            duration = 300L // Animation duration in milliseconds
        }
        // Start the animation on the questionText view.
        questionText.startAnimation(fadeAnim)
    }

    /**
     * triggerHapticFeedback() - Vibrates the device for a very short time (40 ms).
     *
     * This gives a gentle "haptic" response when a question updates.
     */
    private fun triggerHapticFeedback() {
        // The Vibrator is looked up again on each call. vibrate() needs the VIBRATE permission,
        // and without it the call throws SecurityException.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // A vibration for 40 ms.
        vibrator.vibrate(40L)
    }

    /**
     * setupGestureDetectors() - Initializes the GestureDetectorCompat and
     * ScaleGestureDetector.
     *
     * 1) GestureDetectorCompat:
     *    - We handle swipes: left, right, up, down => call nextQuestion().
     *    - We override onFling() to check the direction of the swipe.
     *
     * 2) ScaleGestureDetector:
     *    - We handle pinch => when user pinches, call nextQuestion().
     *    - We override onScaleBegin() to just call nextQuestion() here, once per pinch.
     */
    private fun setupGestureDetectors() {
        // ---------------------------------------
        // GESTURE DETECTOR FOR SWIPE (FLING) EVENTS
        // ---------------------------------------
        gestureDetector = GestureDetectorCompat(this,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // e1: start point of gesture, e2: end point of gesture
                    val diffX = e2.x - (e1?.x ?: 0f)
                    // A null start event counts as the screen origin, so the distance becomes e2's
                    // raw coordinates. This value only picks a branch, and every branch advances.
                    val diffY = e2.y - (e1?.y ?: 0f)

                    // Equal horizontal and vertical distances fall into the vertical branch. All
                    // four directions call nextQuestion(), and the 100 px threshold only separates
                    // right from left and down from up, so any fling advances exactly one
                    // question.
                    if (abs(diffX) > abs(diffY)) {
                        // Horizontal swipe condition:
                        if (diffX > 100) {
                            // Swiped right
                            nextQuestion()
                        } else {
                            // Swiped left
                            nextQuestion()
                        }
                    } else {
                        // Vertical swipe condition:
                        if (diffY > 100) {
                            // Swiped down
                            nextQuestion()
                        } else {
                            // Swiped up
                            nextQuestion()
                        }
                    }
                    // Returning true reports the fling as consumed on every path, including the
                    // ones that don't move the index because the end is already shown.
                    return true
                }
            }
        )

        // -----------------------------------------
        // SCALE GESTURE DETECTOR FOR PINCH EVENT
        // -----------------------------------------
        scaleGestureDetector = ScaleGestureDetector(this,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                /**
                 * onScaleBegin() is triggered once as the user starts a pinch.
                 * We ignore the scale factor and call nextQuestion().
                 */
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    // One pinch steps one question; at the end message it stays, because
                    // nextQuestion() never moves past size.
                    nextQuestion()
                    // Returning true lets the pinch go on, so it begins no second time.
                    return true
                }
            }
        )
    }

    /**
     * onTouchEvent() - This is where we feed touch events to our gesture detectors.
     *
     * Order of events triggers:
     * 1) scaleGestureDetector.onTouchEvent(event) => handles pinch
     * 2) gestureDetector.onTouchEvent(event) => handles swipes
     * 3) super.onTouchEvent(event) => default handling
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees each event before the fling detector. Both get every event, and
        // their return values are ignored.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Only touches that no child view consumes reach this method, so gestures over a view that
        // handles touches never reach the detectors.
        return super.onTouchEvent(event)
    }
}
