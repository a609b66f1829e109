/*
 * Gates a premium area behind a one-time card payment. On creation it reads a boolean flag from
 * private preferences and, if the flag is set, goes straight to the premium main screen. Otherwise
 * it waits for the pay button, which opens the Flutterwave Rave checkout with only card payments
 * enabled and a fresh random transaction reference. The checkout result comes back through
 * onActivityResult. On success it saves the flag and opens the main screen, and for success, error
 * or cancellation it writes a record carrying the same reference to a matching Firestore
 * collection.
 */
package com.norbera.cardapp.premium

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.raveandroid.RavePayActivity
import com.flutterwave.raveandroid.RaveUiManager
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.norbera.cardapp.R
import com.norbera.cardapp.databinding.ActivityPremiumSplashScreenBinding
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.UUID

class PremiumSplashScreenActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPremiumSplashScreenBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Holds the most recently created record reference. Each logging method assigns a new auto-ID
     * reference here before it dereferences it, so the non-null assertions inside those methods
     * always see a value.
     */
    private var documentReference: DocumentReference? = null
    /**
     * Transaction reference of the latest checkout attempt, copied into every Firestore record as
     * refUuid. It stays empty until payMoney runs in this activity instance.
     */
    private var uuid : String = ""
    /**
     * Charged amount in whole units of the configured currency; payMoney converts it to a Double
     * for the checkout.
     */
    private val amount = 1
    /**
     * These values are lazy because resources can only be read once the activity has a context.
     * Their first use comes after onCreate, in payMoney or onActivityResult.
     */
    private val currency by lazy { getString(R.string.currency) }
    private val publicKey by lazy { getString(R.string.publicKey) }
    private val encryptionKey by  lazy { getString(R.string.encryptionKey) }
    private val TAG by lazy { getString(R.string.Tags) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumSplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "isPaid" flag lives in this private preferences file, which is read here and written
        // after a successful payment.
        sharedPreferences = getSharedPreferences("UserPrefs", MODE_PRIVATE)

        // Runs on every creation, so a user who has already paid is sent on before the pay button
        // is ever used.
        checkIfUserHasPaid()

        binding.pay.setOnClickListener {
            openPaymentActivity()
        }
    }

    private fun checkIfUserHasPaid() {
        // A missing key defaults to false, so a fresh install is treated as unpaid.
        val isPaid = sharedPreferences.getBoolean("isPaid", false)
        if (isPaid) {
            // User has already paid, open the target activity
            openTargetActivity()
        } else {
            // User has not paid, show a message
            Toast.makeText(this, "Please make payment to continue", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openTargetActivity() {
        val intent = Intent(this, PremiumScreenMainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the current task, so this activity leaves the
        // back stack and Back does not return to it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openPaymentActivity() {
        payMoney(amount)
    }

    private fun payMoney(amount: Int) {
        // A new reference is made for each attempt, so retries after an error or cancellation are
        // recorded under different refUuid values.
        uuid = UUID.randomUUID().toString()

        // Only card payments are enabled; every other method is switched off. Saving the card and
        // showing the fee are allowed.
        RaveUiManager(this)
            .setAmount(amount.toDouble())
            .setCurrency(currency)
            .setPublicKey(publicKey)
            .setEncryptionKey(encryptionKey)
            .setTxRef(uuid)
            .acceptAccountPayments(false)
            .acceptCardPayments(true)
            .acceptMpesaPayments(false)
            .acceptAchPayments(false)
            .acceptGHMobileMoneyPayments(false)
            .acceptUgMobileMoneyPayments(false)
            .acceptZmMobileMoneyPayments(false)
            .acceptRwfMobileMoneyPayments(false)
            .acceptSaBankPayments(false)
            .acceptUkPayments(false)
            .acceptBankTransferPayments(false)
            .acceptUssdPayments(false)
            .acceptBarterPayments(false)
            .acceptFrancMobileMoneyPayments(false,null)
            .allowSaveCardFeature(true)
            .onStagingEnv(false)
            .isPreAuth(false)
            .shouldDisplayFee(true)
            .showStagingLabel(true)
            .withTheme(R.style.Theme_RavePayment)
            .initialize()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with request code 4199 that carry data are handled here. Everything else
        // goes to the default handling.
        if (requestCode == 4199 && data != null) {
            val message = data.getStringExtra("response")
            // On success the flag is saved before the target opens. apply() updates the in-memory
            // preferences at once and writes to disk in the background. Starting the activity does
            // not stop this method, so paymentSuccess still runs afterward.
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                Log.d(TAG, "onActivityResult: SUCCESS $message")
                Toast.makeText(this, "Payment SUCCESS", Toast.LENGTH_SHORT).show()

                // Update the SharedPreferences to indicate the user has paid
                sharedPreferences.edit().putBoolean("isPaid", true).apply()

                // Open the target activity
                openTargetActivity()

                paymentSuccess()
            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                Log.d(TAG, "onActivityResult: ERROR $message")

                Toast.makeText(this, "ERROR $message", Toast.LENGTH_SHORT).show()

                paymentError()

            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                Log.d(TAG, "onActivityResult: CANCELLED $message")

                Toast.makeText(this, "CANCELLED", Toast.LENGTH_SHORT).show()

                paymentCancelled()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * paymentCancelled, paymentError and paymentSuccess differ only in the target collection and
     * the paymentStatus value. Calling document() without an argument creates an ID locally, so
     * the ID is known before the write and is stored inside the record as paidPostId.
     */
    private fun paymentCancelled() {
        val firebaseFirestore = FirebaseFirestore.getInstance()

        //this step define where the data is stored in firebase
        documentReference = firebaseFirestore.collection("SparkConversation").document("Admin").collection("PremiumPaidCancelled").document()

        // define document id
        val documentId = documentReference!!.id

        //Date
        val date = java.time.LocalDateTime.now()
        // MEDIUM style works with LocalDateTime because it needs no time zone; LONG or FULL would
        // fail here. The date is stored as locale-dependent text in device local time, not as a
        // timestamp.
        val dateFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
        val currentDate = date.format(dateFormat)

        // Define a HashMap to store document data
        val documentMap = hashMapOf(
            "user" to "users",
            "paid" to "1 dollar",
            "refUuid" to uuid,
            "paidDate" to currentDate,
            "paidPostId" to documentId,
            "paymentStatus" to "cancelled"
        )

        // Write data to Firestore
        val batch: Task<Void> = documentReference!!.set(documentMap)
        // set() replaces the whole document at the new reference. Both outcomes are only logged:
        // nothing is retried and the user is not told.
        batch.addOnSuccessListener {
            Log.d(TAG, "Firestore write success: $documentMap")
        }.addOnFailureListener { e ->
            Log.e(TAG, "Firestore write failed: ${e.message}", e)
        }

    }

    /**
     * Same write as paymentCancelled, but into the error collection with status "error". It runs
     * after the error toast has shown the checkout's response text.
     */
    private fun paymentError() {
        val firebaseFirestore = FirebaseFirestore.getInstance()

        //this step define where the data is stored in firebase
        documentReference = firebaseFirestore.collection("SparkConversation").document("Admin").collection("PremiumPaidError").document()

        // define document id
        val documentId = documentReference!!.id

        //Date
        val date = java.time.LocalDateTime.now()
        val dateFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
        val currentDate = date.format(dateFormat)

        // Define a HashMap to store document data
        val documentMap = hashMapOf(
            "user" to "users",
            "paid" to "1 dollar",
            "paidDate" to currentDate,
            "refUuid" to uuid,
            "paidPostId" to documentId,
            "paymentStatus" to "error"
        )

        // Write data to Firestore
        val batch: Task<Void> = documentReference!!.set(documentMap)
        batch.addOnSuccessListener {
            Log.d(TAG, "Firestore write success: $documentMap")
        }.addOnFailureListener { e ->
            Log.e(TAG, "Firestore write failed: ${e.message}", e)
        }
    }

    /**
     * Same write as paymentCancelled, but into the successful collection with status "successful".
     * It runs after the flag is saved, so a failed write here does not undo premium access.
     */
    private fun paymentSuccess() {
        val firebaseFirestore = FirebaseFirestore.getInstance()

        //this step define where the data is stored in firebase
        documentReference = firebaseFirestore.collection("SparkConversation").document("Admin").collection("PremiumPaidSuccessful").document()

        // define document id
        val documentId = documentReference!!.id

        //Date
        val date = java.time.LocalDateTime.now()
        val dateFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
        val currentDate = date.format(dateFormat)

        // Define a HashMap to store document data
        val documentMap = hashMapOf(
            "user" to "users",
            "paid" to "1 dollar",
            "paidDate" to currentDate,
            "paidPostId" to documentId,
            "refUuid" to uuid,
            "paymentStatus" to "successful"
        )

        // Write data to Firestore
        val batch: Task<Void> = documentReference!!.set(documentMap)
        batch.addOnSuccessListener {
            Log.d(TAG, "Firestore write success: $documentMap")
        }.addOnFailureListener { e ->
            Log.e(TAG, "Firestore write failed: ${e.message}", e)
        }
    }
}
