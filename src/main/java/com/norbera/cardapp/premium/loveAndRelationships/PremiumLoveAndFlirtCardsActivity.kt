/*
 * Shows one conversation question at a time from a fixed list, in a random order that is fixed at
 * each refresh, and lets the user step through it by swiping or pinching. refreshQuestions builds
 * a shuffled copy with duplicates removed and resets currentIndex. nextQuestion and
 * previousQuestion move that index, and every move ends in showQuestion. showQuestion either shows
 * the card with a fade and a short vibration or, once the index has passed the last card, shows an
 * end message. Touches reach the two gesture detectors through onTouchEvent, so
 * setupGestureDetectors must run in onCreate before any touch arrives.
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

class PremiumLoveAndFlirtCardsActivity : AppCompatActivity() {
    private lateinit var refreshButton: ImageView
    private lateinit var questionText: TextView
    /**
     * Position in shuffledQuestions. It runs from 0 up to shuffledQuestions.size, and a value
     * equal to size means the end message is showing rather than a card.
     */
    private var currentIndex = 0
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Source pool. It is only read, through shuffled() in refreshQuestions, so its own order never
     * changes and each refresh draws a fresh permutation from it.
     */
    private var questions = mutableListOf(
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
        "If you could go back in time, what’s one thing you would change about your dating history?",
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
        "Can you tell me something you have never told anyone else?"
    )

    /**
     * Deck currently being stepped through. It is empty until onCreate calls refreshQuestions, and
     * after that it is replaced as a whole on every refresh.
     */
    private var shuffledQuestions = listOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_premium_love_and_flirt_cards)

        // Views are looked up before refreshQuestions, because its first showQuestion writes to
        // questionText and the lateinit field would throw if it were still unset.
        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)
        // The detectors are built here so that onTouchEvent, which uses both lateinit fields, has
        // them ready before the first touch.
        setupGestureDetectors()

        refreshQuestions()

        // A tap draws a new order and goes back to the first card, whether the user is mid-deck or
        // at the end message.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // shuffled() returns a new random permutation and distinct() keeps only the first copy of
        // any string that appears twice. Each text therefore shows at most once per pass, and the
        // deck size is the count of different texts.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // Reset before showQuestion so that the first card of the new order is shown, not the card
        // at the old position.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // Covers both the step past the last card and an empty deck: with no cards, size is 0, so
        // index 0 goes straight to the end message. The end message gets no fade or vibration.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }

        val question = shuffledQuestions[currentIndex]
        // Every card shown, whether reached forward, backward or by refresh, gets the fade and a
        // vibration.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    private fun nextQuestion() {
        // Steps forward one card while a later card exists. With 3 cards, index 0 or 1 moves to 1
        // or 2, and at index 2 the else branch moves to 3, the end message. At 3 neither branch
        // holds, so further forward gestures do nothing and the index never passes size.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++ // Move beyond the last question
            showQuestion()
        }
    }

    private fun previousQuestion() {
        // Backward stops at the first card. From the end message (index equal to size), one step
        // back goes to size - 1 and shows the last card again.
        if (currentIndex > 0) {
            currentIndex--
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        // A new animation from fully transparent to opaque is started on each call. It replaces
        // any fade still running on the view, so quick swipes restart the 300 ms fade.
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.duration = 300
        questionText.startAnimation(fadeIn)
    }

    private fun triggerHapticFeedback() {
        // Looks up the system vibrator service for each card shown and pulses it for 40
        // milliseconds.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        // Flings drive the deck by distance, not speed: velocityX and velocityY are not read, only
        // how far the finger travelled between the down event and the release.
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 can be null when the down event wasn't seen. The start is then e2's own point,
                // so the fling moves no card.
                val diffX = e2.x - (e1?.x ?: e2.x)
                val diffY = e2.y - (e1?.y ?: e2.y)

                // The larger component decides the axis. When the horizontal and vertical
                // distances are equal, the vertical branch is taken.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // A fling more than 100 pixels to the right goes back, and one more than 100
                    // to the left goes forward; moves of 100 or less change nothing. For example,
                    // diffX = -150 and diffY = 40 picks the horizontal branch and calls
                    // nextQuestion.
                    if (diffX > 100) previousQuestion()
                    else if (diffX < -100) nextQuestion()
                } else {
                    // Screen y grows downward, so a downward fling goes back and an upward fling
                    // goes forward, with the same 100 pixel threshold.
                    if (diffY > 100) previousQuestion()
                    else if (diffY < -100) nextQuestion()
                }
                // Returns true for every fling, including those below the threshold.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            // Spreading and pinching both go forward.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                // Returning true lets the detector keep tracking the gesture. Because onScale and
                // onScaleEnd are not overridden, the rest of the pinch has no further effect on
                // the deck.
                return true
            }
        })
    }

    /**
     * Each touch event goes to the scale detector and then to the fling detector. Their results
     * are ignored, and the default handling decides the return value. This method only receives
     * touches that no view in the layout consumed, so taps on the refresh button never reach the
     * detectors.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
