/*
 * Shows a deck of conversation questions one card at a time, and the user moves through it by
 * flinging or pinching. onCreate picks one of three fixed question lists from the "question_type"
 * intent extra and copies it into shuffledQuestions. refreshQuestions then shuffles that copy,
 * drops repeated entries and shows the first card. The gesture listeners and the refresh button
 * only call nextQuestion, previousQuestion or refreshQuestions, which change currentIndex and then
 * leave the redraw to showQuestion. shuffledQuestions and currentIndex are the shared state, and
 * an index equal to the list size means the end message is showing.
 */
package com.norbera.cardapp.premium.conversationBuilders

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
 * Gestures are read in the activity's onTouchEvent, which Android calls for touch events that no
 * view in the layout consumed.
 */
class ListPremiumDeepTalkCardsActivity : AppCompatActivity() {

    /**
     * showQuestion writes both question cards and the end message here, so it must be bound in
     * onCreate before the first refreshQuestions call.
     */
    private lateinit var questionText: TextView
    /**
     * Restarts the deck through refreshQuestions, which is the only way out of the end state other
     * than stepping back one card.
     */
    private lateinit var refreshButton: ImageView
    /**
     * Detects flings. It is built in setupGestureDetectors and fed from onTouchEvent, and being
     * lateinit, any use before it is built would throw.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    /**
     * Detects pinches. Like gestureDetector it is lateinit and first used in onTouchEvent.
     */
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Deck order for the current session. After the first refresh it holds each question text
     * once, because refreshQuestions removes repeats.
     */
    private var shuffledQuestions: MutableList<String> = mutableListOf()
    /**
     * Position in shuffledQuestions, kept between 0 and the list size. The value equal to size
     * stands for the end message rather than a card.
     */
    private var currentIndex = 0

    /**
     * Used when the extra is "1". The source lists are never changed, and only a copy becomes the
     * deck.
     */
    private val firstQuestions = listOf(
        "What’s one thing you’ve always wanted to try but never have?",
        "If you could instantly master one skill, what would it be?",
        "What’s your go-to karaoke song?",
        "What’s the best compliment you’ve ever received?",
        "If you could time travel to any era, where would you go?",
        "What’s a simple thing that makes your whole day better?",
        "If you could switch lives with any fictional character, who would it be?",
        "What’s the last thing that made you laugh really hard?",
        "If you had a personal theme song, what would it be?",
        "What’s a hobby you picked up but didn’t stick with?",
        "If you could relive one day of your life, which one would it be?",
        "What’s the best meal you’ve ever had?",
        "Who would play you in a movie about your life?",
        "What’s a trend you wish would come back?",
        "If you had to describe yourself in three words, what would they be?",
        "What’s the weirdest fun fact you know?",
        "If you could only eat one type of food for the rest of your life, what would it be?",
        "What’s a small thing that instantly annoys you?",
        "What’s a childhood memory you’ll never forget?",
        "If you could swap jobs with someone for a day, who would it be?",
        "What’s the funniest nickname you’ve ever had?",
        "If you could bring back one inside joke, what would it be?",
        "Who in this group is most likely to get famous? For what?",
        "What’s the best prank you’ve ever pulled (or had pulled on you)?",
        "If we could take a group vacation anywhere, where should we go?",
        "What’s one secret talent you have that we don’t know about?",
        "What’s your worst habit that you secretly love?",
        "What’s something you’ve always wanted to ask me but never have?",
        "What’s the weirdest thing we’ve ever done together?",
        "If we had a reality TV show, what would it be called?",
        "What’s one thing you do that annoys your friends (but you won’t stop doing)?",
        "Have you ever borrowed something from a friend and never returned it?",
        "If we had to survive on a deserted island together, who would be in charge of what?",
        "What’s your signature dance move at parties?",
        "If we had to describe each other in one emoji, what would we choose?",
        "What’s the dumbest argument we’ve ever had?",
        "If our group had a mascot, what would it be?",
        "What’s something you do that always makes us laugh?",
        "Who in the group is most likely to cry during a movie?",
        "What’s one thing you appreciate about each person here?",
        "What’s one moment that changed your life forever?",
        "If you could tell your younger self one thing, what would it be?",
        "What’s the biggest lesson you learned in the last year?",
        "Do you believe everything happens for a reason? Why or why not?",
        "How do you define success?",
        "If you could relive one memory, which one would it be?",
        "What’s one thing you hope to be remembered for?",
        "If you could know the answer to any mystery in the world, what would it be?",
        "What’s a personal challenge you’ve overcome?",
        "How do you think your closest friends would describe you?",
        "What’s a belief you once held but changed your mind about?",
        "If today was your last day, what would you do?",
        "What’s something you’re still trying to figure out about life?",
        "What’s the best advice you’ve ever received?",
        "What motivates you to keep going when things get tough?",
        "If you could relive one year of your life, which one would it be and why?",
        "What is your favorite childhood memory?",
        "Who was your role model growing up?",
        "What was your favorite family tradition?",
        "Did you have a favorite toy or game as a child?",
        "What is the most trouble you got into as a kid?",
        "How would you describe your relationship with your siblings?",
        "What was your favorite family vacation?",
        "What was your childhood dream job?",
        "What is the best lesson your parents taught you?",
        "How did your family celebrate holidays?",
        "What was your favorite subject in school?",
        "How did your family handle conflicts?",
        "What was your favorite meal as a child?",
        "What is a unique family story you cherish?",
        "What values did your parents emphasize the most?",
        "What is your favorite book and why?",
        "If you could have dinner with any historical figure, who would it be?",
        "What is your favorite way to spend a Saturday?",
        "Do you believe in love at first sight?",
        "What is your favorite type of music?"
    )

