/*
 * Logs ad messages at error level, always under the TAG_AD tag.
 */
package com.alex.lib.util

import android.util.Log

object AdLog {
    /**
     * 自定 TAG
     */
    val TAG_AD="ad_AdLog"

    fun e(msg:String) {
        Log.e(TAG_AD, msg)
    }
}
