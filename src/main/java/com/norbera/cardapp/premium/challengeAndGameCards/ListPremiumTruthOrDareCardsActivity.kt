/*
 * Shows one truth-or-dare prompt at a time from a shuffled deck, picked by the launching intent's
 * question_type extra, and lets the user step through it. onCreate picks one of the lists, copies
 * it into shuffledQuestions and calls refreshQuestions. refreshQuestions shuffles the deck, drops
 * repeated prompts and resets currentIndex to the first card. Flings, pinches and the refresh
 * button all lead into nextQuestion, previousQuestion or refreshQuestions, which move currentIndex
 * and then call showQuestion to draw the card with a fade and a short vibration. currentIndex runs
 * from 0 up to the deck size, and the size itself stands for the end message.
 */
package com.norbera.cardapp.premium.challengeAndGameCards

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
 * Field initializers, including the question lists declared after onCreate, run when the activity
 * is constructed, so the lists are filled before onCreate reads them.
 */
class ListPremiumTruthOrDareCardsActivity : AppCompatActivity() {
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * The deck being shown, reassigned as a whole by onCreate and refreshQuestions rather than
     * edited in place.
     */
    private var shuffledQuestions: MutableList<String> = mutableListOf()
    /**
     * Position in shuffledQuestions: 0 to size - 1 shows a card, and size shows the end message.
     * It is not written to savedInstanceState, so every onCreate starts again at 0 with a fresh
     * shuffle.
     */
    private var currentIndex = 0
    private var questions: List<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_list_premium_truth_or_dare_cards)

        // The views must be found before refreshQuestions runs below, because showQuestion writes
        // to questionText.
        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)


        // Determine which list to use based on the question type
        val questionType = intent.getStringExtra("question_type") ?: "default"
        val sourceQuestions = when (questionType) {
            "1" -> firstQuestions
            "2" -> secondQuestions
            "3" -> thirdQuestions
            else -> allQuestions
        }
        // Copied into a mutable list whose order is first set by the shuffle in refreshQuestions
        // just below.
        shuffledQuestions = sourceQuestions.toMutableList()

        setupGestureDetectors()
        // Shuffles the deck and shows its first card, or the end message if the deck is empty.
        refreshQuestions()

        // Refresh reshuffles the current deck and returns to its first card, including from the
        // end message.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    /**
     * Shuffles first and then drops repeats, so a prompt listed twice keeps only its first
     * position in the new order, and the deck shrinks by one. Because the result is already
     * distinct, later refreshes only reorder it. Setting currentIndex to 0 before showQuestion
     * makes the first card of the new order the one shown.
     */
    private fun refreshQuestions() {
        shuffledQuestions = shuffledQuestions.shuffled().distinct().toMutableList()
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // Covers both the end position (index equal to size) and an empty deck (size 0, index 0).
        // The fade and vibration below are skipped in this case.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // The fade restarts on every call, so quick swipes restart it from fully transparent each
        // time.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    /**
     * Moves forward one card. From the last card this moves the index to size, which makes
     * showQuestion show the end message; further calls leave it at size.
     */
    private fun nextQuestion() {
        // For an empty deck, size - 1 is -1, so the else branch runs. Index 0 is not below size 0,
        // so nothing moves, and showQuestion shows the end message.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else {
            if (currentIndex < shuffledQuestions.size) currentIndex++
            showQuestion()
        }
    }

    private fun previousQuestion() {
        // At the first card nothing happens, not even a vibration. From the end message, for
        // example index 42 in a 42-card deck, one step back shows index 41, the last card.
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // Fades questionText from fully transparent to opaque over 300 ms.
        val fadeAnim = AlphaAnimation(0f, 1f)
        fadeAnim.duration = 300
        questionText.startAnimation(fadeAnim)
    }

    private fun triggerHapticFeedback() {
        // Vibrates for 40 ms through the Vibrator system service each time a card is shown.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        // The fling direction picks the step: the axis with the larger movement wins, and that
        // movement must exceed 100 pixels.
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent,
                velocityX: Float, velocityY: Float
            ): Boolean {
                // e1 can be null when the down event wasn't seen. The start is then e2's own point,
                // so the fling moves no card.
                val diffX = e2.x - (e1?.x ?: e2.x)
                val diffY = e2.y - (e1?.y ?: e2.y)

                // Worked example: a start at (500, 400) and an end at (300, 430) give diffX -200
                // and diffY 30. The horizontal branch wins, and -200 is below -100, so
                // nextQuestion runs. Equal sizes go to the vertical branch.
                if (abs(diffX) > abs(diffY)) {
                    // A swipe right or down moves back, and a swipe left or up moves forward.
                    if (diffX > 100) {
                        previousQuestion()
                    } else if (diffX < -100) {
                        nextQuestion()
                    }
                } else {
                    if (diffY > 100) {
                        previousQuestion()
                    } else if (diffY < -100) {
                        nextQuestion()
                    }
                }
                // Returns true even when the movement stayed under the threshold and no card
                // changed.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                // Returning true lets the detector keep tracking this pinch. No later scale
                // callback is overridden, so the rest of the pinch changes nothing.
                return true
            }
        })
    }

    /**
     * Activity.onTouchEvent gets only touches that no view consumed, so gestures that start on a
     * view handling touches, such as the clickable refresh button, never reach the detectors.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to both detectors, pinch detection first. Their return values are
        // ignored, and the result comes from the default handling.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * Deck used when question_type is "1".
     */
    private val firstQuestions = listOf(
        "Exchange an item of clothing with the player on your right.",
        "Attempt the first TikTok dance that appears on your for you page.",
        "Eat one teaspoon of the spiciest thing you can find.",
        "Drink a shot of vinegar.",
        "Send a weird GIF to the 10th person on your contacts list.",
        "Use a voice changing filter and send a funny voice message to your ex.",
        "Start a funny conversation with your parents and hang up abruptly.",
        "Freestyle rap about our relationship.",
        "Go live on any social media account and declare your love for me.",
        "Twerk along to a boring song until the music stops.",
        "Let your partner give you a makeover.",
        "Post a 1,000 word Facebook status of gibberish.",
        "Put on a blindfold and eat whatever your partner gives you.",
        "Put two drops of the spiciest sauce on your tongue.",
        "What's the scariest thing you've ever done?",
        "What's your biggest regret?",
        "What's a bad habit you have?",
        "What's one thing on your bucket list?",
        "When was the last time you cried?",
        "What is your guilty pleasure?",
        "Have you ever cheated on someone?",
        "What would your three wishes be if you met a genie?",
        "What is your biggest fear?",
        "What’s your biggest insecurity?",
        "What is something that no one else knows about you?",
        "What’s the one thing you’d do if you knew there were no consequences?",
        "What’s one useless skill you’d love to learn anyway?",
        "What is the most annoying thing about me?",
        "What is the last lie you told?",
        "Attempt to break dance for 30 seconds.",
        "Serenade the person to your right.",
        "Dance like your life depends on it with no music for 2 minutes.",
        "Give a personalised insult to everyone in the room.",
        "Tell everyone your most embarrassing story about yourself.",
        "Show the most embarrassing photo on your phone.",
        "Attempt to impersonate everyone in the room.",
        "Let the group text your mum on your phone something embarrassing.",
        "Quack like a duck until your next turn.",
        "Call a random phone number and talk to them for as long as possible.",
        "Using only your elbows, upload a Facebook status.",
        "Close your eyes, sit on someone’s lap and guess who it is.",
        "Argue with a wall and pretend it talks back for one minute."
    )

    /**
     * Deck used when question_type is "2".
     */
    private val secondQuestions = listOf(
        "Who do you think is the worst dressed person in this room?",
        "What’s the strangest thing someone would find in your web search history?",
        "Where’s your favourite place to fart in public?",
        "If someone offered you $1 million to break up with your current partner and never get back together, would you?",
        "Have you ever told someone you wouldn’t be home so that they wouldn’t come over to yours?",
        "What’s the weirdest role play you’ve ever done?",
        "Who is your favourite family member?",
        "Where is the grossest place you’ve ever hooked up?",
        "What was the most embarrassing thing you ever did on a date?",
        "Which sexual act are you best at?",
        "When was the last time you peed in bed?",
        "Tell us your most embarrassing vomit story.",
        "Tell us your cheesiest pick-up line.",
        "If you could get away with crime for a day, what crime would you commit and why?",
        "Has anyone ever accidentally seen you naked?",
        "Have you ever slept with someone then immediately regretted it?",
        "Are you a part of the “mile-high” club?",
        "Who would it be if you could kiss someone right now?",
        "How many exes numbers are currently in your phone?",
        "What is the most embarrassing thing you have ever done?",
        "Have you ever peed yourself?",
        "What’s the weirdest thing you’ve ever eaten?",
        "What is the weirdest dream you have ever had?",
        "What is the weirdest thing you have ever done in front of the mirror?",
        "What is the strangest rumour you’ve heard about yourself?",
        "Have you ever lied to get out of a bad date? If so, what was the lie?",
        "If you farted in the elevator, would you blame someone else or say excuse me?",
        "What’s the craziest thing you’ve done on public transportation?",
        "Who was your worst kiss ever?",
        "What was the last thing you searched for on your phone?",
        "Have you ever walked in on your parents doing it?",
        "What would you do if you got locked in a supermarket overnight?",
        "If you were the opposite sex for one day, what would you do?",
        "What is the most drunk you have ever been?",
        "Send your ex a message saying you miss them.",
        "Make eye contact with the person to your right and moan for 10 seconds.",
        "Ask a stranger for advice on a strange rash you’ve recently developed.",
        "Make your orgasm face the next stranger you see until they make eye contact with you.",
        "Seductively eat a banana whilst locking eyes with the person to your left.",
        "Send one of your parents a sext and don’t reply for one hour.",
        "Pass your phone to the person on your left and let them post a sexual status to your Facebook.",
        "Perform a seductive dance in front of the group.",
        "Pick up the nearest object to you and demonstrate how to put on protection.",
        "Close your eyes, pick a random phone contact and leave them a dirty voicemail.",
        "Drop an ice cube in your pants.",
        "Google the dirtiest thing you can think of and show it to the person next to you.",
        "FaceTime your most recent contact, burp, then hang up.",
        "Smell everyone’s armpits and rank them from best to worst.",
        "Tell us the one bedtime secret no one knows about you.",
        "What’s your biggest turn-off?",
        "What’s the largest age gap between you and your sexual partners?",
        "Does size really matter?",
        "Who was your worst sexual partner, and why?",
        "Have you ever faked an orgasm?",
        "Have you ever been caught in action? If so, by whom?",
        "If you could only ever do one position for the rest of your life, which would it be and why?",
        "What’s the most embarrassing thing that’s happened to you during sex?",
        "Where’s the riskiest place you’ve done it?",
        "Have you ever filmed a sex tape?",
        "What’s your biggest turn-on?",
        "Do you have any fetishes?",
        "Do you like loud or silent people in bed?",
        "What is your favourite song about action in the bedroom?",
        "What is your maddest one-night stand story?",
        "Let another person post a status on your behalf.",
        "Take a selfie with 5 different bouncers.",
        "Let the other players go through your phone for one minute.",
        "Photobomb a picture.",
        "Get an item from the bathroom and sell it to the group for 3 minutes.",
        "Let another person draw a tattoo with a permanent marker on your back.",
        "Drink a mystery drink created by the rest of the group.",
        "Show your search history on your phone.",
        "Let the rest of the group DM someone from your Instagram.",
        "Keep 3 ice cubes in your mouth until they melt.",
        "Yell out the first word that comes to your mind.",
        "Pretend to be the person on your left for 10 minutes.",
        "Whisper a secret to the person on your left.",
        "Eat something of the group's choice without using your hands.",
        "Let another person in the group touch up your makeup.",
        "Say two honest things about everyone in the group.",
        "Talk in an American or Australian accent for 10 minutes.",
        "Scroll through your Instagram followers until someone says stop, and you have to like all their pics.",
        "Let someone shave a part of your body.",
        "Reply to the first five Instagram stories on your timeline."
    )

    /**
     * Deck used when question_type is "3".
     */
    private val thirdQuestions = listOf(
        "Do you have a favourite sibling?",
        "What have you bought that’s been the biggest waste of money?",
        "What is a secret you have never told anyone?",
        "Do you have a hidden talent?",
        "If you could swap lives with someone in the room, who would it be?",
        "Do you have a favourite friend?",
        "Name someone you’ve pretended to like but couldn’t stand.",
        "What’s the worst thing you’d do if you could become invisible?",
        "What’s the worst thing you’ve ever done at work?",
        "Rate everyone playing from your most to least favourite.",
        "What is your most absurd dealbreaker?",
        "Have you ever broken the law?",
        "Who would you choose if you had to get back with an ex?",
        "Who would you call in the room to help bury a body?",
        "Who is the most surprising person to ever slide into your DMs?",
        "What is something you’re glad your mum doesn’t know about you?",
        "Have you ever gone skinny dipping?",
        "What’s the one thing you’d never do for all the money in the world?",
        "Who do you think is the worst dressed person in the room?",
        "Who in the room would be the worst person to date and why?",
        "Ask for some water to be poured on your head",
        "Show the face that you have when you have an orgasm",
        "Do a rap about one contestants",
        "Sing a song with someone",
        "Swap a piece of clothing with the other person",
        "Get on your knees and repent for any sin",
        "Catwalk around the room",
        "Say the alphabet in reverse",
        "Slap yourself on the butt",
        "Bite another player neck",
        "Show everyone what's in your bag",
        "Unzip or unbotton your opponent flirtatious",
        "Nibbles on my ear",
        "Give me a foot massage",
        "Kiss passionately but no hands involved",
        "Kiss anywhere between the earlobes and neck",
        "Give them a love bite somewhere obvious",
        "Moan your partner name",
        "Pin them to the wall and kiss down the body",
        "Blindfold your partner and kiss them somewhere unexpected",
        "Try a pickup line",
        "Send me a sex video of yourself",
        "kiss each other for a whole minute",
        "Give me a lap dance",
        "Send a twerking video",
        "What one of your secret sexual fantasies",
        "What the freakiest things you have ever done",
        "When was your first kiss?",
        "What’s the craziest thing you’ve ever done for love?",
        "Last kiss and with who",
        "Do you watch porn?",
        "Have you or do you masturbate?",
        "Your best body part",
        "Ever been fucked hard and you cried?",
        "Your most enjoyable sex,tell me abt it in details",
        "If you have the chance will you date me?",
        "Will you kiss me?",
        "Do you love BlowJob or whats your thoughts on it?",
        "Ever been abused?",
        "Do you always wear pant?",
        "Do you always wear bra?",
        "Tell me an erotic story",
        "Last sex",
        "Ever had sex with a same gender person?",
        "Do you sex chat or ever sex chat?",
        "Ever slept naked? or do sleep naked",
        "What turns you on",
        "Are you naughty?",
        "Naughtiest thing u have ever done",
        "Ever exchanged nude?",
        "Favorite sex position",
        "How long do you want sex to be.",
        "Do you love sex?",
        "Hard fuck or gentle sex",
        "Are you horny right now",
        "Do you prefer being sucked on your pussy or rather have sex",
        "will you give me a lap dance",
        "have you ever had a wet dream",
        "what on your mind right now",
        "will you come over my place",
        "Which do you like the most, your boobs or your bum?",
        "What are you wearing right now?",
        "Missionary or doggy-style?",
        "What is the color of the underpants you are wearing right now?",
        "Are you a boobs or ass man?",
        "What you gonna do : if I was naked and laying in your bed?",
        "Can you twerk?"
    )

    /**
     * Fallback deck for a missing or unrecognized question_type.
     */
    private val allQuestions = listOf(
        "",
        ""
    )

}
