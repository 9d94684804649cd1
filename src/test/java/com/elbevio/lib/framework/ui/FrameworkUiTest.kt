/*
 * Exercises the framework UI base classes through small subclasses and a bare BaseActivity:
 * toolbar setup, the loading dialog, dialog sizing from display fractions, fragment arguments,
 * root view reuse and child fragments, and ViewModel lookup. SampleDialog reads its sizes from a
 * shared companion field, so a test sets fraction before it builds each dialog. The layout
 * activity_about_app supplies the toolbar, the title view and the adfragment container.
 */
package com.elbevio.lib.framework.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alex.lib.activity.clickNavigation
import com.elbevio.lib.framework.vm.BaseViewMode
import com.elbevio.lib.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SampleDialog(context: Context) : BaseDialog(context) {
    /**
     * Shared by all SampleDialog instances and all tests. It must be set before construction,
     * because the test expects BaseDialog to apply the sizes while it is being built.
     */
    companion object { var fraction = 0f }
    /**
     * Set by initView, so a value right after construction shows that BaseDialog calls initView
     * from its constructor.
     */
    lateinit var titleAtInit: TextView
    override fun getLayoutId() = R.layout.activity_about_app
    override fun initView() { titleAtInit = findViewById(R.id.toolbartitle) }
    /**
     * A fraction of the display width. For example, 0.5 on a display 1080 pixels wide gives 540; 0
     * is expected to keep the theme's size.
     */
    override fun getLayoutWidth() = fraction
    /**
     * Half the width fraction, so 0.5 gives a quarter of the display height.
     */
    override fun getLayoutHeight() = fraction / 2
    /**
     * 0 is expected to leave the theme's window animation unchanged.
     */
    override fun getAnimations() = if (fraction == 0f) 0 else android.R.style.Animation_Toast
    override fun getLayoutPosition() = Gravity.BOTTOM
}

class SampleFragment : BaseFragment() {
    /**
     * Holds the "name" argument as prepareBundle received it.
     */
    var prepared: String? = null
    /**
     * Counts initViewsAndListener calls, so the test can show that a second onCreateView does not
     * run it again.
     */
    var inits = 0
    override fun getLayoutId() = R.layout.activity_about_app
    override fun prepareBundle(bundle: Bundle) { prepared = bundle.getString("name") }
    override fun initViewsAndListener(root: View) { inits++; initToolbar(root, "Frag") }
    /**
     * Lets the test call replaceFragment from outside the fragment.
     */
    fun put(containerId: Int, child: Fragment) = replaceFragment(containerId, child)
}

/**
 * An empty subclass, enough to check that a ViewModelProvider can create BaseViewMode subclasses.
 */
class SampleViewModel : BaseViewMode()

@RunWith(RobolectricTestRunner::class)
class FrameworkUiTest {
    /**
     * A bare BaseActivity; each test gives it whatever content view it needs.
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun setToolbarShowsTitleUpButtonAndListenerAndNeedsAToolbar() {
        activity.setContentView(R.layout.activity_about_app)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val title = activity.findViewById<TextView>(R.id.toolbartitle)
        // Without a listener and the flag, no navigation icon is set.
        activity.setToolbar("Plain")
        assertEquals("Plain", title.text.toString())
        assertNull(toolbar.navigationIcon)

        var clicks = 0
        activity.setToolbar("Back", View.OnClickListener { clicks++ }, true)
        assertEquals("Back", title.text.toString())
        clickNavigation(toolbar)
        assertEquals(1, clicks)

        // After a content view with no toolbar is swapped in, setToolbar is expected to throw
        // NullPointerException with exactly this message.
        activity.setContentView(TextView(activity))
        val error = assertThrows(NullPointerException::class.java) { activity.setToolbar("None") }
        assertEquals("layout has not include appbar,find toolbar null", error.message)
    }

    @Test
    fun loadingDialogShowsCentredUncancelableUndimmedOnceThenHides() {
        activity.showloading()
        // Taken as the latest dialog that Robolectric saw shown.
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ProgressBar)
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        val attributes = dialog.window!!.attributes
        assertEquals(Gravity.CENTER, attributes.gravity)
        // The FLAG_DIM_BEHIND bit is clear, so the screen behind the dialog is not darkened.
        assertEquals(0, attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // A second showloading before hideLoading is expected to reuse the same dialog, since a
        // single hide closes it.
        activity.showloading()
        activity.hideLoading()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun baseDialogSizesByDisplayFractionsOrKeepsTheTheme() {
        val display = activity.windowManager.defaultDisplay
        SampleDialog.fraction = 0.5f
        val sized = SampleDialog(activity)
        assertNotNull(sized.titleAtInit)
        val attributes = sized.window!!.attributes
        // Width is half the display width and height a quarter of the display height, both
        // truncated by toInt.
        assertEquals((display.width * 0.5f).toInt(), attributes.width)
        assertEquals((display.height * 0.25f).toInt(), attributes.height)
        assertEquals(Gravity.BOTTOM, attributes.gravity)
        assertEquals(android.R.style.Animation_Toast, attributes.windowAnimations)

        SampleDialog.fraction = 0f
        // A plain Dialog on the same context supplies the theme's default attributes for
        // comparison.
        val theme = Dialog(activity).apply { setContentView(View(activity)) }.window!!.attributes
        val kept = SampleDialog(activity).window!!.attributes
        assertEquals(listOf(theme.width, theme.height, theme.windowAnimations), listOf(kept.width, kept.height, kept.windowAnimations))
    }

    @Test
    fun fragmentPreparesInflatesOnceSetsToolbarAndHostsChildren() {
        val fragment = SampleFragment().apply { arguments = Bundle().apply { putString("name", "first") } }
        // commitNow brings the fragment to its created view at once, so the root and the prepared
        // argument exist on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        assertEquals("first", fragment.prepared)
        assertEquals("Frag", root.findViewById<TextView>(R.id.toolbartitle).text.toString())

        val child = Fragment(R.layout.loading_dialog)
        // adfragment is a container inside the fragment's own layout; the looper is drained before
        // the child's parent is checked.
        fragment.put(R.id.adfragment, child)
        idle()
        assertSame(root.findViewById<View>(R.id.adfragment), child.requireView().parent)

        // A second onCreateView is expected to return the same root, detached from its parent,
        // without running initViewsAndListener again.
        assertSame(root, fragment.onCreateView(fragment.layoutInflater, null, null))
        assertNull(root.parent)
        assertEquals(1, fragment.inits)

        // The fragment's up button is expected to finish its host activity.
        clickNavigation(root.findViewById(R.id.toolbar))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun viewModelSubclassComesFromProvider() {
        val model = ViewModelProvider(activity).get(SampleViewModel::class.java)
        // The same owner returns the same instance on the second lookup.
        assertSame(model, ViewModelProvider(activity).get(SampleViewModel::class.java))
    }
}
