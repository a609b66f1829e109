/*
 * Lets the user type a question and add it to a string set kept in private SharedPreferences under
 * the same file name and key that MyCardCollectionActivity reads, or wipe that whole set with a
 * second button. Each save reads the current set, adds to a copy and writes it back
 * asynchronously.
 */
package com.norbera.cardapp.categories.my

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.norbera.cardapp.R

class AddMyCardCollectionActivity : AppCompatActivity() {

    private lateinit var questionInput: EditText
    private lateinit var addButton: Button
    private lateinit var clearAllButton: Button
    private lateinit var sharedPrefs: SharedPreferences

    private val PREF_NAME = "userQuestions"
    private val QUESTIONS_KEY = "questions"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_my_card_collection)

        questionInput = findViewById(R.id.editQuestion)
        addButton = findViewById(R.id.buttonAdd)
        sharedPrefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE)
        clearAllButton = findViewById(R.id.buttonClear)

        clearAllButton.setOnClickListener {
            // Removing the key rather than storing an empty set makes later reads fall back to
            // their own default empty set.
            sharedPrefs.edit().remove(QUESTIONS_KEY).apply()
            Toast.makeText(this, "All questions cleared!", Toast.LENGTH_SHORT).show()
        }
        addButton.setOnClickListener {
            val question = questionInput.text.toString().trim()
            // Blank or whitespace-only input is ignored silently: no save, no toast, and the field
            // keeps its text.
            if (question.isNotEmpty()) {
                saveQuestion(question)
                questionInput.setText("")
                Toast.makeText(this, "Saved!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveQuestion(question: String) {
        // The set returned by getStringSet must not be modified in place, so it is copied; adding
        // a question that is already stored leaves the set unchanged even though "Saved!" is still
        // shown.
        val set = sharedPrefs.getStringSet(QUESTIONS_KEY, mutableSetOf())!!.toMutableSet()
        set.add(question)
        sharedPrefs.edit().putStringSet(QUESTIONS_KEY, set).apply()
    }
}
