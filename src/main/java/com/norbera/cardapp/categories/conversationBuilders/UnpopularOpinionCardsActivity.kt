/*
 * Shows one opinion statement at a time from a fixed list in random order. The user moves through
 * the list by swiping or pinching, and can restart it by tapping refresh. onCreate binds the views
 * and builds both gesture detectors, then refreshQuestions makes a shuffled deck and resets the
 * position. Gestures call nextQuestion, which moves the shared index forward, and showQuestion
 * renders either the card at that index, with a fade and a short vibration, or an end message. The
 * deck and the index are the only state shared between these steps.
 */
package com.norbera.cardapp.categories.conversationBuilders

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

class UnpopularOpinionCardsActivity : AppCompatActivity() {

    private lateinit var questionText: TextView
    private lateinit var refreshButton: ImageView
    /**
     * Detects flings; assigned in setupGestureDetectors, which must run before onTouchEvent reads
     * it or the lateinit access throws.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    /**
     * Detects pinches; set up with the same ordering requirement as gestureDetector.
     */
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Master list, only ever read through shuffled(), so each refresh starts from the same full
     * set of statements.
     */
    private val questions = mutableListOf(
        "Peanut butter should never be paired with jelly.",
        "The best way to spend money is on experiences, not things.",
        "Social media makes our lives worse, not better.",
        "Reading the book is often better than watching the movie adaptation.", "Taking a nap is a waste of time.",
        "Fast food tastes better than fancy gourmet meals sometimes.",
        "Money can buy happiness, at least in small doses.",
        "Everyone should be required to take a gap year after high school.",
        "Online education is often more effective than traditional classrooms.",
        "People spend too much time worrying about what others think.",
        "The world would be a better place without smartphones.",
        "Binge-watching shows for hours isn\u2019t that enjoyable anymore.",
        "Dogs are overrated as pets; cats are much better.",
        "The concept of 'following your passion' is overrated and impractical.",
        "The term 'toxic positivity' is just an excuse to complain.",
        "Waking up early isn\u2019t necessarily the secret to success.",
        "Not every wedding needs to be a big celebration.",
        "Saying 'sorry' too much can undermine the importance of the word.",
        "Streaming services have ruined the joy of watching TV.",
        "Everyone is too obsessed with being 'unique' when being ordinary is fine.",
        "Taking public transportation is more convenient than owning a car.",
        "People who say 'money doesn\u2019t matter' are usually the ones who have it.",
        "Having a large group of friends doesn\u2019t mean you\u2019re successful.",
        "Pizza is overrated. There, I said it.",
        "You don\u2019t need to be friends with your co-workers to be successful.",
        "There\u2019s no such thing as 'work-life balance.' It\u2019s a myth.",
        "Real art is not meant to be understood by everyone.",
        "Workplaces should stop offering free food \u2014 it encourages unhealthy habits.",
        "Guilty pleasure music should be celebrated, not hidden.",
        "The best kind of vacation is staying at home, doing nothing.", "Shopping is an addiction, not a hobby.",
        "People should stop blaming others for their bad habits.",
        "The 'manchild' stereotype is unfair and unhelpful.",
        "Texting is a better form of communication than calling.",
        "Kids should not be forced to go to college; it\u2019s not for everyone.",
        "The 'no pain, no gain' mentality is toxic for physical and mental health.",
        "Cold weather is better than hot weather.",
        "Taking selfies is not narcissistic; it\u2019s self-expression.",
        "Celebrity gossip should be treated like any other news\u2014no more, no less.",
        "Chasing your dreams doesn\u2019t always lead to happiness.",
        "Coffee is overrated, and people should stop treating it like a personality trait.",
        "Having kids is not the ultimate goal in life.", "The idea of 'settling down' is an outdated concept.",
        "People who post inspirational quotes on social media are often just pretending to be deep.",
        "Yoga is not as effective as people claim it is.",
        "The 'hustle culture' needs to die. Working yourself into the ground isn\u2019t noble.",
        "You don\u2019t need a degree to be successful in life.",
        "Having a lot of 'followers' on social media isn\u2019t a reflection of real popularity.",
        "Being busy all the time doesn\u2019t mean you\u2019re productive.",
        "Only focusing on 'positive vibes' ignores real issues and emotions.",
        "Dessert should always come before the main course.", "Long-distance relationships are a waste of time.",
        "Living in a big city isn\u2019t all it\u2019s cracked up to be.",
        "People should stop romanticizing 'struggling' to make ends meet.",
        "The whole 'treat yourself' mentality is just consumerism disguised as self-care.",
        "Money should be taught in schools, not just abstract concepts.",
        "Reality TV isn\u2019t as bad as people make it out to be.",
        "Having a big family isn\u2019t always a blessing; it\u2019s a lot of work.",
        "Love at first sight is a myth.", "Everyone is too focused on finding their 'one true love.'",
        "The 'customer is always right' mentality is harmful to employees and businesses.",
        "Minimalism is overrated. You don\u2019t have to get rid of everything.",
        "Networking is overrated; real connections matter more than quantity.",
        "Getting married in your 20s is a huge mistake for many people.",
        "It's okay to say 'no' to things without feeling guilty.",
        "The concept of 'soulmates' is unrealistic and harmful.",
        "There\u2019s nothing wrong with living with your parents as an adult.",
        "Social media 'influencers' should not be considered real experts.",
        "It\u2019s better to be kind than to always be right.", "Drinking alcohol is overrated in social settings.",
        "It\u2019s okay to be selfish sometimes.", "Smartphones are making people dumber, not smarter.",
        "It\u2019s better to fail than to never try.", "Not everyone is meant to be an entrepreneur.",
        "Sleep is more important than working long hours.", "Minimalist d\u00e9cor looks cold and uninviting.",
        "School uniforms are a waste of time and money.", "Working from home is more productive for many people.",
        "The 'good old days' were not better than today.",
        "Listening to a podcast is better than watching the news.",
        "People should stop treating 'adulting' as a challenge. It\u2019s just life.",
        "Socializing too much can be draining, not energizing.",
        "People are too obsessed with the idea of 'finding their purpose.'",
        "You don\u2019t need to be constantly improving yourself. It\u2019s okay to be content.",
        "The 'nice guy' persona is an excuse for entitlement.",
        "Fame isn\u2019t everything; many famous people are unhappy.",
        "The idea of being a 'morning person' is a myth.", "Some people just aren\u2019t cut out for leadership.",
        "Being too busy can be a sign of bad time management.",
        "Everyone is too obsessed with the concept of 'living your best life.'",
        "Traditional beauty standards are irrelevant.",
        "School should teach people how to do their taxes, not just algebra.",
        "People are too concerned with 'adulting' when they should focus on living.",
        "The idea that 'you can do anything if you try hard enough' is unrealistic for many.",
        "Minimalist living isn\u2019t always practical or realistic for everyone.",
        "Not everything has to be a competition.",
        "Being in a relationship isn\u2019t always better than being single.",
        "Having a side hustle doesn\u2019t mean you\u2019re \u2018more productive.\u2019",
        "You don\u2019t need to have kids to live a fulfilling life.",
        "Everyone should stop acting like they have it all figured out."
    )

