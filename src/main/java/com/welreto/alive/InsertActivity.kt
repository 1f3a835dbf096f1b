/*
 * Activity that finishes during its own onCreate, so starting it leaves no screen behind; action
 * is its only entry point.
 */
package com.welreto.alive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ad.core.ADConfig

/**
 * Interstitial-ad screen of the ad stand-in: there is no ad to show, so it closes at once.
 */
class InsertActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling finish right after super.onCreate ends the activity before it is ever shown, so
        // the caller's screen stays on top.
        finish()
    }

    companion object {
        fun action(context: Context, config: ADConfig?) {
            context.startActivity(Intent(context, InsertActivity::class.java))
        }
    }
}
