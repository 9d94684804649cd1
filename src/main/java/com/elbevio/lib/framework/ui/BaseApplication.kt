/*
 * An open Application subclass that adds no members of its own.
 */
package com.elbevio.lib.framework.ui

import android.app.Application

open class BaseApplication : Application()
