/*
 * Shared helpers for the Robolectric tests: they start MainActivity and wait for its data, poll
 * the main looper, read the DNS table, reset the database singleton between tests, and record
 * analytics event names through a FirebaseAnalytics shadow. Inserts and queries finish on
 * background threads, so the tests poll until a condition holds instead of checking right after a
 * call.
 */
package com.quarolio.changedns

import android.os.Bundle
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.jaredrummler.materialspinner.MaterialSpinner
import com.quarolio.changedns.data.DNSDatabase
import com.quarolio.changedns.data.DNSEntity
import com.quarolio.changedns.utils.ioThread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Runs the main looper until the condition holds, for up to ten seconds. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // Robolectric runs posted main-thread tasks only when the looper is idled, so each pass
        // delivers results posted from background threads before the condition is tested.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Throws IllegalStateException once ten seconds pass with the condition still false.
        check(System.currentTimeMillis() < deadline) { "condition not met in 10 s" }
        // The short sleep gives background threads time to make progress between polls.
        Thread.sleep(20)
    }
}

/** Starts the app as the launcher does and waits until the spinner lists the ten servers. */
fun startMain(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val spinner = controller.get().findViewById<MaterialSpinner>(R.id.dns_spinner)!!
    // getItems is null until the first list arrives, so the size check waits for the ten seeded
    // servers.
    waitUntil { spinner.getItems<String>()?.size == 10 }
    return controller
}

/**
 * Robolectric gives each test a new app and file system, but DNSDatabase's singleton lives on:
 * let the seeding thread finish, then close and forget it.
 */
fun resetDatabase() {
    val seeded = CountDownLatch(1)
    ioThread { seeded.countDown() }
    // If the latch is not counted down within ten seconds, await returns false and the reset goes
    // on anyway.
    seeded.await(10, TimeUnit.SECONDS)
    // Reads the private static INSTANCE field by reflection, closes the database it holds if there
    // is one, then nulls the field so the singleton no longer refers to it.
    val field = DNSDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as DNSDatabase?)?.close()
    field.set(null, null)
}

/** The DNS table once the ten default servers are in, sorted by name as DNSDao gives it. */
fun storedDNS(): List<DNSEntity> =
    DNSDatabase.getInstance(RuntimeEnvironment.getApplication())!!.dnsDao().allDNS()
        .filter { it.size >= 10 }
        .timeout(10, TimeUnit.SECONDS)
        .blockingFirst()

/** Stands in for the analytics client in a test, keeping the names of the events it is given. */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // The params bundle is ignored; only event names are kept, in call order.
        events += name
    }

    companion object {
        /**
         * Static, so it outlives each test; that is why every test class clears it in setUp.
         */
        val events = mutableListOf<String>()
    }
}
