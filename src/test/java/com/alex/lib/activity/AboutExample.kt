/*
 * Runs AboutActivity the way a host would, taking the text, ad type and ad unit from system
 * properties, with defaults when a property is absent. It prints the title, the content, each
 * banner's ad unit, each native template's state with its unit, and whether a full-screen ad is
 * showing. It asserts nothing, so the printed output is the result.
 */
package com.alex.lib.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alex.ad.R
import com.alex.lib.ad.AppAdView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The host's part: starts AboutActivity from -Dtext, -Dadtype and -DadId and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class AboutExample {
    @Test
    fun run() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java)
            .putExtra("text", System.getProperty("text", "About this app"))
            .putExtra("adtype", System.getProperty("adtype", "0").toInt())
            .putExtra("adId", System.getProperty("adId", "example-unit"))
        val activity = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val all = activity.findViewById<LinearLayout>(R.id.layout_all)
        println("title:   " + activity.findViewById<TextView>(R.id.toolbartitle).text)
        println("content: " + activity.findViewById<TextView>(R.id.tv_content).text)
        // Every child of layout_all is cast to AdView, because AppAdView adds one AdView per
        // banner load; a child of any other type would throw ClassCastException.
        println("banners: " + (0 until all.childCount).map { (all.getChildAt(it) as AdView).adUnitId })
        for (id in listOf(R.id.my_template, R.id.my_template_big)) {
            val template = activity.findViewById<TemplateView>(id)
            val shown = template.visibility == View.VISIBLE
            // getResourceEntryName prints the id's name, for example my_template. nativeAd is read
            // only for a visible template, because a hidden one may never have been given an ad.
            println(activity.resources.getResourceEntryName(id) + ": " + if (shown) "visible, " + template.nativeAd.adUnitId else "hidden")
        }
        // adfragment is the activity's AppAdView; per AppAdViewTest, its flag is true after a
        // splash load succeeds.
        println("interstitial shown: " + activity.findViewById<AppAdView>(R.id.adfragment).isFullscreenAdShowing)
    }
}
