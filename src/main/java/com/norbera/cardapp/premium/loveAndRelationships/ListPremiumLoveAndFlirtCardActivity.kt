/*
 * Shows one question card at a time from one of three fixed question lists, picked in onCreate by
 * the "question_type" extra of the launching intent. The picked list is copied into
 * shuffledQuestions and shuffled with duplicates removed by refreshQuestions. currentIndex then
 * walks through it, and showQuestion draws the card at that index, or an end message once the
 * index passes the last card. Touches reach onTouchEvent, which feeds a fling detector and a pinch
 * detector whose callbacks call nextQuestion or previousQuestion. The refresh button reshuffles
 * the deck and goes back to the first card.
 */
package com.norbera.cardapp.premium.loveAndRelationships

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

class ListPremiumLoveAndFlirtCardActivity : AppCompatActivity() {
    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var questions: List<String>
    /**
     * Working deck: it starts empty, receives a copy of the picked list in onCreate, and is
     * replaced on every refresh by a new shuffled list with no duplicate strings; currentIndex
     * points into it.
     */
    private var shuffledQuestions: List<String> = mutableListOf()
    /**
     * Runs from 0 up to shuffledQuestions.size; the value size means the end message is on screen
     * rather than a card.
     */
    private var currentIndex = 0

    /**
     * Deck for type "1"; the written order does not matter, because the deck is shuffled before
     * its first card shows.
     */
    private val firstQuestions = listOf(
        "What did you think of me the first time you met me?",
        "When did you know that you loved me?",
        "What’s something you’ve always wanted to know about me but were too nervous to ask?",
        "What’s your favorite body part of mine?",
        "What do you remember from our first date?",
        "How do you feel about kissing in public?",
        "What song reminds you of me?",
        "Do you think we should sit on the same side of the table on a date at a restaurant?",
        "What makes you jealous?",
        "Do you like a more planned-out date or something impromptu?",
        "How do you feel when you see that you’ve missed one of my texts or calls?",
        "What have you told your friends about me?",
        "What’s the most romantic thing I have ever done for you?",
        "What's your favorite thing about me?",
        "What are five words you would use to describe me?",
        "If we were to rewatch one of your favorite shows together, what would it be?",
        "What’s your love language?",
        "What’s something that I do that makes you feel a little happier when you’re having a crummy day?",
        "Who is your celebrity crush?",
        "How many people have you told 'I love you'?",
        "What are your thoughts on open relationships?",
        "What’s something I could do more of?",
        "How do you feel about going Dutch?",
        "What do you think about my friends and family?",
        "Who was the first person you told about me?",
        "What does your mom think about me?",
        "If you could live anywhere, where would it be?",
        "Where is the most romantic place you can think of?",
        "Have you ever led a cult?",
        "When was your first kiss?",
        "Who is the best kisser you’ve ever kissed?",
        "What’s the worst date you’ve ever been on?",
        "What’s the biggest lie you’ve ever told?",
        "What is your biggest pet peeve?",
        "Do you wear underwear?",
        "What famous person are you most attracted to?",
        "What’s the worst drunk text that you’ve sent?",
        "Have you ever been caught cheating?",
        "Have you ever pretended to get sick to end a date early?",
        "Have you ever stolen anything?",
        "Have you ever kissed anyone that grossed you out?",
        "Have you ever sent a mean text about someone and accidentally sent it to that person?",
        "Have you ever kissed a friend’s significant other?",
        "What’s the worst way you’ve ever broken up with someone?",
        "Have you ever been fired from a job?",
        "Have you ever blamed someone for something you did?",
    )
    /**
     * Deck for type "2".
     */
    private val secondQuestions = listOf(
        "Have you ever ghosted someone?",
        "Have you ever been ghosted?",
        "What’s the one movie or tv show that always makes you cry?",
        "If you could only listen to one song for a year, what would it be?",
        "What’s something that reminds you of me?",
        "If we had to move to another country, where would we live?",
        "What’s the first thing you noticed about me?",
        "When did you realize you really liked me?",
        "How did you know that I was into you?",
        "If we had a Netflix series, what would it be called?",
        "How would you approach me if we weren’t dating?",
        "What are your green flags in a relationship?",
        "What’s something I can do to strengthen our relationship?",
        "What’s the craziest thing you’ve ever done for love?",
        "If you could relive one day in our relationship, what would it be?",
        "What’s the biggest age gap you would be comfortable with in a relationship?",
        "What color do you think would look best on me?",
        "What would you say are the aspects that draw you to me?",
        "Name 3 of my body parts that you like the most?",
        "If you could change something about me, what would it be?",
        "If I was a flower, what kind of flower would I be?",
        "What is something that you think sets me apart from other people?",
        "What famous actor do you think I’m most like?",
        "Do you like my outfit?",
        "What was your first thought about me?",
        "What do you think is my favorite food?",
        "If we were to go on another date, where would you take me?",
        "What is refreshing about me?",
        "Do you believe in love at first sight?",
        "What do you see in your future?",
        "How many kids do you want?",
        "Do you believe in fate or destiny?",
        "What does love mean to you?",
        "What is your favourite romantic movie?",
        "Do you see me falling for you?",
        "Do you believe you can live a life without love?",
        "What do you think is the best pick up line?",
        "What do you think is the worst pick up line?",
        "Have you ever used a pick up line to get a guy?",
        "Love or money?",
        "Describe your ideal relationship?",
        "Do you have a secret fantasy?",
        "What qualities do you look for in a guy?",
        "What was the shortest relationship you have had?",
        "What is the longest relationship you have ever had?",
        "What is the most romantic thing you have ever done?",
        "Did he think you were a romantic?",
        "Would you change something you did in your last relationship?",
        "Do you think you would make a good girlfriend?",
        "Why did your last relationship end?",
        "What is a deal breaker in a past relationship?",
        "What did your last relationship like most about you?",
        "What did your last relationship dislike most about you?",
        "What’s the most important lesson you’ve learned from your previous relationships?",
        "Have you ever had a memorable first date experience?",
        "What’s the most romantic gesture someone has done for you in the past?",
        "If you could give your past self one piece of relationship advice, what would it be?",
        "What’s your favorite thing about being in a relationship?",
        "Do you believe in second chances when it comes to love?",
        "What’s your idea of a perfect date, based on your past experiences?",
        "What’s one relationship cliché you secretly love?",
        "Have you ever had a memorable love story moment that feels like it’s straight out of a movie?",
        "If you could go back in time, what’s one thing you would change about your dating history?"
    )
    /**
     * Deck for type "3".
     */
    private val thirdQuestions = listOf(
        "Do you prefer cuddling or kissing?",
        "Who was your first crush?",
        "What are you looking for in your partner?",
        "Are you ticklish?",
        "Do I make you laugh?",
        "Do you like talking to me?",
        "Do you think of me before you go to sleep?",
        "What is your idea of a perfect date?",
        "Do you like me just as a friend or more?",
        "How do you feel around me?",
        "What blows you away when a potential partner is concerned?",
        "Which is one song you would dedicate to your boyfriend or girlfriend?",
        "What do you like about me?",
        "What do you find irresistible about me?",
        "What do you think about my style?",
        "What type of personality are you attracted to?",
        "What turns you on?",
        "How would you like to be kissed?",
        "If you were in a relationship, who would be your celebrity pass?",
        "What is the hottest thing you’ve ever done for someone you liked?",
        "What was your first impression of me when you first met?",
        "What is sex appeal, according to you?",
        "Do you consider yourself to be a good kisser?",
        "What makes you swipe right on Tinder?",
        "What is something unique that you find attractive?",
        "If you like someone, do you make the first move or wait for them to make it?",
        "Do you like someone right now?",
        "Why do you think I like talking to you so much?",
        "When will I see you next?",
        "Where would you take me on a first date?",
        "What would you like to do when you are with me?",
        "How often do you think of me?",
        "Have you ever dreamt of me?",
        "If I asked you out tonight, what would you say?",
        "What is your favorite thing about being in a relationship?",
        "Why is someone as attractive/handsome as you single?",
        "If I called you in the middle of the night, what would you do?",
        "What is your flirting style?",
        "If you invited me over for dinner, what would you cook?",
        "Can you tell me something you have never told anyone else?",
    )
    /**
     * Fallback deck for a missing type or any type other than "1", "2" or "3".
     */
    private val allQuestions = listOf("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_list_premium_love_and_flirt_card)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        // A missing extra becomes "default", which matches no branch below and so takes the
        // fallback deck. Matching is exact string equality, so a value such as "01" falls back
        // too.
        val questionType = intent.getStringExtra("question_type") ?: "default"

        // Pick the question set based on type
        val selectedQuestions: List<String> = when (questionType) {
            "1" -> firstQuestions
            "2" -> secondQuestions
            "3" -> thirdQuestions
            else -> allQuestions
        }

        // The deck starts in written order; refreshQuestions below shuffles it before anything is
        // shown.
        shuffledQuestions = selectedQuestions.toMutableList()

        // Both lateinit detectors are assigned here, so onTouchEvent can use them once the screen
        // is up.
        setupGestureDetectors()
        // Shuffles and shows the first card on launch; the button repeats the same reset later.
        refreshQuestions()
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    /**
     * Shuffles the current deck, keeps only the first copy of any repeated string, and restarts at
     * index 0. It shuffles shuffledQuestions itself rather than the source list, so a deck
     * shortened by distinct stays that size on later refreshes. Example: a deck of 5 distinct
     * questions comes back as the same 5 in a new order, with the first of them shown.
     */
    private fun refreshQuestions() {
        shuffledQuestions = shuffledQuestions.shuffled().distinct().toMutableList()
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // An index at or past the end shows the end message instead of reading the list, so the
        // lookup below never goes out of bounds, even for an empty deck.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }
        val nextQuestion = shuffledQuestions[currentIndex]
        // The fade and vibration only run for real cards, never for the end message.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = nextQuestion
    }

    private fun nextQuestion() {
        // From the last card the index moves to size, which shows the end message, and stops
        // there, so one backward move shows the last card again.
        if (currentIndex < shuffledQuestions.size - 1) {
            // Ordinary step: with 3 cards, index 0 moves to 1 and index 1 moves to 2, the last
            // card.
            currentIndex++
            showQuestion()
        } else {
            // With 3 cards, index 2 becomes 3 and the end message shows; if the index is already
            // 3, it stays 3 and the end message is drawn again.
            if (currentIndex < shuffledQuestions.size) currentIndex++
            showQuestion()
        }
    }

    /**
     * Moves back one card. At index 0 nothing changes and nothing is redrawn, so there is no fade
     * or vibration.
     */
    private fun previousQuestion() {
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    /**
     * Fades the question text from fully transparent to fully opaque over 300 ms each time a card
     * is drawn.
     */
    private fun applyFadeAnimation() {
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 300
        questionText.startAnimation(fadeIn)
    }

    /**
     * Gives a 40 ms vibration through the system vibrator for each card shown.
     */
    private fun triggerHapticFeedback() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        // Only onFling is overridden; every other gesture callback keeps the base listener's
        // default.
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 can be null when the down event wasn't seen. The start is then e2's own point,
                // so the fling moves no card.
                val deltaX = e2.x - (e1?.x ?: e2.x)
                val deltaY = e2.y - (e1?.y ?: e2.y)

                // The axis with the larger movement decides the direction, and that axis must move
                // more than 100 pixels before a card changes. Right or down goes back; left or up
                // goes forward. Example: a fling from (500, 400) to (300, 420) gives deltaX -200
                // and deltaY 20, so this branch calls nextQuestion.
                if (abs(deltaX) > abs(deltaY)) {
                    if (deltaX > 100) previousQuestion()
                    else if (deltaX < -100) nextQuestion()
                } else {
                    // Equal horizontal and vertical movement lands here, so an exactly diagonal
                    // fling counts as vertical.
                    if (deltaY > 100) previousQuestion()
                    else if (deltaY < -100) nextQuestion()
                }
                // Reports the fling as handled whether or not a card moved.
                return true
            }
        })

        // Every pinch start counts as a forward move, whether the fingers move in or out.
        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                return true
            }
        })
    }

    /**
     * Only touches that no view on the screen consumed arrive here. Each one goes to the pinch
     * detector first and then the fling detector, whose results are ignored; the return value
     * comes from the base Activity handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
