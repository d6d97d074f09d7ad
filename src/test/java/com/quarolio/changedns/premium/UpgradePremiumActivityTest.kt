/*
 * Robolectric tests of the upgrade screen with no Play billing service behind it. setUp marks the
 * user premium and waits until the activity clears the flag, which shows that billing has answered
 * with nothing owned. The tests then check the price label, the failure dialog on every plan, the
 * restore message, and how a delivered purchase sets the flag. Purchases are handed straight to
 * the activity's private listener by reflection, so renaming that field breaks these tests.
 */
package com.quarolio.changedns.premium

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.quarolio.changedns.R
import com.quarolio.changedns.utils.SettingManager
import com.quarolio.changedns.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpgradePremiumActivityTest {

    private lateinit var activity: UpgradePremiumActivity

    /** Starts the screen for a user marked premium, and waits until billing has answered. */
    @Before
    fun setUp() {
        // Starting as premium means a later false shows that the billing answer arrived, not just
        // the default value.
        SettingManager.setPremiumUser(RuntimeEnvironment.getApplication(), true)
        activity = Robolectric.buildActivity(UpgradePremiumActivity::class.java).setup().get()
        waitUntil { !SettingManager.isPremiumUser(activity) }
    }

    /**
     * Builds a Purchase from JSON with the given state and delivers it with an OK result, as the
     * billing client does after a purchase flow.
     */
    private fun handOn(purchaseState: Int) {
        val field = UpgradePremiumActivity::class.java.getDeclaredField("purchaseUpdateListener")
        field.isAccessible = true
        val listener = field.get(activity) as PurchasesUpdatedListener
        // In the billing library's Purchase, a JSON purchaseState of 4 reads as pending and any
        // other value, such as 0, as purchased.
        val json = """{"orderId":"GPA.1","packageName":"com.quarolio.changedns","productId":"one_month",
            "purchaseTime":1,"purchaseState":$purchaseState,"purchaseToken":"token",
            "autoRenewing":true,"acknowledged":true}"""
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        listener.onPurchasesUpdated(ok, mutableListOf(Purchase(json, "signature")))
    }

    @Test
    fun withoutPlayBillingTheUserStaysUnpaidAndTheLabelsKeepTheirText() {
        assertFalse(SettingManager.isPremiumUser(activity))
        // price_not_loaded stays as the label text because no product details ever arrive.
        assertEquals(activity.getString(R.string.price_not_loaded), activity.binding.weeklyPrice.text.toString())
    }

    @Test
    fun upgradeAndEachPlanWithNoPlansShowTheFailureDialog() {
        // With no plans loaded, every entry point must show the same purchase_unavailable dialog;
        // each one is dismissed before the next click.
        for (id in listOf(R.id.upgrade, R.id.weekly_layout, R.id.monthly_layout, R.id.lifetime_layout)) {
            activity.findViewById<View>(id)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals(
                activity.getString(R.string.purchase_unavailable),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
            )
            dialog.dismiss()
        }
    }

    @Test
    fun restoreWithNothingBoughtSaysSoAndStaysUnpaid() {
        activity.binding.restorePurchases.performClick()

        // Restore answers asynchronously, so the test polls for the nothing_restore toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.nothing_restore) }
        assertFalse(SettingManager.isPremiumUser(activity))
    }

    @Test
    fun aCompletedPurchaseRecordsPremiumAndAPendingOneDoesNot() {
        // A pending purchase must leave the flag false, as setUp left it; the completed one that
        // follows must set it true.
        handOn(purchaseState = 4)
        assertFalse(SettingManager.isPremiumUser(activity))

        handOn(purchaseState = 0)
        assertTrue(SettingManager.isPremiumUser(activity))
    }
}