    /**
     * Current deck, replaced as a whole on every refresh; it stays empty until the first refresh,
     * and while empty nextQuestion changes nothing.
     */
    private var shuffledQuestions: MutableList<String> = mutableListOf()
    /**
     * Ranges from 0 to the deck size; a value equal to the size means the end message is showing.
     */
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout must be inflated before the findViewById lookups below, or they find nothing.
        setContentView(R.layout.activity_unpopular_opinion_cards)

        questionText = findViewById(R.id.questionText)
        refreshButton = findViewById(R.id.refreshButton)

        setupGestureDetectors()
        // Builds the first deck here so a card is on screen as soon as the activity opens.
        refreshQuestions()

        // Tapping refresh at any point, even partway through a deck, discards the current order
        // and starts a new one from the first card.
        refreshButton.setOnClickListener {
            refreshQuestions()
        }
    }

    private fun refreshQuestions() {
        // shuffled() returns a new randomly ordered list, then distinct() keeps only the first
        // occurrence of any repeated string, so the deck length is the number of unique
        // statements.
        shuffledQuestions = questions.shuffled().distinct().toMutableList()
        // Resetting to 0 makes the new deck start at its first card instead of the old position.
        currentIndex = 0
        showQuestion()
    }

    private fun showQuestion() {
        // An index equal to the size is the end state; the end text is set without fade or
        // vibration, and the return skips the list access that would be out of range.
        if (currentIndex >= shuffledQuestions.size) {
            questionText.text = "You've reached the end!\nTap Refresh to restart."
            return
        }
        val question = shuffledQuestions[currentIndex]
        // The fade restarts the view at zero alpha, so the text set just after it appears to fade
        // in.
        applyFadeAnimation()
        triggerHapticFeedback()
        questionText.text = question
    }

    private fun nextQuestion() {
        // Moves forward by one only while the index is below the size. With 100 cards: index 98
        // becomes 99 and the last card shows; index 99 takes the else-if, becomes 100 and the end
        // message shows; at index 100 neither branch runs, so further gestures do nothing until a
        // refresh.
        if (currentIndex < shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        } else if (currentIndex == shuffledQuestions.size - 1) {
            currentIndex++
            showQuestion()
        }
    }

    private fun applyFadeAnimation() {
        val fade = AlphaAnimation(0f, 1f)
        // Fades from fully transparent to fully opaque over 300 ms.
        fade.duration = 300
        questionText.startAnimation(fade)
    }

    private fun triggerHapticFeedback() {
        // Fetches the system vibrator on each card; vibrate(40) gives a 40 ms pulse.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(40)
    }

    private fun setupGestureDetectors() {
        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // If the start event is null, its coordinates count as 0, so the differences
                // become the end event's absolute position. This only affects which branch runs
                // below.
                val diffX = e2.x - (e1?.x ?: 0f)
                val diffY = e2.y - (e1?.y ?: 0f)
                // Every swipe direction advances to the next question
                if (abs(diffX) > abs(diffY)) {
                    // The 100-pixel threshold picks a branch, but both branches call nextQuestion,
                    // so a fling of any length or direction advances exactly one card.
                    if (diffX > 100) {
                        nextQuestion()
                    } else {
                        nextQuestion()
                    }
                } else {
                    if (diffY > 100) {
                        nextQuestion()
                    } else {
                        nextQuestion()
                    }
                }
                // Returning true reports the fling as handled to the detector.
                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // onScaleBegin runs once as a pinch starts, so one pinch advances one card.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                nextQuestion()
                // Returning true tells the detector to keep tracking this pinch; later scale
                // updates use the default listener behaviour and do not advance again.
                return true
            }
        })
    }

    /**
     * Receives the touches that reach the activity. Each event goes to the scale detector first
     * and then to the fling detector, so both see the whole gesture stream. Their return values
     * are ignored, and the result from super is what gets returned.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
