/*
 * Checks ImageLoader.loadImage with local file URLs: a blue PNG written to a temp file must become
 * the first view's drawable, and a URL with no file behind it must leave the second view empty.
 */
package com.elbevio.lib.framework.net

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    @Test
    fun loadImagePutsThePictureAtUrlIntoTheViewAndNothingWhereNoFileIs() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // deleteOnExit removes the temp file when the JVM exits.
        val png = File.createTempFile("picture", ".png").apply { deleteOnExit() }
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        // Both views get fixed 64 by 64 pixel layout params and are attached to the activity's
        // content view.
        val views = List(2) { ImageView(activity).apply { layoutParams = ViewGroup.LayoutParams(64, 64) } }
        activity.setContentView(LinearLayout(activity).apply { views.forEach(::addView) })

        ImageLoader.loadImage(views[0], Uri.fromFile(png).toString(), 0)
        ImageLoader.loadImage(views[1], Uri.fromFile(File(png.path + ".missing")).toString(), 0)
        // The load may finish later, so each pass idles the main looper and sleeps 10 ms until the
        // drawable appears, for at most 300 passes, about 3 seconds.
        repeat(300) {
            if (views[0].drawable == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        // Pixel (1,1) lies inside the 4 by 4 bitmap that was filled with blue.
        assertEquals(Color.BLUE, (views[0].drawable as BitmapDrawable).bitmap.getPixel(1, 1))
        // This is checked after the wait, so the missing file has had at least as long to produce
        // a drawable.
        assertNull(views[1].drawable)
    }
}
