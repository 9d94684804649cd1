/*
 * Extends BaseApplication with initAdmobId, which starts the Google Mobile Ads SDK for this
 * application context.
 */
package com.alex.lib.base

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.elbevio.lib.framework.ui.BaseApplication

open class AdApplication : BaseApplication(){

    fun initAdmobId(){
        // The completion callback ignores the initialization status, so callers get no signal when
        // the SDK is ready.
        MobileAds.initialize(this, object : OnInitializationCompleteListener {
            override fun onInitializationComplete(initializationStatus: InitializationStatus) {

            }
        })
    }
}
