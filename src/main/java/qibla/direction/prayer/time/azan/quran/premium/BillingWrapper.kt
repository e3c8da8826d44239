/*
 * Requests Play Billing subscriptions for a monthly and a yearly product and mirrors the results
 * into PremiumUtils. init looks up both products, keeps the launch parameters for each, posts
 * their non-zero formatted prices, then calls restore. restore queries owned subscriptions and
 * sets the premium flag to whether any of them is purchased. subscribeMonthly and subscribeYearly
 * need init's lookup to have filled their parameters first, and otherwise return silently.
 * Purchase results arrive in onPurchasesUpdated, which marks the user premium and acknowledges new
 * purchases, and every client call is wrapped in connect, which runs it only after a successful
 * setup.
 */
package qibla.direction.prayer.time.azan.quran.premium

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.regex.Pattern
import qibla.direction.prayer.time.azan.quran.App

/**
 * As the PurchasesUpdatedListener, this object receives the result of every billing flow launched
 * through client.
 */
@SuppressLint("StaticFieldLeak")
object BillingWrapper : PurchasesUpdatedListener {

    const val MONTHLY_SUBSCRIPTION_ID = "month"
    const val YEARLY_SUBSCRIPTION_ID = "year"
    /**
     * The product IDs equal the public subscription IDs, so the same strings are matched against
     * productId in init.
     */
    private const val MONTHLY_PRODUCT_ID = MONTHLY_SUBSCRIPTION_ID
    private const val YEARLY_PRODUCT_ID = YEARLY_SUBSCRIPTION_ID

    /**
     * Built on first access to the object, so App.get() must return non-null by then or the !!
     * throws.
     */
    val client: BillingClient = BillingClient.newBuilder(App.get()!!)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    /**
     * Asks for both products as SUBS in one query, and init's callback sorts the answers by
     * productId.
     */
    private val subscriptionItems = QueryProductDetailsParams.newBuilder()
        .setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder().setProductId(
                    YEARLY_PRODUCT_ID
                ).setProductType(BillingClient.ProductType.SUBS).build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(
                    MONTHLY_PRODUCT_ID
                ).setProductType(BillingClient.ProductType.SUBS).build()
            )
        )
        .build()

    /**
     * Limits restore to subscriptions, so one-time products never count toward premium.
     */
    private val purchaseItems = QueryPurchasesParams.newBuilder().setProductType(
        BillingClient.ProductType.SUBS
    ).build()

    /**
     * Assigned only inside init's callback after an OK response, so the subscribe methods guard
     * with isInitialized.
     */
    private lateinit var productMonthlyDetailsParam: BillingFlowParams.ProductDetailsParams
    private lateinit var productYearlyDetailsParam: BillingFlowParams.ProductDetailsParams

    fun init() {
        connect(client) {
            client.queryProductDetailsAsync(this.subscriptionItems) { billingResult, productDetails ->
                Log.d("BillingWrapper", billingResult.responseCode.toString())
                Log.d("BillingWrapper", productDetails.toString())
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A product whose id is neither "month" nor "year" matches no branch and
                    // changes nothing.
                    productDetails.forEach {
                        when (it.productId) {
                            MONTHLY_PRODUCT_ID -> productMonthlyDetailsParam =
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(it)
                                    .setOfferToken(it.subscriptionOfferDetails!!.first().offerToken)
                                    .build()
                            YEARLY_PRODUCT_ID -> productYearlyDetailsParam =
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(it)
                                    .setOfferToken(it.subscriptionOfferDetails!!.first().offerToken)
                                    .build()
                        }

                        // Reads the same first offer, and the safe calls mean a product with no
                        // offers posts no price.
                        val pricingPhases =
                            it.subscriptionOfferDetails?.firstOrNull()?.pricingPhases
                        pricingPhases?.pricingPhaseList?.forEach { phase ->
                            if (phase.priceAmountMicros != 0L) {
                                when (it.productId) {
                                    MONTHLY_PRODUCT_ID -> PremiumUtils.monthlyPrice.postValue(
                                        phase.formattedPrice
                                    )

                                    YEARLY_PRODUCT_ID -> {
                                        PremiumUtils.yearlyPrice.postValue(
                                            phase.formattedPrice
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Runs whether or not the product query succeeded, so premium status is refreshed
                // even when prices fail to load.
                restore()
            }
        }
    }

    fun subscribeMonthly(activity: Activity) {
        // Before init has filled the parameters, the call does nothing and no billing screen
        // appears.
        if (!::productMonthlyDetailsParam.isInitialized) return
        connect(client) {
            // Runs the launch on the activity's UI thread, whatever thread connect's callback
            // arrives on.
            activity.runOnUiThread {
                client.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(
                            productMonthlyDetailsParam
                        )
                    ).build()
                )
            }
        }
    }

    fun subscribeYearly(activity: Activity) {
        // Same guard as the monthly path: nothing happens until init has stored the yearly
        // parameters.
        if (!::productYearlyDetailsParam.isInitialized) return
        connect(client) {
            activity.runOnUiThread {
                client.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(
                            productYearlyDetailsParam
                        )
                    ).build()
                )
            }
        }
    }

    fun restore() {
        connect(client) {
            client.queryPurchasesAsync(purchaseItems) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Pending purchases do not count, and an empty list yields false, which clears
                    // premium.
                    val premium = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    PremiumUtils.isUserPremium.postValue(premium)
                    // Set at once, while postValue reaches observers later, so direct readers see
                    // the new value first.
                    PremiumUtils.lastPremiumValue = premium
                }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A non-OK code, such as a cancelled flow, or a null list leaves premium state untouched.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Pending purchases neither grant premium nor get acknowledged in this method.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    PremiumUtils.isUserPremium.postValue(true)
                    PremiumUtils.lastPremiumValue = true
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(
                                purchase.purchaseToken
                            ).build()

                        // Opens its own connection for each acknowledgement, and the empty
                        // callback discards the outcome.
                        connect(client) {
                            client.acknowledgePurchase(acknowledgePurchaseParams) { }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a connection on every call and runs onConnected only on an OK setup, so any other
     * code silently drops the request.
     */
    private fun connect(billingClient: BillingClient, onConnected: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    onConnected()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    // Converts an ISO-8601 period (years, weeks, days) into a day count
    private fun parseDuration(duration: String): Int {
        var days = 0
        val p = Pattern.compile("^P((\\d)*Y)?((\\d)*W)?((\\d)*D)?")
        val m = p.matcher(duration)
        // Because the pattern is anchored with ^, find succeeds at most once, and a string not
        // starting with P leaves days at 0.
        while (m.find()) {
            if (m.group(1) != null) {
                days += Integer.valueOf(m.group(2)) * 365
            }
            if (m.group(3) != null) {
                days += Integer.valueOf(m.group(4)) * 7
            }
            if (m.group(5) != null) {
                days += Integer.valueOf(m.group(6))
            }
        }
        return days
    }
}
