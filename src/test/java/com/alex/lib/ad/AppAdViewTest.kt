/*
 * Exercises AppAdView directly: banner loads, the two native templates, splash loads with the
 * caller's full-screen callback, failure logging, and SDK start-up through AdApplication. Every
 * load goes through load(), which drains the main looper because AdRequest.load answers in a
 * posted task. The ad unit id alone decides the outcome: an empty id fails and any other id loads.
 */
package com.alex.lib.ad

import android.app.Activity
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.alex.ad.R
import com.alex.lib.base.AdApplication
import com.alex.lib.util.AdLog
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppAdViewTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity and
     * view, and the templates are looked up once per instance.
     */
    private val view = AppAdView(Robolectric.buildActivity(Activity::class.java).setup().get())
    private val small = view.findViewById<TemplateView>(R.id.my_template)
    private val big = view.findViewById<TemplateView>(R.id.my_template_big)
    /**
     * Counts onAdShowedFullScreenContent calls received by the caller's callback.
     */
    private var shown = 0

    private fun load(type: Int, id: String, listener: AdListener? = null) {
        view.loadAd(type, id, listener)
        // Runs the posted success or failure callback before the test makes its assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bannerAddsAdViewPerCallAndListenerHearsLoadOrFailure() {
        val heard = mutableListOf<String>()
        val listener = object : AdListener() {
            override fun onAdLoaded() { heard += "loaded" }
            override fun onAdFailedToLoad(error: LoadAdError) { heard += "failed" }
        }
        load(AppAdType.BANNER, "banner-1", listener)
        // The empty id makes the posted load fail, so the listener hears "failed" for this second
        // banner.
        load(AppAdType.BANNER, "", listener)

        val all = view.findViewById<LinearLayout>(R.id.layout_all)
        // Each banner call appends its own AdView to layout_all, even one whose load then fails,
        // so two calls give two children in call order.
        assertEquals(listOf("banner-1", ""), (0 until all.childCount).map { (all.getChildAt(it) as AdView).adUnitId })
        assertEquals(listOf("loaded", "failed"), heard)
    }

    @Test
    fun nativeKindsFillOnlyTheirOwnTemplate() {
        // Both templates start hidden, and a load shows only the template of the kind asked for.
        assertEquals(listOf(View.GONE, View.GONE), listOf(small.visibility, big.visibility))
        load(AppAdType.NATIVEBIG, "big-1")
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(small.visibility, big.visibility))
        assertEquals("big-1", big.nativeAd.adUnitId)
        load(AppAdType.NATIVE, "small-1")
        assertEquals(View.VISIBLE, small.visibility)
        assertEquals("small-1", small.nativeAd.adUnitId)
    }

    @Test
    fun splashShowsOnLoadWithCallerCallbackAndUnknownTypeDoesNothing() {
        view.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { shown++ }
        })
        // A successful splash load is expected to show the interstitial at once, so the caller's
        // callback sees exactly one show.
        load(AppAdType.SPLASH, "splash-1")
        assertEquals(1, shown)
        assertTrue(view.isFullscreenAdShowing)

        // 99 is used as an unknown type, and the test expects it to do nothing: no callback, no
        // banner and both templates still gone.
        load(99, "splash-2")
        assertEquals(1, shown)
        assertEquals(0, view.findViewById<LinearLayout>(R.id.layout_all).childCount)
        assertEquals(listOf(View.GONE, View.GONE), listOf(small.visibility, big.visibility))
    }

    @Test
    fun failedSplashClearsShowingAndIsLoggedAtErrorUnderTag() {
        load(AppAdType.SPLASH, "splash-1")
        // The second load, with an empty id, fails and must clear the showing flag that the first
        // load set.
        load(AppAdType.SPLASH, "")
        assertFalse(view.isFullscreenAdShowing)
        // The failure is expected to be the last entry logged under AdLog.TAG_AD, at ERROR level,
        // with a message that starts with the failing callback's name.
        val log = ShadowLog.getLogsForTag(AdLog.TAG_AD).last()
        assertEquals(Log.ERROR, log.type)
        assertTrue(log.msg.startsWith("InterstitialAd onAdFailedToLoad "))
    }

    @Test
    fun initAdmobIdStartsTheSdkOnTheManifestApplication() {
        (RuntimeEnvironment.getApplication() as AdApplication).initAdmobId()
        // MobileAds.initialize sets this status, so a non-null value shows that initAdmobId called
        // it.
        assertNotNull(MobileAds.getInitializationStatus())
    }
}
