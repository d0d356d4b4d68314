/*
 * Shows a paywall with two subscription plans (six-month and yearly) and one lifetime one-time
 * purchase, and runs them through the anjlab BillingProcessor. onViewCreated builds and
 * initializes the processor and wires the focus and click handlers. The processor's
 * onBillingInitialized callback then takes each plan's SKU from the remote config by plan title
 * and queries listing details for each plan, showing only the cards whose details come back.
 * Clicks start subscribe or purchase for that card's SKU, and a completed purchase or a restore
 * finishes the host Activity. The restored, purchased and billingError flags and selectedPlan
 * build up during the visit and are sent to AnalyticsTracker in onStop.
 */
package com.zalnotec.androidx.videoplayer.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.PremiumModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import kotlin.jvm.JvmStatic
import unnamed.AnalyticsTracker
import unnamed.PurchaseBinding

/**
 * Implements IBillingHandler so that the processor created with `this` in onViewCreated reports
 * initialization, purchases and errors back here. The class-level ISkuDetailsResponseListener
 * methods are empty because each details query passes its own anonymous listener.
 */
class PurchaseFragment : Fragment(), BillingProcessor.IBillingHandler, BillingProcessor.ISkuDetailsResponseListener {

    private lateinit var remoteConfigModel: RemoteConfigModel
    private var billingProcessor: BillingProcessor? = null
    /**
     * Captured in onCreate through requireContext. Click and purchase handlers later cast it to
     * Activity to launch billing flows and to finish the screen.
     */
    private var context: Context? = null

    /**
     * Read from the arguments bundle that newInstance fills, under the keys in the companion
     * object.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var restored: Boolean = false
    private var _binding: PurchaseBinding? = null
    /**
     * Non-null view over _binding. It throws if it is read before onCreateView assigns _binding,
     * and onBillingInitialized depends on that having happened.
     */
    private val binding get() = _binding!!
    /**
     * Set only by onBillingError. It stays true for the rest of the fragment's life and is
     * reported in onStop.
     */
    private var billingError: Boolean = false
    private val TAG = "PurchaseFragment"
    /**
     * The three SKUs start empty and are filled in onBillingInitialized. While a SKU is empty, its
     * click handlers show a toast and start no billing flow, and its details query is skipped.
     */
    private var sixMonthSku: String = ""
    private var yearlySku: String = ""
    private var lifetimeSku: String = ""
    /**
     * The focused card and its buy button grow by 3% (1.03x). unfocusedScale puts them back to
     * normal size.
     */
    private val focusedScale = 1.03f
    private val unfocusedScale = 1.0f
    private var purchased: Boolean = false
    /**
     * Overwritten by whichever plan was clicked last, so onStop reports only the final choice. It
     * is empty if no plan was clicked.
     */
    private var selectedPlan: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = requireContext()
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the processor is initialized in onViewCreated, because
        // onBillingInitialized reads premiumModelArrayList. Reading the lateinit field any earlier
        // would throw.
        remoteConfigModel = MyApplication.getRemoteConfig()
        AnalyticsTracker.getInstance().trackEvent("FRAGMENT ", "Purchase")
        _binding = PurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releases the processor's connection when the fragment is destroyed. Nothing here creates a
     * new processor after that.
     */
    override fun onDestroy() {
        if (billingProcessor != null) {
            billingProcessor?.release()
        }
        super.onDestroy()
    }

    /**
     * Refreshes owned purchases each time the screen resumes. Because the listener is null, the
     * result is not looked at here.
     */
    override fun onResume() {
        super.onResume()
        if (billingProcessor != null) {
            billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(null)
        }
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.getInstance().startSession()

    }

