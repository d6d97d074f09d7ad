/*
 * Runs a subscription upgrade screen on the Play Billing library. onCreate builds the client with
 * the purchase listener, connects, then wires the buttons. Once the connection reports OK,
 * subscription support is checked and three subscription products are queried off the main thread,
 * and their details fill subscriptionSkuDetails and the price labels. Taps launch the billing flow
 * for one stored entry by index. Purchase results come back through purchaseUpdateListener into
 * handlePurchase, which records premium status in SettingManager, consumes and acknowledges the
 * purchase and closes the screen, while restore sets or clears the premium flag from the first
 * owned subscription.
 */
package com.quarolio.changedns.premium

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.text.BidiFormatter
import androidx.lifecycle.lifecycleScope
import com.quarolio.changedns.R
import com.quarolio.changedns.common.BaseActivity
import com.quarolio.changedns.databinding.ActivityUpgradePremiumBinding
import com.quarolio.changedns.utils.MyLog
import com.quarolio.changedns.utils.SettingManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class UpgradePremiumActivity : BaseActivity() {
    lateinit var billingClient: BillingClient
    private var isSupportInAppPurchase: Boolean = false
    private var isSupportSubscription: Boolean = false
    /**
     * Filled only after a successful product query; buySubscriptionProduct reads it by index 0, 1
     * or 2 and shows the failure dialog while it is empty.
     */
    var subscriptionSkuDetails: ArrayList<SkuDetails> = ArrayList()
    /**
     * Wraps price strings so their text direction stays intact inside localized text, such as a
     * currency amount in a right-to-left layout.
     */
    val myBidiFormatter: BidiFormatter by lazy { BidiFormatter.getInstance() }

    lateinit var binding: ActivityUpgradePremiumBinding

    /**
     * Receives the result of every billing flow launched by this client. Only an OK result with a
     * non-null list reaches handlePurchase, one purchase at a time, while cancellation and other
     * errors do nothing.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            } else {
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpgradePremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The client must be built before connecting, because establishAConnectionToGooglePlay and
        // every later call use the lateinit billingClient.
        initBillingClient()
        establishAConnectionToGooglePlay()
        setOnClickListeners()

    }

    override fun onDestroy() {
        if (billingClient != null) {
            billingClient.endConnection()
        }
        super.onDestroy()
    }

    /**
     * Starts the connection asynchronously and gets results on the listener, so the product query
     * runs only after setup succeeds. Any non-OK setup result, including BILLING_UNAVAILABLE,
     * clears the stored premium flag.
     */
    private fun establishAConnectionToGooglePlay() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        isSupportSubscription = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingClient.BillingResponseCode.OK
                        isSupportInAppPurchase = billingClient.isFeatureSupported(BillingClient.FeatureType.IN_APP_ITEMS_ON_VR).responseCode == BillingClient.BillingResponseCode.OK
                        queryCurrentSubscriptionPurchases()
                    }

                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        SettingManager.setPremiumUser(this@UpgradePremiumActivity,false)

                    }

                    else -> {
                        SettingManager.setPremiumUser(this@UpgradePremiumActivity, false)
                    }
                }
            }
            // Passes this same listener again, so a reconnect that succeeds repeats the feature
            // checks and the product query.
            override fun onBillingServiceDisconnected() {
                // Reconnect right away
                billingClient.startConnection(this)
            }
        })
    }

    private fun initBillingClient() {
        // The purchase listener is attached here so that flow results reach handlePurchase, and
        // enablePendingPurchases must be called before build.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
    }


    /**
     * Skipped entirely when subscriptions are unsupported, which leaves subscriptionSkuDetails
     * empty so every purchase tap shows the failure dialog.
     */
    private fun queryCurrentSubscriptionPurchases() {
        if (isSupportSubscription) {
            val skuList = ArrayList<String>()
            skuList.add("one_month")
            skuList.add("six_month")
            skuList.add("one_year")
            val builder = SkuDetailsParams.newBuilder()
            builder.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

            //async call and move on
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    val skDetailParams = builder.build()
                    // querySkuDetails is the suspending extension, so the coroutine waits here for
                    // the result; a null or empty list leaves the labels and stored details
                    // unchanged.
                    val skuDetailsResult = billingClient.querySkuDetails(skDetailParams)

                    val skuDetailsList = skuDetailsResult.skuDetailsList
                    if (!skuDetailsList.isNullOrEmpty()) {
                        // Entries are stored in the order the query returned them, and these
                        // indexes 0, 1 and 2 are what the click handlers pass to
                        // buySubscriptionProduct.
                        subscriptionSkuDetails.add(skuDetailsList[0])
                        subscriptionSkuDetails.add(skuDetailsList[1])
                        subscriptionSkuDetails.add(skuDetailsList[2])

                        //update the UI on the main thread
                        runOnUiThread {
                            // Each label pairs a string resource with one list index: weeklyPrice
                            // shows entry 0, monthlyPrice entry 2 and annualPrice entry 1, which
                            // matches the entry each layout buys.
                            binding.weeklyPrice.text = String.format(Locale.getDefault(), getString(R.string.subscription_one_month), myBidiFormatter.unicodeWrap(skuDetailsList[0].price))
                            binding.monthlyPrice.text = String.format(Locale.getDefault(), getString(R.string.subscription_six_month), myBidiFormatter.unicodeWrap(skuDetailsList[2].price))
                            binding.annualPrice.text = String.format(Locale.getDefault(), getString(R.string.subscription_one_year), myBidiFormatter.unicodeWrap(skuDetailsList[1].price))

                        }
                    }
                }
            }
        }
    }

    private fun setOnClickListeners() {
        // upgrade and weeklyLayout both buy entry 0, and the indexes below mirror the price each
        // layout displays.
        binding.upgrade.setOnClickListener { buySubscriptionProduct(0, subscriptionSkuDetails) }
        binding.weeklyLayout.setOnClickListener { buySubscriptionProduct(0, subscriptionSkuDetails) }
        binding.monthlyLayout.setOnClickListener {
            buySubscriptionProduct(
                2,
                subscriptionSkuDetails
            )
        }
        binding.lifetimeLayout.setOnClickListener {
            buySubscriptionProduct(
                1,
                subscriptionSkuDetails
            )
        }
        binding.restorePurchases.setOnClickListener { restorePurchases() }
    }

    /**
     * period selects the stored entry: 0 and 1 map directly, and any other value buys entry 2. The
     * outcome of the flow arrives later in purchaseUpdateListener, not here.
     */
    private fun buySubscriptionProduct(
        period: Int,
        mSkuDetails: ArrayList<SkuDetails>
    ) {
        if (mSkuDetails.isEmpty()) {
            showFailedInAppPurchaseDialog()
        } else {
            when (period) {
                0 -> {
                    val billingFlowParams =
                        BillingFlowParams.newBuilder().setSkuDetails(mSkuDetails[0]).build()
                    billingClient.launchBillingFlow(this, billingFlowParams)
                }
                1 -> {
                    val billingFlowParams =
                        BillingFlowParams.newBuilder().setSkuDetails(mSkuDetails[1]).build()
                    billingClient.launchBillingFlow(this, billingFlowParams)
                }
                else -> {
                    val billingFlowParams =
                        BillingFlowParams.newBuilder().setSkuDetails(mSkuDetails[2]).build()
                    billingClient.launchBillingFlow(this, billingFlowParams)
                }
            }
        }
    }

    private fun showFailedInAppPurchaseDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.purchase_unavailable)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }


    /**
     * Runs in lifecycleScope, so the coroutine ends with the activity. The query runs on the IO
     * dispatcher, and its result is handled back on the main thread.
     */
    private fun restorePurchases() {
        //async restore purchase
        lifecycleScope.launch {
            val purchaseResult = withContext(Dispatchers.IO) {
                billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            }
            val purchases = purchaseResult.purchasesList
            if (!purchases.isNullOrEmpty()) {
                MyLog.d("HEHE", "purchaseResult auto renew = ${purchaseResult.purchasesList!![0].isAutoRenewing}")

            } else {
                Toast.makeText(
                    this@UpgradePremiumActivity,
                    getString(R.string.nothing_restore),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Only the first returned purchase decides the outcome. It must be PURCHASED and
            // auto-renewing to set premium and close the screen; anything else, such as a pending
            // purchase, clears the flag.
            if (!purchases.isNullOrEmpty() &&
                purchases[0].purchaseState == Purchase.PurchaseState.PURCHASED &&
                purchases[0].isAutoRenewing) {
                SettingManager.setPremiumUser(this@UpgradePremiumActivity, true)
                Toast.makeText(
                        this@UpgradePremiumActivity,
                        getString(R.string.restore_success),
                        Toast.LENGTH_SHORT
                ).show()
                finish()
            } else {
                SettingManager.setPremiumUser(this@UpgradePremiumActivity, false)
                Toast.makeText(
                        this@UpgradePremiumActivity,
                        getString(R.string.nothing_restore),
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    /**
     * Called once for each purchase delivered by a successful billing flow.
     */
    private fun handlePurchase(purchase: Purchase) {
        // Premium is set at once when the purchase is complete and renewing, and set again in the
        // consume callback if consumption returns OK, so either path can mark the user.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAutoRenewing) {
            SettingManager.setPremiumUser(this,true)
        }
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                SettingManager.setPremiumUser(this,true)
            }
        }

        // Only completed purchases close the screen; any other state leaves it open.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                // The acknowledge callback ignores its result, and finish runs right after the
                // call is issued without waiting for that callback.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()
                        ) { }
                        finish()
                    }
                }
            } else {
                finish()
            }
        }
    }
}
