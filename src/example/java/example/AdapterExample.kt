/*
 * Drives the mediation adapter as an app and the host ad SDK would, under Robolectric, and prints
 * every callback instead of checking it. The app starts the adapter's SDK first. The host then
 * builds the adapter by class name, initializes it, and loads each format through its own Host,
 * which also acts as that format's callback. Host keeps the ad passed to onSuccess. show()
 * displays that ad on the shared activity and then removes the top view of its content, which the
 * adapter reports as a close.
 */
package example

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.rewarded.RewardItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.jalvalor.customadapter.CrackleMediationAdapter

/**
 * Plays the app and the host ad SDK around the mediation adapter, under Robolectric, and prints
 * every callback that reaches the host. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AdapterExample {
    private val context = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The host passes its settings as one JSON string under the "parameter" key. Without that
     * entry the adapter reports an empty ad unit id, as the last load shows.
     */
    private val serverParameters = Bundle().apply {
        putString("parameter", """{"ad_unit_id":"example-unit","country":"US","fp":"150"}""")
    }

    @Test
    fun run() {
        // The app's part
        CrackleMediationAdapter.crackleInitialize(context)

        // The host's part: the adapter is created by its class name
        val adapter = Class.forName(CrackleMediationAdapter.MEDIATION_ADAPTER_CLASS_NAME)
            .getDeclaredConstructor().newInstance() as Adapter
        // The callback overrides nothing, so the outcome of initialization is ignored.
        adapter.initialize(context, object : InitializationCompleteCallback {}, emptyList())
        println("adapter version ${adapter.versionInfo}, bidding SDK version ${adapter.sdkVersionInfo}")

        // show() runs as soon as the load call returns. It acts only if onSuccess has already
        // stored an ad; otherwise ad is null and it returns.
        Host("app open").apply { adapter.loadAppOpenAd(MediationAppOpenAdConfiguration(context, serverParameters), loads()) }.show()
        Host("banner").apply {
            adapter.loadBannerAd(MediationBannerAdConfiguration(context, serverParameters, AdSize.BANNER), loads())
            // Assumes the banner loaded. The first child of the adapter's view holds the content,
            // and its layout params give the size.
            val content = ((ad as MediationBannerAd).view as ViewGroup).getChildAt(0)
            say("view holds ${content.layoutParams.width}x${content.layoutParams.height} px")
        }
        Host("interstitial").apply { adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(context, serverParameters), loads()) }.show()
        // Native has no case in show(), so only the load result prints.
        Host("native").apply { adapter.loadNativeAd(MediationNativeAdConfiguration(context, serverParameters), loads()) }
        Host("rewarded").apply { adapter.loadRewardedAd(MediationRewardedAdConfiguration(context, serverParameters), loads()) }.show()
        Host("rewarded interstitial").apply {
            adapter.loadRewardedInterstitialAd(MediationRewardedAdConfiguration(context, serverParameters), loads())
        }.show()
        Host("interstitial without server parameters").apply {
            adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(context, Bundle()), loads())
        }
    }

    /** The host's side of one load: prints each callback it receives. */
    private inner class Host(private val format: String) : MediationAppOpenAdCallback, MediationInterstitialAdCallback,
        MediationRewardedAdCallback, MediationBannerAdCallback, MediationNativeAdCallback {
        /**
         * Any? because one Host type serves every format; show() works out which kind of ad it
         * got.
         */
        var ad: Any? = null

        fun say(what: String) = println("$format: $what")

        /**
         * The type arguments are inferred from the adapter method the callback is passed to. The
         * unchecked cast of Host to C holds because Host implements every format's callback
         * interface, so it is whichever callback the format needs.
         */
        @Suppress("UNCHECKED_CAST")
        fun <A, C> loads() = object : MediationAdLoadCallback<A, C> {
            override fun onSuccess(mediationAd: A): C {
                say("loaded")
                ad = mediationAd
                return this@Host as C
            }

            override fun onFailure(adError: AdError) {
                say("failed to load: code ${adError.code}, \"${adError.message}\", domain ${adError.domain}")
            }
        }

        /** Shows the loaded ad on the activity, then closes it as its user would. */
        fun show() {
            // The local copy lets the branches smart-cast; a mutable property could not be
            // smart-cast.
            when (val ad = ad) {
                is MediationAppOpenAd -> ad.showAd(activity)
                is MediationInterstitialAd -> ad.showAd(activity)
                is MediationRewardedAd -> ad.showAd(activity)
                else -> return
            }
            // The ad view was added last to the content, so removing the last child plays the user
            // closing it and yields "closed".
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            content.removeViewAt(content.childCount - 1)
        }

        override fun onAdOpened() = say("opened")

        override fun reportAdImpression() = say("impression")

        override fun reportAdClicked() = say("clicked")

        override fun onAdClosed() = say("closed")

        override fun onAdFailedToShow(adError: AdError) = say("failed to show: ${adError.message}")

        override fun onVideoComplete() = say("video complete")

        override fun onUserEarnedReward(rewardItem: RewardItem) = say("reward ${rewardItem.amount} ${rewardItem.type}")
    }
}