    /**
     * Used when the extra is "2". It has repeated entries: the question about switching lives with
     * anyone for a day appears twice. distinct in refreshQuestions keeps one, so this deck shows
     * fewer cards than the list has entries.
     */
    private val secondQuestions = listOf(
        "What is the best concert you've ever been to?",
        "How do you feel about social media?",
        "What is your favorite movie of all time?",
        "What is one thing you can't live without?",
        "Do you prefer the beach or the mountains?",
        "What is your favorite holiday and why?",
        "If you could switch lives with anyone for a day, who would it be?",
        "What is your favorite season and why?",
        "If you could have any superpower, what would it be?",
        "What is your favorite ice cream flavor?",
        "What was your first impression of me?",
        "What do you remember about our first date?",
        "What is your favorite thing about our relationship?",
        "How do you like to be shown love?",
        "What is the most romantic thing you’ve ever done?",
        "What does a perfect date night look like to you?",
        "How do you handle disagreements in a relationship?",
        "What is the best advice you've ever received about love?",
        "What are your thoughts on marriage?",
        "How do you see our future together?",
        "How do you express gratitude in a relationship?",
        "What is one thing you admire about me?",
        "How do you keep the romance alive?",
        "What is one thing you’ve learned from our relationship?",
        "How do you handle stress in a relationship?",
        "What do you think makes us a great couple?",
        "What is your favorite memory of us together?",
        "How do you feel about surprises?",
        "What is your favorite thing to do together?",
        "What is your philosophy on love?",
        "What are your top three personal goals?",
        "Where do you see yourself in five years?",
        "What is one skill you would like to learn?",
        "What career achievement are you most proud of?",
        "If money were no object, what would you do for a living?",
        "What is your biggest fear about the future?",
        "How do you define success?",
        "What motivates you to achieve your goals?",
        "What is one dream you still want to achieve?",
        "What does a fulfilling life look like to you?",
        "What are your thoughts on starting a family?",
        "Where would you like to retire?",
        "What is one thing you want to accomplish before you die?",
        "How do you envision our life together in 10 years?",
        "What are your financial goals?",
        "How important is work-life balance to you?",
        "What are your thoughts on travel and adventure in the future?",
        "How do you plan to give back to the community?",
        "What are your health and fitness goals?",
        "What do you want our legacy to be?",
        "What is your guilty pleasure?",
        "If you could travel anywhere in the world, where would you go?",
        "What is your favorite way to relax?",
        "If you could switch lives with anyone for a day, who would it be?",
        "What is your hidden talent?",
        "What would you do if you won the lottery?",
        "What is your favorite way to exercise?",
        "If you could live in any time period, when would it be?",
        "If you could meet any celebrity, who would it be?",
        "What is your dream car?",
        "What is your favorite board game?",
        "If you could master any instrument, what would it be?",
        "What is the weirdest food you've ever tried?",
        "What is your favorite sport to watch?",
        "What is the most embarrassing thing that has ever happened to you?",
        "What is your favorite quote?",
        "What is the best gift you've ever received?",
        "What is your favorite type of cuisine?",
        "What is one hobby you’ve always wanted to try?",
        "What is your favorite memory from last year?",
        "What is your favorite app on your phone?",
        "What is the most spontaneous thing you’ve ever done?",
        "What is your favorite restaurant?",
        "What would you do if you found a suitcase full of money?",
        "If you could relive one day of your life, which would it be?",
        "What would you do if you knew you couldn’t fail?",
        "If you could change one thing about the world, what would it be?",
        "What would you do if you were invisible for a day?",
        "If you could be any animal, what would you be?",
        "What would you do if you had one day left to live?",
        "What is the meaning of life, in your opinion?",
        "What is your biggest regret?",
        "How do you want to be remembered?",
        "What is the most important value you hold?",
        "What is the biggest challenge you’ve overcome?",
        "How do you define true happiness?",
        "What do you think happens after we die?",
        "How do you handle failure?",
        "What is the most important thing in your life right now?",
        "What is your biggest fear?",
        "What do you think is the most important factor in maintaining a strong connection?",
        "How do you handle conflict in a relationship?",
        "What is one thing you think we can improve on as a couple?",
        "What does commitment mean to you?",
        "How do you show your love and appreciation for me?",
        "What is the most adventurous thing you’ve ever done?",
        "Have you ever had a near-death experience?",
        "What is the funniest thing that has ever happened to you?",
        "What is the best compliment you have ever received?",
        "What was the craziest thing you’ve ever done on a dare?",
        "Have you ever had a paranormal experience?",
        "What is the most important lesson you've learned in life?",
        "What is your proudest moment?",
        "What is the biggest risk you've ever taken?",
        "What is your philosophy on life?"
    )

