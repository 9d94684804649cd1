package com.alex.lib.util

object AdLog {
    /**
     * 自定 TAG
     */
    val TAG_AD="ad_AdLog"

    fun e(msg:String) {
    }
}
