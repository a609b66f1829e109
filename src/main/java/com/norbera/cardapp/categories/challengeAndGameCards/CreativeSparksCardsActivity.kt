/*
 * Shows a fixed set of creative prompts one card at a time, in a random order that is rebuilt on
 * demand. onCreate binds the views, builds the gesture detectors and deals the first deck. From
 * then on, the refresh button reshuffles the deck, and any fling or the start of a pinch advances
 * one card. Every card shown fades in and vibrates briefly. The shared state is the shuffled copy
 * of the prompts plus an index into it. When that index runs past the last card, an end message
 * stays on screen until the next refresh.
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

class CreativeSparksCardsActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Position in shuffledQuestions of the card on screen, from 0 up to shuffledQuestions.size. A
     * value equal to size means the end message is showing; nextQuestion never moves it beyond
     * that.
     */
    private var currentIndex = 0

    /**
     * Master list of prompts, kept in source order. The shown code only reads it and never changes
     * it, so each refresh starts from the same full set.
     */
    private var questions = mutableListOf(
        "If you could invent a new color, what would it look like and what would you name it?",
        "Create a brand-new animal by combining two existing ones. What would it look like?",
        "If you could write a book about a completely unique topic, what would it be?",
        "Imagine you’re an alien visiting Earth. Describe an everyday object to someone from your planet.",
        "What would a city designed by children look like? Describe it.",
        "If you could communicate with one type of animal, which one would it be and what would you ask them?",
        "Create a new holiday that the whole world would celebrate. What would the tradition be?",
        "If you could design a new sport, what would it look like and how would it be played?",
        "What would your dream futuristic transportation look like?",
        "Create a new planet. What would its environment, rules, and inhabitants be like?",

        "Invent a new food. What does it taste like and what is it made from?",
        "Design a gadget that could make life easier but is totally imaginary.",
        "If you had to live in a movie universe for a year, which one would it be and why?",
        "Come up with a new type of music genre that doesn’t exist yet. What does it sound like?",
        "Imagine a world where everyone can fly. How would that change daily life?",
        "Invent a new form of entertainment that combines technology and art.",
        "Design a new clothing trend that could take over the world.",
        "If you could turn anything into a superpower, what would you choose and why?",
        "Imagine a new way of learning. How could schools change in the future?",
        "Create a new language that can be spoken only through gestures. What would it look like?",

        "If you could redesign your home from scratch, what would it look like?",
        "Design a time travel device. How would it work and what would be the rules of time travel?",
        "Invent a new form of transportation for outer space. What would it look like?",
        "Come up with a brand-new app idea that has never been thought of before.",
        "Design a new type of tree that grows something different than fruit.",
        "Imagine a world where humans can live underwater. What would society look like?",
        "If you had to invent a completely new type of transportation, what would it be?",
        "What would a 'perfect' day look like if everything was designed to make you happy?",
        "Imagine a robot that could do anything. What would you program it to do?",
        "Design a new type of building material that doesn’t exist today.",

        "If you could create a new myth or legend, what would it be about?",
        "Imagine you could make one physical object invisible. What would you choose and why?",
        "Create a new genre of video games. What would the gameplay and setting be like?",
        "If you could create a completely new form of social media, what would it be and how would it be different from today’s platforms?",
        "Design a new planet where humans could live. What would the environment be like?",
        "Imagine if you could live in any fictional universe. Which one would you choose, and how would you live?",
        "Design a house that changes shape depending on the weather.",
        "If you could create a new form of art, what would it be?",
        "Invent a new kind of sport that uses technology. How would it work?",
        "Come up with a new method for communicating with people across the globe instantly.",

        "If you could create a new superfood, what would it taste like and what powers would it have?",
        "Design a vehicle for getting around a futuristic city. What would it look like?",
        "Imagine a world where animals could speak human language. What would you ask them?",
        "Invent a new game that could be played by people of all ages.",
        "If you could create a futuristic city, what would it look like and what would be its defining feature?",
        "Design an amusement park based on a mythical or fictional world.",
        "Create a new tool that doesn’t exist yet but would be super useful in daily life.",
        "Imagine a society where technology is banned. What would life look like?",
        "If you could merge two famous inventions, which would they be and what would the result be?",
        "Design a perfect day at work. What would it involve?",

        "If you could design a planet where everything is upside down, how would life work?",
        "Invent a new sport using everyday objects. How would the game be played?",
        "Create a futuristic version of your favorite hobby. How would it be improved with technology?",
        "Imagine you could only travel by one mode of transportation for the rest of your life. What would it be?",
        "Come up with a way to merge two completely different types of technology.",
        "If you could redesign a popular product, what would you change and why?",
        "Imagine a machine that could record and play back your dreams. How would it be used?",
        "Create a futuristic mobile phone. What features would it have?",
        "Design a new fashion trend that changes with the seasons.",
        "What if all the trees in the world were made of glass? How would life change?",

        "Invent a new animal that could be a pet. What would it look like and what would it do?",
        "Design an amusement park for adults. What kind of rides and attractions would it have?",
        "Imagine that robots and humans can live together. How would society change?",
        "Come up with a new type of party game that can be played with any number of people.",
        "Invent a new sport that is entirely based on strategy rather than physical ability.",
        "Create a futuristic museum. What would it showcase?",
        "Imagine if you could grow a plant that could talk. What would it say?",
        "Design a futuristic version of a bicycle. What would it look like and how would it be powered?",
        "Create a new type of vehicle that could drive on land, air, and water.",
        "What if books could be read aloud by robots? How would you feel about it?",

        "Invent a new way to preserve food that’s better than refrigeration.",
        "Imagine if humans could communicate with plants. What would you ask them?",
        "Design a new method of travel that would replace airplanes.",
        "Create a new type of building where the interior design constantly changes.",
        "Invent a new way to recycle waste. How could it be used creatively?",
        "If you could give one part of your body a superpower, what would it be and why?",
        "Imagine a world where gravity doesn’t exist. How would it change our daily lives?",
        "Design a fashion line that adapts to your mood.",
        "If you could make one thing in the world completely free, what would it be?",
        "Imagine a game where players can change the rules as they go. How would it work?",

        "Come up with a new type of festival that people would look forward to every year.",
        "Design a futuristic workout machine that can simulate any environment.",
        "Invent a new kind of instrument that creates music without physical sound.",
        "Create a new kind of puzzle game that uses holograms.",
        "Imagine a world where people could share their dreams with others. What would it be like?",
        "Design a personal robot assistant that can do any task. What tasks would you assign it?",
        "What would a spaceship look like if it were designed entirely by children?",
        "Imagine you could teleport anywhere in the world. Where would you go first and why?",
        "Invent a way to communicate with plants to help them grow.",
        "Design a futuristic mode of travel that runs on renewable energy.",

        "What if everyone could shape-shift? How would society be different?",
        "Create a new game show concept that has never been seen before.",
        "Invent a new form of art that combines technology with nature.",
        "Imagine if there was no night time. How would the world be different?",
        "Create a futuristic library where people don’t have to read books but still learn.",
        "Design a new building where every room is a different climate.",
        "If you could shrink any technology and carry it in your pocket, what would you choose?",
        "Imagine a world where the seasons change every week. How would we adapt?",
        "Design a new type of computer that has no keyboard or screen.",
        "Create a system where people can instantly swap skills. How would it work?"
    )

    /**
     * Working order for the current round. refreshQuestions replaces it with a new list each time,
     * so showQuestion and nextQuestion only ever index this copy and never the master list.
     */
    private var shuffledQuestions = mutableListOf<String>()

    /**
     * Finds the views before dealing the first card, because showQuestion writes to questionText.
     * Builds the detectors before any touch can reach onTouchEvent, which would fail on the
     * uninitialized lateinit detectors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_creative_sparks_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        setupGestureDetectors()
        // Deals and shows the first card straight away, so the screen never starts blank.
        refreshQuestions()

        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    /**
     * Starts a new round. shuffled() builds a new randomly ordered list. distinct() then drops any
     * exactly repeated text, keeping its first position in that order. Resetting the index to 0
     * and calling showQuestion also plays the fade and vibration for the first card.
     */
    private fun refreshQuestions() {
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // End state: reached once the index equals size, for example 100 on a 100-card deck. It
        // shows the message without animation or vibration. An empty deck lands here at once,
        // because 0 >= 0.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]

        // The fade starts in the same call that sets the text, so the new prompt appears from full
        // transparency rather than the old one fading out.
        applyFadeAnimation()
        triggerHapticFeedback()

        questionText.text = question
    }

    /**
     * Both branches increment, so the index advances while it is at most size - 1. With 100 cards:
     * index 98 moves to 99 and shows the last card, index 99 moves to 100 and shows the end
     * message, and at 100 neither test holds, so later gestures do nothing. On an empty deck, size
     * - 1 is -1 and both tests fail.
     */
    private fun nextQuestion() {
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // Opacity goes from 0 to 1 over 300 ms. No fill setting is applied; once the animation
        // ends, the view is drawn at its own opacity again.
        val fade = AlphaAnimation(0f, 1f)
        fade.duration = 300
        questionText.startAnimation(fade)
    }

    private fun triggerHapticFeedback() {
        // Looks up the system vibrator and fires a single 40 ms pulse using the duration-only
        // overload. This runs once per card shown, but not for the end message.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            // e1, the gesture's down event, may be null; the start is then taken as 0, so the
            // differences equal e2's raw coordinates. Every branch below calls nextQuestion, so a
            // fling in any direction advances exactly one card. The 100-pixel tests only choose
            // which labelled branch runs. Returning true reports the fling as handled.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val diffX = e2.x - (e1?.x ?: 0f)
                val diffY = e2.y - (e1?.y ?: 0f)

                // The larger movement decides the axis. Example: diffX = -150 and diffY = 40 picks
                // the horizontal branch; -150 is not above 100, so the left-swipe branch runs,
                // which still advances.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (diffX > 100) {
                        nextQuestion() // right swipe
                    } else {
                        nextQuestion() // left swipe
                    }
                } else {
                    if (diffY > 100) {
                        nextQuestion() // down swipe
                    } else {
                        nextQuestion() // up swipe
                    }
                }
                return true
            }
        })

        // A second path for advancing, using pinch gestures. It runs alongside the fling detector
        // on the same touch stream.
        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                return true
            }
        })
    }

    /**
     * Activity.onTouchEvent receives only touches that no view consumed, so gestures made over
     * views that consume touches may not reach the detectors. Each event goes to both detectors,
     * scale first. Their return values are ignored, and the result comes from the default activity
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
