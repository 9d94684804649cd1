/*
 * Starts AboutActivity under Robolectric with text, ad type and ad unit extras. It then checks the
 * toolbar title, the shown text and the native template filled with that unit, and that the
 * toolbar's up button finishes the activity. The clickNavigation helper here is also imported by
 * FrameworkUiTest.
 */
package com.alex.lib.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alex.ad.R
import com.alex.lib.ad.AppAdType
import com.google.android.ads.nativetemplates.TemplateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Clicks the toolbar's up button, the one ImageButton that the toolbar adds for it. */
fun clickNavigation(toolbar: Toolbar) =
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun showsTextAndAskedAdAndBackFinishes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java)
            .putExtra("text", "Hello there").putExtra("adtype", AppAdType.NATIVE).putExtra("adId", "unit-7")
        val activity = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        // Runs the tasks posted to the main looper, where AdRequest.load delivers its result, so
        // the template has its ad before the checks below.
        shadowOf(Looper.getMainLooper()).idle()

        // The title is expected to be the fixed "About" whatever extras are passed; only the
        // content comes from the "text" extra.
        assertEquals("About", activity.findViewById<TextView>(R.id.toolbartitle).text.toString())
        assertEquals("Hello there", activity.findViewById<TextView>(R.id.tv_content).text.toString())
        val template = activity.findViewById<TemplateView>(R.id.my_template)
        assertEquals(View.VISIBLE, template.visibility)
        // The NATIVE type is expected to route the "adId" extra to the small template,
        // my_template.
        assertEquals("unit-7", template.nativeAd.adUnitId)

        // finish() makes isFinishing true, so this shows that the up button ends the activity.
        clickNavigation(activity.findViewById(R.id.toolbar))
        assertTrue(activity.isFinishing)
    }
}
