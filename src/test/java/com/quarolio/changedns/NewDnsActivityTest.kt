/*
 * Robolectric tests of the add-server form. The form is reached through the main screen's menu, so
 * the add event is logged just as a user's tap would log it. Each test starts MainActivity with
 * its ten seeded servers, fills the form, taps a button, and then checks the stored table, the
 * main spinner and the logged analytics events. tearDown resets the database singleton.
 */
package com.quarolio.changedns

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.jaredrummler.materialspinner.MaterialSpinner
import com.quarolio.changedns.data.DNSEntity
import com.quarolio.changedns.vo.Events
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class NewDnsActivityTest {

    /**
     * Stays alive for the whole test, so its spinner picks up inserts through the live list.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        ShadowFirebaseAnalytics.events.clear()
        main = startMain().get()
    }

    @After
    fun tearDown() = resetDatabase()

    private fun spinner() = main.findViewById<MaterialSpinner>(R.id.dns_spinner)!!

    /** Opens the screen from the main screen's menu, as a user does. */
    private fun openAddDns(): NewDnsActivity {
        shadowOf(main).clickMenuItem(R.id.action_add_dns)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NewDnsActivity::class.java.name, intent.component!!.className)
        // Robolectric only records the started intent, so the test builds the activity from it.
        return Robolectric.buildActivity(NewDnsActivity::class.java, intent).setup().get()
    }

    private fun NewDnsActivity.fillIn(name: String, dns1: String, dns2: String) {
        findViewById<EditText>(R.id.ed_dns_name)!!.setText(name)
        findViewById<EditText>(R.id.ed_dns1)!!.setText(dns1)
        findViewById<EditText>(R.id.ed_dns2)!!.setText(dns2)
    }

    private fun NewDnsActivity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun saveAddsTheServerToTheMainListAndCloses() {
        val screen = openAddDns()
        screen.fillIn("Home router", "192.0.2.1", "192.0.2.2")
        screen.tap(R.id.save_button)

        // The insert runs on an IO thread, so the test polls until the form has finished and the
        // main list's live query has grown from ten to eleven entries.
        waitUntil { screen.isFinishing && spinner().getItems<String>()?.size == 11 }
        assertTrue(DNSEntity("Home router", "192.0.2.1", "192.0.2.2") in storedDNS())
        assertEquals(listOf(Events.ADD_NEW_DNS, Events.SAVE_NEW_DNS), ShadowFirebaseAnalytics.events)
    }

    @Test
    fun saveWithANameAlreadyListedKeepsTheFirstAddresses() {
        // Found by address rather than name, because the names come from resources.
        val google = storedDNS().first { it.primaryDNS == "8.8.8.8" }
        val screen = openAddDns()
        screen.fillIn(google.dnsName, "192.0.2.1", "192.0.2.2")
        screen.tap(R.id.save_button)

        waitUntil { screen.isFinishing }
        // Saving a name that is already listed must leave ten rows with the seeded addresses, and
        // the form still closes.
        assertEquals(10, storedDNS().size)
        assertTrue(google in storedDNS())
    }

    @Test
    fun emptyNameIsRefusedOnTheForm() {
        val screen = openAddDns()
        screen.fillIn("", "192.0.2.1", "192.0.2.2")
        screen.tap(R.id.save_button)

        // A condition that is already true just drains the main looper once, so any work posted by
        // the tap runs before the checks.
        waitUntil { true }
        assertEquals(main.getString(R.string.error_empty_name), screen.findViewById<TextInputLayout>(R.id.dns_name)!!.error)
        assertFalse(screen.isFinishing)
        assertEquals(10, storedDNS().size)
    }

    @Test
    fun cancelClosesWithNothingInserted() {
        val screen = openAddDns()
        screen.fillIn("Home router", "192.0.2.1", "192.0.2.2")
        screen.tap(R.id.cancel_button)

        // Cancel finishes synchronously, so no wait is needed; the events are the menu's add event
        // followed by cancel.
        assertTrue(screen.isFinishing)
        assertEquals(10, storedDNS().size)
        assertEquals(listOf(Events.ADD_NEW_DNS, Events.CANCEL_NEW_DNS), ShadowFirebaseAnalytics.events)
    }
}
