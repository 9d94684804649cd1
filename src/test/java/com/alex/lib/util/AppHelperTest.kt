/*
 * Checks that AppHelper.getAppVersionName returns the manifest's version name, "1.0" here, and an
 * empty string when the package lookup fails.
 */
package com.alex.lib.util

import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppHelperTest {
    @Test
    fun versionNameIsTheManifestsOrEmptyWhenTheLookupFails() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("1.0", AppHelper.getAppVersionName(app))
        // Reporting a package name that does not exist makes the lookup fail while the real app is
        // left alone.
        assertEquals("", AppHelper.getAppVersionName(object : ContextWrapper(app) {
            override fun getPackageName() = "no.such.package"
        }))
    }
}
