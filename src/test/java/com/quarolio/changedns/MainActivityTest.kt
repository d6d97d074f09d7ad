/*
 * Robolectric tests of the main screen through its real views: the spinner's list and address
 * fields, the premium and rate buttons, the notification permission request and the privacy menu
 * entry. Each test starts the activity with startMain, which waits until the seeded servers are
 * listed. FirebaseAnalytics is replaced by ShadowFirebaseAnalytics, whose shared event list setUp
 * empties. tearDown resets the database singleton so the next test seeds a fresh one.
 */
package com.quarolio.changedns

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.jaredrummler.materialspinner.MaterialSpinner
import com.quarolio.changedns.premium.UpgradePremiumActivity
import com.quarolio.changedns.utils.SettingManager
import com.quarolio.changedns.vo.Events
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class MainActivityTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Getters rather than fields, so they read the controller that each test assigns.
     */
    private val activity get() = controller.get()
    private val spinner get() = activity.findViewById<MaterialSpinner>(R.id.dns_spinner)!!

    @Before
    fun setUp() {
        ShadowFirebaseAnalytics.events.clear()
    }

    @After
    fun tearDown() = resetDatabase()

    private fun text(id: Int) = activity.findViewById<EditText>(id)!!.text.toString()

    @Test
    fun spinnerListsTheServersSortedAndShowsThePickedOnesAddresses() {
        controller = startMain()
        // The spinner's order must be the resource array sorted by name, because the DAO returns
        // the list sorted.
        val names = activity.resources.getStringArray(R.array.dns_arrays).sorted()
        assertEquals(names, spinner.getItems<String>())
        assertEquals(listOf("8.8.8.8", "8.8.4.4"), listOf(text(R.id.ed_dns1), text(R.id.ed_dns2)))

        spinner.expand()
        // The open list leaves out the item shown, so its third row is the fourth server.
        spinner.listView.performItemClick(null, 2, 2)

        assertEquals(3, spinner.selectedIndex)
        // storedDNS gives the same sorted order as the spinner, so its index 3 is the server that
        // was picked.
        val picked = storedDNS()[3]
        assertEquals(picked.dnsName, spinner.text.toString())
        assertEquals(listOf(picked.primaryDNS, picked.secondaryDNS), listOf(text(R.id.ed_dns1), text(R.id.ed_dns2)))
    }

    @Test
    fun goPremiumLogsAndOpensTheUpgradeScreen() {
        controller = startMain()
        activity.findViewById<View>(R.id.btn_go_premium)!!.performClick()

        // nextStartedActivity takes the recorded intent off Robolectric's list, so the assertion
        // sees the one this click started.
        assertEquals(UpgradePremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(listOf(Events.UPGRADE_PRO), ShadowFirebaseAnalytics.events)
    }

    @Test
    fun goPremiumIsHiddenOnceTheUserIsPremium() {
        controller = startMain()
        val goPremium = activity.findViewById<View>(R.id.btn_go_premium)!!
        assertEquals(View.VISIBLE, goPremium.visibility)

        SettingManager.setPremiumUser(activity, true)
        // Pausing and resuming runs onResume again, which rereads the premium flag; without this
        // step the button would keep the visibility it had at start.
        controller.pause().resume()

        assertEquals(View.GONE, goPremium.visibility)
    }

    @Test
    fun rateUsOpensTheStorePage() {
        controller = startMain()
        activity.findViewById<View>(R.id.btn_rate_us)!!.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The package in the expected URI is the app's own id, which the activity fills in from
        // packageName.
        assertEquals(Uri.parse("market://details?id=com.quarolio.changedns"), intent.data)
    }

    @Test
    fun notificationPermissionIsAskedAtStart() {
        controller = startMain()
        // The request is made during onCreate, so Robolectric has recorded it by the time
        // startMain returns.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
    }

    @Test
    fun privacyMenuEntryOpensThePolicyPage() {
        controller = startMain()
        shadowOf(activity).clickMenuItem(R.id.action_privacy)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)

        // Robolectric records started intents but does not launch them, so the intent is replayed
        // into a new PrivacyActivity.
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        val url = shadowOf(privacy.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl
        assertEquals("file:///android_asset/privacy_policy.html", url)
        // Strips the URL prefix to open the same file through AssetManager, showing that the page
        // the WebView was given really exists.
        val page = privacy.assets.open(url.substringAfter("android_asset/")).bufferedReader().readText()
        assertTrue(page.contains("Privacy policy"))
    }
}