    override fun onStop() {
        super.onStop()
        // Reports this visit's outcome each time the fragment stops. selectedPlan is passed for
        // both plan arguments.
        AnalyticsTracker.getInstance()
            .logPurchaseState(restored, purchased, billingError, selectedPlan, selectedPlan)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The processor is given `this` as its handler, so initialize() leads to
        // onBillingInitialized or onBillingError below.
        billingProcessor = BillingProcessor(
            context,
            "YOUR_PLAY_LICENSE_KEY",
            this
        )
        billingProcessor!!.initialize()
        binding.apply {
            // On gaining focus, the card and its buy button are scaled up, the button gets the
            // focused background, and both are brought to the front so the enlarged card draws
            // over its neighbours. On losing focus, the scale and background are reset.
            yearlyCard?.apply {
                setOnFocusChangeListener { view, b ->
                    if (b) {
                        view.bringToFront()
                        view.scaleX = focusedScale
                        view.scaleY = focusedScale
                        yearlyBuy.scaleY = focusedScale
                        yearlyBuy.scaleX = focusedScale
                        yearlyBuy.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_purchase_btn_text_focused)
                        yearlyBuy.bringToFront()
                    } else {
                        view.scaleX = unfocusedScale
                        view.scaleY = unfocusedScale
                        yearlyBuy.scaleY = unfocusedScale
                        yearlyBuy.scaleX = unfocusedScale
                        yearlyBuy.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_purchase_btn_text_unfocused)
                    }
                }

            }
            lifetimeCard?.apply {
                setOnFocusChangeListener { view, b ->
                    if (b){
                        view.bringToFront()
                        view.scaleX = focusedScale
                        view.scaleY = focusedScale
                        lifetimeBuy.scaleX = focusedScale
                        lifetimeBuy.scaleY = focusedScale
                        lifetimeBuy.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_purchase_btn_text_focused)
                        lifetimeBuy.bringToFront()
                    }else{
                        view.scaleX = unfocusedScale
                        view.scaleY = unfocusedScale
                        lifetimeBuy.scaleX = unfocusedScale
                        lifetimeBuy.scaleY = unfocusedScale
                        lifetimeBuy.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_purchase_btn_text_unfocused)

                    }
                }
            }
            sixMonthCard?.apply {
                setOnFocusChangeListener { view, b ->
                    if (b){
                        view.bringToFront()
                        view.scaleX = focusedScale
                        view.scaleY = focusedScale
                        sixMonthBuy.scaleX = focusedScale
                        sixMonthBuy.scaleY = focusedScale
                        sixMonthBuy.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_purchase_btn_text_focused)
                        sixMonthBuy.bringToFront()
                    }else{
                        view.scaleX = unfocusedScale
                        view.scaleY = unfocusedScale
                        sixMonthBuy.scaleX = unfocusedScale
                        sixMonthBuy.scaleY = unfocusedScale
                        sixMonthBuy.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_purchase_btn_text_unfocused)

                    }
                }
            }
            // Gives the lifetime card focus first, so it appears highlighted when the screen
            // opens.
            lifetimeCard?.requestFocus()

            // The button and the card share the same handler body. Yearly is launched with
            // subscribe because it is a subscription SKU.
            yearlyBuy?.setOnClickListener {
                AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "Yearly Click")
                selectedPlan = " YEARLY "
                if (yearlySku.isEmpty()) {
                    AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "Yearly Click fail to purchase")
                    Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                } else {
                    billingProcessor?.subscribe(context as Activity, yearlySku)
                }
            }
            yearlyCard?.setOnClickListener {
                AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "Yearly Click")
                selectedPlan = " YEARLY "
                if (yearlySku.isEmpty()) {
                    AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "Yearly Click fail to purchase")
                    Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                } else {
                    billingProcessor?.subscribe(context as Activity, yearlySku)
                }
            }

            // Lifetime is launched with purchase, the one-time product flow, not subscribe. The
            // result arrives in onProductPurchased or onBillingError.
            lifetimeBuy?.setOnClickListener {
                AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "Lifetime Click")
                selectedPlan = " Lifetime "
                if (lifetimeSku.isEmpty()){
                    AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "Lifetime fail to purchase")
                    Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }else{
                    billingProcessor?.purchase(context as Activity, lifetimeSku)
                }

            }
            lifetimeCard?.setOnClickListener {
                AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "Lifetime Click")
                selectedPlan = " Lifetime "
                if (lifetimeSku.isEmpty()) {
                    AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "Lifetime fail to purchase")
                    Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }else{
                    billingProcessor?.purchase(context as Activity, lifetimeSku)
                }
            }

            // Six-month, like yearly, is a subscription and goes through subscribe. The card
            // handler below mirrors this one.
            sixMonthBuy?.setOnClickListener {
                AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "SixMonth Click")
                selectedPlan = " SixMonth "
                if (sixMonthSku.isEmpty()) {
                    AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "SixMonth Click fail to purchase")
                    Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }else{
                    billingProcessor?.subscribe(context as Activity, sixMonthSku)
                }
            }
            sixMonthCard?.setOnClickListener {
                AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "SixMonth Click")
                selectedPlan = " SixMonth "
                if (sixMonthSku.isEmpty()) {
                    AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "SixMonth Click fail to purchase")
                    Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }else{
                    billingProcessor?.subscribe(context as Activity, sixMonthSku)
                }
            }
            // Restore reloads owned purchases from Google first and only then reads the local
            // owned lists, so the decision uses fresh data.
            restore?.setOnClickListener {
                AnalyticsTracker.getInstance().trackEvent("PURCHASE ", "Restore Click")
                billingProcessor?.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {

                    override fun onPurchasesSuccess() {
                        Log.d(
                            TAG,
                            "onPurchasesSuccess: called ${billingProcessor?.listOwnedSubscriptions()}"
                        )
                        Log.d(
                            TAG,
                            "onPurchasesSuccess: called ${billingProcessor?.listOwnedProducts()}"
                        )
                        // Shows the no-history toast only when both the owned subscriptions list
                        // and the owned products list are empty.
                        if (billingProcessor?.listOwnedSubscriptions()
                                ?.isNullOrEmpty() == true && billingProcessor?.listOwnedProducts()
                                ?.isNullOrEmpty() == true
                        ) {
                            Toast.makeText(context, "No Purchase History Found!", Toast.LENGTH_SHORT)
                                .show()

                        } else if (billingProcessor?.listOwnedProducts()
                                ?.isNullOrEmpty() == false
                        ) {
                            // Only the owned-products branch can mark a restore. It looks up
                            // details for the first owned product ID with
                            // getSubscriptionListingDetailsAsync. If subscriptions are owned but
                            // no products are, no message is shown.
                            billingProcessor?.getSubscriptionListingDetailsAsync(
                                billingProcessor?.listOwnedProducts()?.get(0),
                                object : BillingProcessor.ISkuDetailsResponseListener {
                                    override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                                        // A non-empty details list counts as a successful restore:
                                        // the flag is set, a toast is shown and the Activity is
                                        // finished. An empty list or an error leaves the screen as
                                        // it is.
                                        if (products.isNullOrEmpty().not()) {
                                            restored = true
                                            Toast.makeText(
                                                context,
                                                "Purchase Restore Successfully",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            (context as Activity).finish()
                                        }
                                    }

                                    override fun onSkuDetailsError(error: String?) {

                                    }

                                })
                        }
                    }

                    override fun onPurchasesError() {
                    }
                })
            }
        }
    }

    /**
     * Lets outside code read or replace the processor. A processor set here is the one that
     * onResume refreshes and onDestroy releases.
     */
    fun getBillingProcessor(): BillingProcessor? {
        return billingProcessor
    }

    fun setBillingProcessor(billingProcessor: BillingProcessor?) {
        this.billingProcessor = billingProcessor
    }

    override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {

    }

    override fun onPurchaseHistoryRestored() {

    }

    /**
     * Called by the processor after a completed purchase or subscription. purchased is set before
     * the Activity is finished, so the onStop log that follows reports it.
     */
    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        context?.let { AnalyticsTracker.logMessage("Purchase onProductPurchased: $productId", it) }
        Toast.makeText(context, "Plan Purchased Successfully", Toast.LENGTH_SHORT).show()
        purchased = true
        (context as Activity).finish()
    }

    /**
     * Only logs the error and sets the flag. It shows no message and makes no UI change.
     */
    override fun onBillingError(errorCode: Int, error: Throwable?) {
        Log.d(TAG, "onBillingError: ${error?.message}")
        Log.d(TAG, "onBillingError: $errorCode")
        billingError = true
    }

    /**
     * Runs once the billing connection is ready. It shows the content, hides the loader, resolves
     * the SKUs and then starts the three details queries.
     */
    override fun onBillingInitialized() {
        binding.apply {
            content?.visibility = View.VISIBLE
            loading?.visibility = View.GONE
            // Matches by lowercased title. For example, a title of "Yearly" becomes "yearly" and
            // fills yearlySku. Models with a null or empty sku, or any other title, are skipped,
            // and if two models share a title the later one wins.
            if (remoteConfigModel.premiumModelArrayList != null && !remoteConfigModel.premiumModelArrayList.isNullOrEmpty()) {
                for (model: PremiumModel in remoteConfigModel.premiumModelArrayList) {
                    if (model.sku != null && !model.sku.isNullOrEmpty()) {
                        if (model.title.lowercase() == "six month") {
                            sixMonthSku = model.sku!!
                        } else if (model.title.lowercase() == "yearly") {
                            yearlySku = model.sku!!
                        } else if (model.title.lowercase() == "lifetime") {
                            lifetimeSku = model.sku!!
                        }
                    }
                }
            }
            // The six-month query starts at once. The yearly and lifetime queries are posted 200
            // ms and 300 ms later on the main looper, so the three requests start at different
            // times.
            if (sixMonthSku.isNotEmpty()) {
                billingProcessor?.getSubscriptionListingDetailsAsync(sixMonthSku,
                    object : BillingProcessor.ISkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                            // The first result's priceText becomes the displayed price. An empty
                            // result or an error hides both the card and its buy button.
                            if (products != null && products.isNotEmpty()) {
                                sixMonthCard?.visibility = View.VISIBLE
                                sixMonthBuy?.visibility = View.VISIBLE
                                sixMonthPrice?.text = products[0].priceText
                            } else {
                                sixMonthCard?.visibility = View.GONE
                                sixMonthBuy?.visibility = View.GONE
                            }
                        }

                        override fun onSkuDetailsError(error: String?) {
                            sixMonthCard?.visibility = View.GONE
                            sixMonthBuy?.visibility = View.GONE
                        }
                    })
            }
            // The posted block reads yearlySku when it runs, which is after the loop above has set
            // it. A SKU that is still empty means no query is made.
            Handler(Looper.getMainLooper()).postDelayed({
                if (yearlySku.isNotEmpty()) {
                    billingProcessor?.getSubscriptionListingDetailsAsync(yearlySku,
                        object : BillingProcessor.ISkuDetailsResponseListener {
                            override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                                Log.d(
                                    TAG,
                                    "onSkuDetailsResponse:SUBSCRIBE_PLAN_YEAR ${products?.size}"
                                )
                                if (products != null && products.isNotEmpty()) {
                                    yearlyCard?.visibility = View.VISIBLE
                                    yearlyBuy?.visibility = View.VISIBLE
                                    yearlyPrice?.text = products[0].priceText
                                } else {
                                    yearlyCard?.visibility = View.GONE
                                    yearlyBuy?.visibility = View.GONE
                                }
                            }

                            override fun onSkuDetailsError(error: String?) {
                                Log.d(
                                    TAG,
                                    "onSkuDetailsError:SUBSCRIBE_PLAN_YEAR ${error}"
                                )
                                yearlyCard?.visibility = View.GONE
                                yearlyBuy?.visibility = View.GONE
                            }
                        })
                }
            }, 200)

            Handler(Looper.getMainLooper()).postDelayed({
                if (lifetimeSku.isNotEmpty()) {
                    // Uses getPurchaseListingDetailsAsync because lifetime is a one-time product,
                    // while the six-month and yearly queries use the subscription lookup.
                    billingProcessor?.getPurchaseListingDetailsAsync(lifetimeSku,
                        object : BillingProcessor.ISkuDetailsResponseListener {
                            override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                                Log.d(
                                    TAG,
                                    "onSkuDetailsResponse:PURCHASE_PLAN_LIFETIME ${products?.size}"
                                )

                                if (products != null && products.isNotEmpty()) {
                                    lifetimeCard?.visibility = View.VISIBLE
                                    lifetimeBuy?.visibility = View.VISIBLE
                                    lifetimePrice?.text = products[0].priceText
                                } else {
                                    lifetimeCard?.visibility = View.GONE
                                    lifetimeBuy?.visibility = View.GONE
                                }
                            }

                            override fun onSkuDetailsError(error: String?) {
                                Log.d(
                                    TAG,
                                    "onSkuDetailsError:PURCHASE_PLAN_LIFETIME ${error}"
                                )
                                lifetimeCard?.visibility = View.GONE
                                lifetimeBuy?.visibility = View.GONE
                            }
                        })
                }
            }, 300)

            if (billingProcessor?.listOwnedSubscriptions()?.isEmpty() == true) {
                // no subscription
            }
            // for life time purchase item
            val lifeTime = billingProcessor?.listOwnedProducts()
            // Runs on every billing initialization. Whenever any product is owned, a consume
            // request is sent for the first one in the list, and the null listener means its
            // result is not handled here.
            if (lifeTime != null && lifeTime.isNotEmpty()) {
                // consume the first owned product
                billingProcessor?.consumePurchaseAsync(billingProcessor?.listOwnedProducts()?.get(0), null)
            }
        }
    }

    override fun onSkuDetailsError(error: String?) {

    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PurchaseFragment().apply {
                // Stored in arguments so the values are still there when the fragment is
                // recreated, and onCreate reads them back under the same keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
