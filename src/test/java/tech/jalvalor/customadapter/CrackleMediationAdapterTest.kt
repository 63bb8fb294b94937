/*
 * Checks the mediation adapter against the host's contract under Robolectric. The tests cover
 * start-up, versions, how server parameters are parsed, load failures for every format, banner
 * sizing and teardown, and the callbacks of each full-screen format. Every load goes through a
 * Load object that keeps the ad or the error. One Events object is the callback for all formats
 * and records event names in order. Results are read right after the adapter call returns, and the
 * native loader is found through the SdkHelper.nativeAds map.
 */
package tech.jalvalor.customadapter

import ads.NativeAdLoader
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.Adapter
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
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.rewarded.RewardItem
import internal.SdkHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.SdkInitializer

@RunWith(RobolectricTestRunner::class)
class CrackleMediationAdapterTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so every test starts from an empty event list.
     */
    private val events = Events()
    private lateinit var adapter: Adapter

    /**
     * The SDK is started before the adapter is built, as the app does before the host.
     */
    @Before
    fun setUp() {
        CrackleMediationAdapter.crackleInitialize(context)
        // As the host does it: by the class name
        adapter = Class.forName(CrackleMediationAdapter.MEDIATION_ADAPTER_CLASS_NAME)
            .getDeclaredConstructor().newInstance() as Adapter
    }

    @Test
    fun crackleInitializeSetsTheIntegrationTypeAndStartsTheSdk() {
        // Cleared first, so the assertion proves this call sets the value rather than setUp.
        SdkHelper.integrationType = null
        CrackleMediationAdapter.crackleInitialize(context)
        assertEquals("3", SdkHelper.integrationType)
        assertTrue(SdkInitializer.isInitialized)
    }

    @Test
    fun reportsTheAdapterAndSdkVersions() {
        assertEquals("1.0.1", adapter.versionInfo.toString())
        assertEquals("1.0.0", adapter.sdkVersionInfo.toString())
    }

    @Test
    fun serverParametersGiveTheAdUnitCountryAndFloor() {
        // With goodParams, an fp of "150" is read as a floor of 1.5, and country ES is stored in
        // SdkHelper.
        loadNative()
        assertEquals("unit-1", lastLoader().adUnitId)
        assertEquals(1.5, lastLoader().floorPrice, 0.0)
        assertEquals("ES", SdkHelper.country)

        // With these fp values the floor comes out as 0.0, and without a country key the stored
        // country goes back to empty.
        for (floor in listOf("\"1.5\"", "\"\"", "null")) {
            loadNative(params("""{"ad_unit_id":"unit-1","fp":$floor}"""))
            assertEquals(floor, 0.0, lastLoader().floorPrice, 0.0)
            assertEquals("", SdkHelper.country)
        }
    }

    @Test
    fun missingEmptyOrMalformedParametersLeaveTheAdUnitEmpty() {
        // No parameter, an empty string and broken JSON all end in the same error rather than an
        // exception.
        for (bundle in listOf(Bundle(), params(""), params("{ad_unit_id"))) {
            assertEquals("Ad unit id is empty", loadInterstitial(bundle).error!!.message)
        }
    }

    @Test
    fun everyFormatReportsFailedLoadsInTheCrackleDomain() {
        // Given no parameters, each of the six formats fails with code 2 in the adapter's domain.
        val empty = Bundle()
        val loads = listOf(loadAppOpen(empty), loadBanner(AdSize.BANNER, empty), loadInterstitial(empty),
            loadNative(empty), loadRewarded(empty), loadRewardedInterstitial(empty))
        for (load in loads) {
            assertEquals(2, load.error!!.code)
            assertEquals("crackle", load.error!!.domain)
        }
    }

    @Test
    fun appOpenAdShowsAndReportsItsEvents() {
        // Passing a bound showAd lets one helper drive every full-screen format.
        showClickAndClose(loadAppOpen().ad!!::showAd)
        assertEquals(FULL_SCREEN_EVENTS, events.list)
    }

    @Test
    fun bannerAdGivesTheHostItsView() {
        // With no density qualifier, a leaderboard's content comes out at 728x90.
        assertEquals("728x90", bannerContentSize(loadBanner(AdSize.LEADERBOARD)))
    }

    @Test
    fun bannerDpSizesMapToTheBiddingSizes() {
        // 320x50 comes before 300x250, and what fits neither is sent as it is
        val cases = mapOf(AdSize.MEDIUM_RECTANGLE to "300x250", AdSize(310, 250) to "300x250",
            AdSize(320, 250) to "320x50", AdSize(200, 100) to "200x100")
        // Worked cases: 310x250 does not fit 320x50 but fits 300x250; 320x250 fits 320x50, which
        // is tried first; 200x100 fits neither and is kept as it is.
        for ((adSize, expected) in cases) {
            assertEquals(expected, bannerContentSize(loadBanner(adSize)))
        }
    }

    @Test
    @Config(qualifiers = "w300dp-h600dp-xxhdpi")
    fun bannerPixelSizesGoThroughTheDensity() {
        // The qualifier gives a 300 dp wide screen at density 3, so full width by 50 becomes
        // 900x150 pixels.
        assertEquals("900x150", bannerContentSize(loadBanner(AdSize(AdSize.FULL_WIDTH, 50))))

        assertEquals(3, loadBanner(AdSize(AdSize.FULL_WIDTH, -2)).error!!.code)

        // With a density of zero, the same request fails with code 0 in the adapter's domain.
        context.resources.displayMetrics.density = 0f
        val badDensity = loadBanner(AdSize(AdSize.FULL_WIDTH, 50)).error!!
        assertEquals(0, badDensity.code)
        assertEquals("crackle", badDensity.domain)
    }

    @Test
    fun bannerDetachedLongAfterItsAttachIsDestroyed() {
        val content = activity().findViewById<ViewGroup>(android.R.id.content)!!
        val view = loadBanner(AdSize.BANNER).ad!!.view as ViewGroup

        // Attaching and detaching at once leaves the content child in place, so the ad survives.
        content.addView(view)
        content.removeView(view)
        assertEquals("a quick detach keeps the ad", 1, view.childCount)

        content.addView(view)
        // After 250 ms attached, the detach removes the content child, which the test takes as the
        // banner being destroyed.
        Thread.sleep(250)
        content.removeView(view)
        assertEquals(0, view.childCount)
    }

    @Test
    fun interstitialAdShowsAndReportsItsEvents() {
        showClickAndClose(loadInterstitial().ad!!::showAd)
        assertEquals(FULL_SCREEN_EVENTS, events.list)
    }

    @Test
    fun nativeAdIsRegisteredAndMappedForTheHost() {
        assertNotNull(loadNative().ad)
        // One native ad is registered under the loader used by this load.
        assertEquals(1, SdkHelper.nativeAds[lastLoader()]!!.size)
    }

    @Test
    fun rewardedAdShowsAndGivesItsReward() {
        showClickAndClose(loadRewarded().ad!!::showAd)
        assertEquals(REWARDED_EVENTS, events.list)
    }

    @Test
    fun rewardedInterstitialAdShowsAndGivesItsReward() {
        showClickAndClose(loadRewardedInterstitial().ad!!::showAd)
        assertEquals(REWARDED_EVENTS, events.list)
    }

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Shows the ad, taps it, takes it off the screen, then shows it again. */
    private fun showClickAndClose(showAd: (Context) -> Unit) {
        // The last child of content is the view the show added. Clicking and removing it give the
        // clicked and closed events, and the second show gives a failed-to-show event.
        val activity = activity()
        showAd(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val adView: View = content.getChildAt(content.childCount - 1)
        adView.performClick()
        content.removeView(adView)
        showAd(activity)
    }

    private fun bannerContentSize(load: Load<MediationBannerAd, *>): String {
        // The first child of the adapter's view holds the content; its layout params give the size
        // checked above.
        val content = (load.ad!!.view as ViewGroup).getChildAt(0).layoutParams
        return "${content.width}x${content.height}"
    }

    /**
     * Takes the last key as the loader from the latest load, which assumes the map iterates in
     * insertion order.
     */
    private fun lastLoader(): NativeAdLoader = SdkHelper.nativeAds.keys.last()

    private fun params(json: String) = Bundle().apply { putString("parameter", json) }

    private fun goodParams() = params("""{"ad_unit_id":"unit-1","country":"ES","fp":"150"}""")

    /**
     * Each load helper hands the shared events to a new Load and returns it once the adapter call
     * returns, so the ad or the error is read at once.
     */
    private fun loadAppOpen(bundle: Bundle = goodParams()) = Load<MediationAppOpenAd, MediationAppOpenAdCallback>(events)
        .also { adapter.loadAppOpenAd(MediationAppOpenAdConfiguration(context, bundle), it) }

    private fun loadBanner(adSize: AdSize, bundle: Bundle = goodParams()) = Load<MediationBannerAd, MediationBannerAdCallback>(events)
        .also { adapter.loadBannerAd(MediationBannerAdConfiguration(context, bundle, adSize), it) }

    private fun loadInterstitial(bundle: Bundle = goodParams()) = Load<MediationInterstitialAd, MediationInterstitialAdCallback>(events)
        .also { adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(context, bundle), it) }

    private fun loadNative(bundle: Bundle = goodParams()) = Load<UnifiedNativeAdMapper, MediationNativeAdCallback>(events)
        .also { adapter.loadNativeAd(MediationNativeAdConfiguration(context, bundle), it) }

    private fun loadRewarded(bundle: Bundle = goodParams()) = Load<MediationRewardedAd, MediationRewardedAdCallback>(events)
        .also { adapter.loadRewardedAd(MediationRewardedAdConfiguration(context, bundle), it) }

    private fun loadRewardedInterstitial(bundle: Bundle = goodParams()) = Load<MediationRewardedAd, MediationRewardedAdCallback>(events)
        .also { adapter.loadRewardedInterstitialAd(MediationRewardedAdConfiguration(context, bundle), it) }

    /** The host's side of a load: keeps the ad or the error. */
    private class Load<A, C>(private val callback: C) : MediationAdLoadCallback<A, C> {
        var ad: A? = null
        var error: AdError? = null

        /**
         * Returns the shared Events as C, so the adapter's later calls land in events.list.
         */
        override fun onSuccess(mediationAd: A): C {
            ad = mediationAd
            return callback
        }

        override fun onFailure(adError: AdError) {
            error = adError
        }
    }

    /** The host's callbacks for every format, recording what reaches them. */
    private class Events : MediationAppOpenAdCallback, MediationInterstitialAdCallback, MediationRewardedAdCallback,
        MediationBannerAdCallback, MediationNativeAdCallback {
        val list = mutableListOf<String>()

        override fun onAdOpened() { list += "opened" }

        override fun reportAdImpression() { list += "impression" }

        override fun reportAdClicked() { list += "clicked" }

        override fun onAdClosed() { list += "closed" }

        /**
         * The error's domain is recorded, so the expected lists also check which domain a failed
         * show uses.
         */
        override fun onAdFailedToShow(adError: AdError) { list += "failed to show ${adError.domain}" }

        override fun onVideoComplete() { list += "video complete" }

        override fun onUserEarnedReward(rewardItem: RewardItem) { list += "reward ${rewardItem.amount} ${rewardItem.type}" }
    }

    private companion object {
        /**
         * The trailing failed-to-show entry comes from the second show in showClickAndClose. The
         * rewarded list adds video complete and a reward of 10 coins between impression and
         * clicked.
         */
        val FULL_SCREEN_EVENTS = listOf("opened", "impression", "clicked", "closed", "failed to show crackle")
        val REWARDED_EVENTS = listOf("opened", "impression", "video complete", "reward 10 coins", "clicked", "closed",
            "failed to show crackle")
    }
}