    /**
     * Used when the extra is "3".
     */
    private val thirdQuestions = listOf(
        "What is love?",
        "How do you know you are loved?",
        "How do you know that you love someone?",
        "Is the desire to be loved an innate human desire?",
        "Why do people desire love?",
        "Does love necessitate action, or can it exist simply as a feeling?",
        "In what ways are love, lust, and sexual desire different from one another?",
        "Is an understanding of pain necessary to appreciate love?",
        "Does the loss of love change one’s outlook on life?",
        "Can one show love without first being loved? Is love an intrinsic aspect of human nature or a reciprocated act?",
        "Are there different forms of love such as parental, friendship, or romantic? Or are they all diverse expressions of the same substance?",
        "Can romantic love for one person last forever?",
        "Can love ever be a bad thing?",
        "How does unreciprocated love affect people?",
        "What does falling in love mean?",
        "What causes someone to fall in love?",
        "Does love feel different to different people?",
        "Is love, health, or money more important?",
        "Can you choose to feel love for someone?",
        "Does being loved by more people correlate to a person’s value?",
        "Is there a difference in depth of love versus quantity of love?",
        "To love someone well, do you need to show their love how they want to be loved, or can you love them the way you naturally show love?",
        "Is there 'The one?'",
        "What does it mean to love yourself?",
        "Do you need to love yourself before you can love others?",
        "Is loving yourself selfish?",
        "Is it essential to have a friendship with your partner?",
        "If your partner grew up in an abusive household, are you more understanding of unhealthy behavior?",
        "Would you rather be respected or loved?",
        "What is your biggest goal?",
        "Where do you see us in the future?",
        "What kind of relationship did your parents have?",
        "What is your biggest concern about our relationship?",
        "How do you define a successful relationship?",
        "What are your thoughts on life after death?",
        "How do you think your parents have influenced your view of romantic relationships?",
        "What does success look like to you?",
        "How do you cope with stress or sadness?",
        "What's the greatest obstacle you've had to overcome?",
        "When is it ever okay to lie, if it ever is?",
        "What's the best advice anyone ever gave you?",
        "What was the worst decision you ever made?",
        "When were you happiest?",
        "What scares you more than anything else?",
        "Who or what inspires you?",
        "Do you believe in free will or fate?",
        "If you had one thing to do over, what would it be?",
        "What’s the most important lesson you’ve learned about yourself?",
        "Would you sacrifice your life for someone else's?",
        "What character quality have you lost along the way that you wish you still had?",
        "What gives your life meaning?",
        "How do you experience spirituality, if you do?",
        "How would you describe your philosophy on life?",
        "What do you think is the greatest challenge facing humankind?",
        "What would you give up to pursue your dreams?",
        "What makes you really angry?",
        "What life experience changed you the most?",
        "Would you rather people think of you as kind, smart or attractive?",
        "Do you think people can change?",
        "What is something that makes you feel awe?",
        "How would you like to be remembered?",
        "Do you believe in giving people second chances?",
        "What are your core values?",
        "What makes you jealous?"
    )

