// Stand-in for Flutterwave's payment screen, which no registry serves: it takes no payment and
// always answers cancelled, so nothing here can mark the user paid.
package com.flutterwave.raveandroid

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class RavePayActivity : Activity() {
    companion object {
        const val REQUEST_CODE = 4199
        const val RESULT_SUCCESS = 111
        const val RESULT_ERROR = 222
        const val RESULT_CANCELLED = 333
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val txRef = intent.getStringExtra("txRef")
        setResult(RESULT_CANCELLED, Intent().putExtra("response", "{\"txRef\":\"$txRef\",\"status\":\"cancelled\"}"))
        finish()
    }
}
