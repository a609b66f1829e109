/*
 * Runs a one-at-a-time quiz card screen: a fixed list of trivia prompts is shuffled, shown in
 * order, and advanced by a fling, a pinch or the refresh button. Every prompt that is displayed is
 * added to a set that is written to SharedPreferences, so a later launch skips prompts seen
 * before. The refresh button clears that saved set and reshuffles. Each new prompt gets a short
 * vibration, a fade-and-slide swap of the text and a flip sound that plays once the old text has
 * faded out. refreshQuestions must run before the first showNextQuestion, because it fills
 * shuffledQuestions and resets currentIndex.
 */
package com.norbera.cardapp.categories.icebreakersAndFunStarters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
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

/**
 * The screen's state lives in three pieces: the shuffled order, a cursor into it, and the set of
 * prompts already seen.
 */
class DoYouKnowCardsActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    /**
     * Both detectors are built in setupGestureDetectors. They only receive events that
     * onTouchEvent forwards to them.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var vibrator: Vibrator

    /**
     * Opened in onCreate before the first refresh. Both loading and saving go through this
     * instance.
     */
    private lateinit var sharedPrefs: SharedPreferences

    /**
     * Index into shuffledQuestions of the next candidate, not of the prompt on screen. After a
     * prompt is displayed it already points one past it.
     */
    private var currentIndex = 0

    /**
     * The source deck. It is never changed; each refresh shuffles a copy of it. Entries are
     * matched by their full text, so two identical strings here would count as one prompt once
     * either is seen.
     */
    private val questions = mutableListOf(
        "Do you know which planet is known as the 'Red Planet'? (Answer: Mars)",
        "Do you know the largest animal on Earth? (Answer: Blue whale)",
        "Do you know what the longest river in the world is? (Answer: Nile River)",
        "Do you know how many continents there are? (Answer: 7)",
        "Do you know who invented the light bulb? (Answer: Thomas Edison)",
        "Do you know which country is the largest by land area? (Answer: Russia)",
        "Do you know the capital of Japan? (Answer: Tokyo)",
        "Do you know which animal can sleep for 3 years straight? (Answer: Snail)",
        "Do you know how many bones are in the human body? (Answer: 206)",
        "Do you know who was the first president of the United States? (Answer: George Washington)",
        "Do you know the smallest country in the world? (Answer: Vatican City)",
        "Do you know what the most spoken language in the world is? (Answer: Mandarin)",
        "Do you know which is the tallest mountain in the world? (Answer: Mount Everest)",
        "Do you know what is the longest movie ever made? (Answer: 'The Cure for Insomnia' - 85 hours)",
        "Do you know which insect can live without its head? (Answer: Cockroach)",
        "Do you know the fastest animal on land? (Answer: Cheetah)",
        "Do you know which animal has the longest lifespan? (Answer: The bowhead whale)",
        "Do you know how many planets are in our solar system? (Answer: 8)",
        "Do you know who painted the Mona Lisa? (Answer: Leonardo da Vinci)",
        "Do you know the only continent without a desert? (Answer: Europe)",
        "Do you know which tree produces acorns? (Answer: Oak tree)",
        "Do you know the largest ocean on Earth? (Answer: Pacific Ocean)",
        "Do you know what is the hottest planet in our solar system? (Answer: Venus)",
        "Do you know who discovered gravity? (Answer: Isaac Newton)",
        "Do you know which city is known as the 'City of Love'? (Answer: Paris)",
        "Do you know the longest reigning monarch in British history? (Answer: Queen Elizabeth II)",
        "Do you know the capital of Canada? (Answer: Ottawa)",
        "Do you know who was the first woman to fly solo across the Atlantic? (Answer: Amelia Earhart)",
        "Do you know the smallest bone in the human body? (Answer: Stapes in the ear)",
        "Do you know which country has the most pyramids? (Answer: Sudan)",
        "Do you know which element has the chemical symbol 'O'? (Answer: Oxygen)",
        "Do you know who invented the telephone? (Answer: Alexander Graham Bell)",
        "Do you know the highest waterfall in the world? (Answer: Angel Falls)",
        "Do you know which fruit is known as the 'king of fruits'? (Answer: Durian)",
        "Do you know the largest desert in the world? (Answer: Sahara Desert)",
        "Do you know who wrote 'Romeo and Juliet'? (Answer: William Shakespeare)",
        "Do you know which bird is known for mimicking human speech? (Answer: Parrot)",
        "Do you know which is the largest island in the world? (Answer: Greenland)",
        "Do you know the largest volcano on Earth? (Answer: Mauna Loa)",
        "Do you know how many states are in the United States? (Answer: 50)",
        "Do you know which tree produces maple syrup? (Answer: Sugar Maple)",
        "Do you know which country is known for the Great Wall? (Answer: China)",
        "Do you know the longest-running TV show in the world? (Answer: 'The Simpsons')",
        "Do you know which continent is home to the most countries? (Answer: Africa)",
        "Do you know which country was the first to land on the moon? (Answer: United States)",
        "Do you know the largest fish in the world? (Answer: Whale shark)",
        "Do you know which animal is the fastest swimmer? (Answer: Black marlin)",
        "Do you know which bird can fly backwards? (Answer: Hummingbird)",
        "Do you know the name of the longest bridge in the world? (Answer: Danyang–Kunshan Grand Bridge)",
        "Do you know who developed the theory of relativity? (Answer: Albert Einstein)",
        "Do you know which fruit is known for having its seeds on the outside? (Answer: Strawberry)",
        "Do you know the largest country in Africa? (Answer: Algeria)",
        "Do you know what the first video ever uploaded to YouTube was? (Answer: 'Me at the zoo')",
        "Do you know how many hearts an octopus has? (Answer: 3)",
        "Do you know the most visited country in the world? (Answer: France)",
        "Do you know who invented the airplane? (Answer: Wright brothers)",
        "Do you know what the longest river in South America is? (Answer: Amazon River)",
        "Do you know which animal is known as the 'King of the Jungle'? (Answer: Lion)",
        "Do you know which state has the most national parks in the U.S.? (Answer: California)",
        "Do you know the longest single-word place name in the world? (Answer: Taumatawhakatangihangakoauauotamateaurehaehae)",
        "Do you know who is known as the 'Father of Computers'? (Answer: Charles Babbage)",
        "Do you know the chemical formula for water? (Answer: H2O)",
        "Do you know who invented the first computer? (Answer: Charles Babbage)",
        "Do you know which animal has the best memory? (Answer: Elephant)",
        "Do you know the name of the first human in space? (Answer: Yuri Gagarin)",
        "Do you know the smallest country in Africa? (Answer: Seychelles)",
        "Do you know who was the first female prime minister of the United Kingdom? (Answer: Margaret Thatcher)",
        "Do you know how many moons does Jupiter have? (Answer: 79)",
        "Do you know the smallest mammal in the world? (Answer: Bumblebee bat)",
        "Do you know who was the first person to walk on the moon? (Answer: Neil Armstrong)",
        "Do you know the capital of Australia? (Answer: Canberra)",
        "Do you know the longest human migration in history? (Answer: The Great Migration)",
        "Do you know the most consumed fruit in the world? (Answer: Banana)",
        "Do you know which company is known for creating the iPhone? (Answer: Apple)",
        "Do you know which country is home to the Eiffel Tower? (Answer: France)",
        "Do you know the most expensive metal in the world? (Answer: Rhodium)",
        "Do you know which animal has a tongue longer than its body? (Answer: Chameleon)",
        "Do you know what the capital of Brazil is? (Answer: Brasília)",
        "Do you know the longest-running Broadway show? (Answer: 'The Phantom of the Opera')",
        "Do you know how many countries are there in the world? (Answer: 195)",
        "Do you know the world's tallest man-made structure? (Answer: Burj Khalifa)",
        "Do you know which mammal can fly? (Answer: Bat)",
        "Do you know what the first element on the periodic table is? (Answer: Hydrogen)",
        "Do you know the name of the world's biggest snowflake ever recorded? (Answer: 15 inches wide)",
        "Do you know the fastest recorded human running speed? (Answer: 27.8 mph by Usain Bolt)",
        "Do you know who wrote 'The Odyssey'? (Answer: Homer)",
        "Do you know the most spoken language in the world? (Answer: Mandarin)",
        "Do you know the world's largest rainforest? (Answer: Amazon Rainforest)",
        "Do you know how many teeth adults have? (Answer: 32)",
        "Do you know the most popular dog breed in the U.S.? (Answer: Labrador Retriever)",
        "Do you know the highest-grossing film of all time? (Answer: 'Avatar')",
        "Do you know the longest word in the dictionary? (Answer: Pneumonoultramicroscopicsilicovolcanoconiosis)",
        "Do you know who invented the first successful vaccine? (Answer: Edward Jenner)",
        "Do you know the country that is home to the Great Barrier Reef? (Answer: Australia)",
        "Do you know the national bird of the United States? (Answer: Bald Eagle)",
        "Do you know which animal is capable of regenerating its limbs? (Answer: Axolotl)",
        "Do you know the most popular sport in the world? (Answer: Soccer)",
        "Do you know which tree is known for its large fruit, the coconut? (Answer: Coconut palm)",
        "Do you know who was the first person to circumnavigate the Earth? (Answer: Ferdinand Magellan)",
        "Do you know the largest city by population in the world? (Answer: Tokyo)"
    )

    /**
     * Rebuilt on every refresh, so the order differs between launches and between refreshes.
     */
    private var shuffledQuestions: List<String> = mutableListOf()

    /**
     * Preferences file name and key for the persisted set of prompt texts.
     */
    private val PREF_NAME = "questionPrefs"
    private val SHOWN_KEY = "shownQuestions"
    /**
     * In-memory copy of the persisted set. It is mutated here and written back whole on every
     * change.
     */
    private val shownQuestions = mutableSetOf<String>()

    /**
     * Views, the vibrator and preferences are fetched before setupGestureDetectors and the first
     * refresh, since both paths touch the lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_do_you_know_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        sharedPrefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        setupGestureDetectors()

        refreshButton.setOnClickListener {
            refreshQuestions()
        }

        // On first display, restore the saved set so that prompts from earlier sessions are
        // skipped rather than wiped.
        refreshQuestions(loadFromStorage = true)
    }

    /**
     * Starts a new pass through the deck. With loadFromStorage true it keeps the saved history.
     * With false it clears the history and persists the empty set, so every prompt becomes
     * eligible again.
     */
    private fun refreshQuestions(loadFromStorage: Boolean = false) {
        // The shuffled order is not persisted, so reopening the screen yields a new order with the
        // seen prompts filtered out.
        shuffledQuestions = questions.shuffled().toMutableList()
        currentIndex = 0

        if (loadFromStorage) {
            // A missing key yields the empty default. The elements are copied into shownQuestions
            // rather than keeping the returned set.
            val saved = sharedPrefs.getStringSet(SHOWN_KEY, emptySet()) ?: emptySet()
            shownQuestions.clear()
            shownQuestions.addAll(saved)
        } else {
            shownQuestions.clear()
            // Writing the empty set now makes the reset survive even if the user leaves before
            // seeing another prompt.
            saveShownQuestions()
        }

        // Displays the first unseen prompt of the new order, or the end message if all are seen.
        showNextQuestion()
    }

    /**
     * Advances to the next unseen prompt. Seen entries are skipped by recursion, one call per
     * entry, so the depth is at most the deck size.
     */
    private fun showNextQuestion() {
        // Reached when the cursor passes the end, for example after skipping every seen entry.
        // Suppose 40 prompts are saved as seen: a pass displays exactly the remaining ones, and
        // the next advance shows this text. The text is set directly, without animation, vibration
        // or sound, and every further gesture shows it again until refresh.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val nextQuestion = shuffledQuestions[currentIndex]
        // Skip questions already shown in an earlier session
        if (shownQuestions.contains(nextQuestion)) {
            currentIndex++
            showNextQuestion()
        } else {
            // Feedback, the text swap, recording and saving happen together for each prompt
            // actually displayed. Skipped ones get none of them.
            vibrateFeedback()
            animateQuestionChange(nextQuestion)
            shownQuestions.add(nextQuestion)
            // The whole set is saved after every new prompt, so the history survives the process
            // being killed mid-pass.
            saveShownQuestions()
            // The increment comes after recording, so the cursor ends one past the prompt now on
            // screen.
            currentIndex++
        }
    }

    /**
     * Swaps the text in two phases of 200 ms each. First the old text fades to transparent while
     * rising 30 px. Then the new text fades in while dropping from 30 px below back to 0, ending
     * at its normal position.
     */
    private fun animateQuestionChange(newText: String) {
        val fadeOut = ObjectAnimator.ofFloat(questionText, "alpha", 1f, 0f).apply { duration = 200 }
        val slideUp = ObjectAnimator.ofFloat(questionText, "translationY", 0f, -30f).apply { duration = 200 }
        val fadeIn = ObjectAnimator.ofFloat(questionText, "alpha", 0f, 1f).apply { duration = 200 }
        val slideDown = ObjectAnimator.ofFloat(questionText, "translationY", 30f, 0f).apply { duration = 200 }

        // Only the exit set is started here. The enter animators are started from its end
        // listener, so the text changes only while it is invisible.
        val exit = AnimatorSet().apply {
            playTogether(fadeOut, slideUp)
        }

        exit.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The new text is assigned at the midpoint, when alpha is 0 after the exit phase.
                questionText.text = newText

                AnimatorSet().apply {
                    playTogether(fadeIn, slideDown)
                    start()
                }

                // The sound starts with the entry phase, so it is delayed 200 ms after the
                // vibration fired in showNextQuestion.
                playFlipSound()
            }
        })

        exit.start()
    }


    /**
     * A single 60 ms pulse at the device's default strength for each prompt displayed.
     */
    private fun vibrateFeedback() {
        vibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /**
     * androidx edit with its default arguments applies the change asynchronously rather than
     * committing it synchronously.
     */
    private fun saveShownQuestions() {
        sharedPrefs.edit {
            putStringSet(SHOWN_KEY, shownQuestions)
        }
    }

    /**
     * A new player is created for every flip. The null check covers MediaPlayer.create returning
     * null when the sound cannot be prepared.
     */
    private fun playFlipSound() {
        val mediaPlayer = MediaPlayer.create(this, R.raw.flip_sound)
        mediaPlayer?.apply {
            // Releases the player once playback finishes, since nothing else keeps a reference to
            // it.
            setOnCompletionListener {
                release()
            }
            start()
        }
    }

    /**
     * Both gestures do the same thing: advance one prompt. The fling direction and speed are
     * ignored.
     */
    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true marks the fling as handled. Any fling, in any direction, counts.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                showNextQuestion()
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts and advances one question, the same as a
            // fling.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                showNextQuestion()
                return true
            }
        })
    }

    /**
     * Each event goes to the scale detector first, then the gesture detector, so pinch and fling
     * tracking both see the full stream.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Always reports the event as consumed, so the activity keeps receiving the rest of each
        // gesture.
        return true
    }
}