    /**
     * Used for any other value of the extra, including a missing one.
     */
    private val allQuestions = listOf("","")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout set here supplies the questionText and refreshButton views looked up by id
        // just below.
        setContentView(R.layout.activity_list_premium_deep_talk_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // A missing extra becomes "default", which matches none of the cases in the when below and
        // so selects allQuestions.
        val questionType = intent.getStringExtra("question_type") ?: "default"

        // The when only chooses which source list becomes the deck. Matching is on exact strings,
        // so "1" works but a value like " 1" falls through to the else branch.
        val questionList = when (questionType) {
            "1" -> firstQuestions
            "2" -> secondQuestions
            "3" -> thirdQuestions
            else -> allQuestions
        }

        // Takes a mutable copy of the chosen list. It is still in source order here, and
        // refreshQuestions shuffles it before any card appears.
        shuffledQuestions = questionList.toMutableList()

        // The detectors are built before the first card is shown, so they exist by the time
        // touches reach onTouchEvent.
        setupGestureDetectors()
        // Runs before the click listener exists, so a shuffled first card is already on screen
        // when the activity appears.
        refreshQuestions()

        // Each tap reshuffles the current deck rather than reloading the source list, so the order
        // changes but the set of questions stays the same.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    /**
     * Called once from onCreate and again on every refresh button tap.
     */
    private fun refreshQuestions() {
        // shuffled returns a new random order, and distinct then keeps the first occurrence of
        // each repeated text. Repeats only exist on the first call, so later calls just reorder.
        // An empty list stays empty.
        shuffledQuestions = shuffledQuestions.shuffled().distinct().toMutableList()
        // Resetting to 0 also leaves the end state, where the index had equalled the size.
        currentIndex = 0
        showQuestion()
    }

    /**
     * Draws whatever currentIndex points to. Every navigation path ends here after changing the
     * index.
     */
    private fun showQuestion() {
        // Covers both the end state after the last card and an empty deck. With size 0, index 0
        // already passes this test, so only the end message is ever shown.
        if (currentIndex >= shuffledQuestions.size) {
            // The end message gets no fade and no vibration, so reaching the end feels different
            // from turning a card.
            questionText.text = "You've reached the end!\nTap Refresh to restart."
        } else {
            val question = shuffledQuestions[currentIndex]
            // The fade starts before the new text is set, but both happen in this same call, so
            // the new question is what fades in.
            applyFadeAnimation()
            triggerHapticFeedback()
            questionText.text = question
        }
    }

    /**
     * Called by leftward and upward flings and by the start of each pinch. With an empty deck,
     * size - 1 is -1, so the else branch runs, its guard keeps the index at 0, and the end message
     * shows.
     */
    private fun nextQuestion() {
        // On the last card, the index still moves to size, so the end message replaces the card.
        // Once in the end state, further calls leave it at size, so one step back reaches the
        // last card.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else {
            if (currentIndex < shuffledQuestions.size) currentIndex++
            showQuestion()
        }
    }

    /**
     * At index 0 nothing happens and nothing is redrawn, so there is no fade or vibration. From
     * the end state, where the index equals the size, one call shows the last card again.
     */
    private fun previousQuestion() {
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // Alpha goes from fully transparent to fully opaque over 300 milliseconds. A new animation
        // is made on each call, so a quick second card restarts the fade.
        val fadeIn = AlphaAnimation(0f, 1f).apply { duration = 300 }
        questionText.startAnimation(fadeIn)
    }

    private fun triggerHapticFeedback() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // A 40 millisecond pulse comes with every card shown, including the first card after each
        // refresh.
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        // Only onFling is overridden, so taps, scrolls and long presses change nothing.
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // e1 can be null when the down event wasn't seen. The start is then e2's own point,
                // so the fling moves no card.
                val deltaX = e2.x - (e1?.x ?: e2.x)
                val deltaY = e2.y - (e1?.y ?: e2.y)

                // The larger of the two movements decides the axis. When they are equal, the
                // vertical branch runs.
                if (abs(deltaX) > abs(deltaY)) {
                    // A rightward movement of more than 100 pixels goes back. For example, deltaX
                    // 150 with deltaY 40 picks this branch and calls previousQuestion. Movements
                    // of 100 or less on the chosen axis do nothing.
                    if (deltaX > 100) {
                        previousQuestion()
                    } else if (deltaX < -100) {
                        nextQuestion()
                    }
                } else {
                    // The vertical rules mirror the horizontal ones: moving down more than 100
                    // pixels goes back, and moving up more than 100 goes forward.
                    if (deltaY > 100) {
                        previousQuestion()
                    } else if (deltaY < -100) {
                        nextQuestion()
                    }
                }
                // The fling is reported as handled whether or not it moved a card.
                return true
            }
        })

        // The listener never reads the detector's scale factor, so how far the fingers spread or
        // close has no effect.
        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            // Pinching in and pinching out both move forward.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                // Returning true lets the detector go on tracking this pinch. A false here would
                // make it drop the rest of the gesture.
                return true
            }
        })
    }

    /**
     * Every event goes to both detectors, the scale detector first. The return value comes from
     * the superclass, so neither detector's result decides whether the event counts as handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
