/*
 * Checks the database's content on first open and that every layout inflates into its binding
 * class. The seeded rows pair each name in the dns_arrays resource, by position, with fixed
 * primary and secondary addresses, and the first name has empty addresses. storedDNS returns the
 * rows sorted by name, so the expected list is sorted the same way before comparing. tearDown
 * closes the database singleton and forgets it, so the next test starts from a fresh seed.
 */
package com.quarolio.changedns.data

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.quarolio.changedns.R
import com.quarolio.changedns.databinding.ActivityMainBinding
import com.quarolio.changedns.databinding.ActivityNewDnsBinding
import com.quarolio.changedns.databinding.ActivityPrivacyBinding
import com.quarolio.changedns.databinding.ActivityUpgradePremiumBinding
import com.quarolio.changedns.databinding.DialogPleaseWaitBinding
import com.quarolio.changedns.databinding.ItemDnsBinding
import com.quarolio.changedns.resetDatabase
import com.quarolio.changedns.storedDNS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DNSDatabaseTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun firstOpenHoldsTheTenServersSortedByNameWithTheirAddresses() {
        val names = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.dns_arrays)
        // Each address pair is tied to an index in dns_arrays, not to a fixed name, so the test
        // follows whatever order the array has.
        val expected = listOf(
            DNSEntity(names[0], "", ""),
            DNSEntity(names[1], "8.8.8.8", "8.8.4.4"),
            DNSEntity(names[2], "208.67.222.222", "208.67.220.220"),
            DNSEntity(names[3], "77.88.8.8", "77.88.8.1"),
            DNSEntity(names[4], "209.244.0.3", "209.244.0.4"),
            DNSEntity(names[5], "107.150.40.234", "50.116.23.211"),
            DNSEntity(names[6], "208.76.50.50", "208.76.51.51"),
            DNSEntity(names[7], "195.46.39.39", "195.46.39.40"),
            DNSEntity(names[8], "208.67.222.123", "208.67.220.123"),
            DNSEntity(names[9], "9.9.9.9", "149.112.112.112")
        ).sortedBy { it.dnsName }

        assertEquals(expected, storedDNS())
    }

    @Test
    fun everyLayoutBindsToItsBinding() {
        // Inflates under AppTheme so the theme attributes the layouts use resolve as they do in
        // the app.
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        )
        // Inflation throws if a layout and its binding do not match, so getting past each call is
        // the check itself.
        ActivityMainBinding.inflate(inflater)
        ActivityNewDnsBinding.inflate(inflater)
        ActivityPrivacyBinding.inflate(inflater)
        DialogPleaseWaitBinding.inflate(inflater)
        ItemDnsBinding.inflate(inflater)
        val premium = ActivityUpgradePremiumBinding.inflate(inflater)
        // The upgrade tests reach these views through the binding, so each field must be the view
        // with that id.
        assertEquals(R.id.annual, premium.annual.id)
        assertEquals(R.id.weekly_price, premium.weeklyPrice.id)
        assertEquals(R.id.upgrade, premium.upgrade.id)
    }
}
