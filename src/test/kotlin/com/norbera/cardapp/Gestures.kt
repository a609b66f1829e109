package com.norbera.cardapp

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

const val END = "You've reached the end!\nTap Refresh to restart."

/** Lets the card animations finish. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

fun Activity.card(): String {
    idle()
    return findViewById<TextView>(R.id.questionText).text.toString()
}

/** A quick swipe across the card by (dx, dy) px, dispatched to the screen as a finger would. */
fun Activity.fling(dx: Float, dy: Float) {
    val t = SystemClock.uptimeMillis()
    val x = 160f - dx / 2
    val y = 240f - dy / 2
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
    idle()
}

fun Activity.next() = fling(-200f, 0f)

/** Two fingers spread apart once, in several moves, slowly enough not to be a fling. */
fun Activity.pinch() {
    val t = SystemClock.uptimeMillis()
    fun event(time: Long, action: Int, a: Float, b: Float, count: Int = 2): MotionEvent {
        val ids = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val xs = listOf(a, b)
        val coords = Array(count) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 240f; pressure = 1f; size = 1f } }
        return MotionEvent.obtain(t, time, action, count, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }
    dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 100f, 0f, 1))
    dispatchTouchEvent(event(t + 1000, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 300f))
    for (k in 1..3) dispatchTouchEvent(event(t + 1000 + 300L * k, MotionEvent.ACTION_MOVE, 100f - 30 * k, 300f + 5 * k))
    dispatchTouchEvent(event(t + 3000, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f, 315f))
    dispatchTouchEvent(event(t + 4000, MotionEvent.ACTION_UP, 10f, 0f, 1))
    idle()
}

/** Turns every card (forward flings unless told otherwise) and returns them in the order shown. */
fun Activity.walk(move: Activity.(Int) -> Unit = { next() }): List<String> {
    val shown = mutableListOf(card())
    while (shown.last() != END && shown.size < 1000) {
        move(shown.size)
        shown += card()
    }
    return shown.dropLast(1)
}

/** A deck's own list of cards, read from the activity. */
@Suppress("UNCHECKED_CAST")
fun Activity.list(name: String = "questions"): List<String> =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as List<String>
