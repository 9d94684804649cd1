/*
 * Reads the text, ad type and ad id from the launching intent, then inflates the layout, sets up a
 * toolbar whose back button finishes the activity, and shows the text above an AppAdView loaded
 * with that ad. The extras must be stored before initViewsAndListener runs, because that method
 * reads them.
 */
package com.alex.lib.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alex.ad.R
import com.alex.lib.ad.AppAdType
import com.alex.lib.ad.AppAdView
import com.elbevio.lib.framework.ui.BaseActivity

/*
* 关于我们（用于展示广告）
* */
class AboutActivity : BaseActivity(){
    private lateinit var  text: String
    private  var adtype=AppAdType.BANNER;
    private var adId:String?=null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws a NullPointerException when the "text" extra is missing, so every caller
        // must supply it.
        text=intent.getStringExtra("text")!!;
        adtype=intent.getIntExtra("adtype",AppAdType.BANNER);
        adId=intent.getStringExtra("adId")
        setContentView(R.layout.activity_about_app)
        setToolbar("About",View.OnClickListener {
            finish()
        }, true)
        initViewsAndListener()
    }

     fun initViewsAndListener() {
         val content=findViewById<TextView>(R.id.tv_content)
        content.text=text;
         val adfragment=findViewById<AppAdView>(R.id.adfragment)
          // adtype falls back to BANNER and adId may be null when those extras are absent.
          adfragment.loadAd(adtype, adId);
    }
}
