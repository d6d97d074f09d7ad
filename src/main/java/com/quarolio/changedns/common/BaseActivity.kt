/*
 * Base activity that gives subclasses a notification-permission prompt and Firebase Analytics
 * event logging. The analytics handle is set in onCreate, so logEvents works only after
 * super.onCreate has run. The permission launcher is registered while the activity is being
 * constructed, before it starts, as registerForActivityResult requires.
 */
package com.quarolio.changedns.common

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics

open class BaseActivity : AppCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics


    /**
     * The grant result is ignored, because the callback does nothing either way.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
    }

    protected fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
            && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }


    /**
     * Sends an event whose bundle holds one entry, keyed and valued by the event name; for
     * example, "connect" is logged with {connect: "connect"}.
     */
    protected fun logEvents(event: String) {
        val bundle = Bundle()
        bundle.putString(
            event,
            event
        )
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }
}
