/*
 * Base activity giving subclasses a shared loading dialog and a toolbar setup. showloading creates
 * and shows a LoadingDialog and hideLoading dismisses it, so showloading must run before
 * hideLoading. setToolbar needs the toolbar and toolbartitle views in the current layout, so it
 * must be called after setContentView.
 */
package com.elbevio.lib.framework.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.elbevio.lib.net.R

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
    }

    private lateinit  var loadingDialog:LoadingDialog
    /*
    * 显示加载框
    * */
    fun showloading(){
        // A dialog already showing is kept, so one hideLoading dismisses it.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) return
        loadingDialog= LoadingDialog(this)
        loadingDialog.show()
    }

    fun hideLoading(){
        // Throws UninitializedPropertyAccessException if showloading was never called, because
        // loadingDialog is lateinit.
        loadingDialog.dismiss();
    }
    /*
    * 设置标题
    * */
    fun setToolbar(title: String) {
        // Passes an empty listener and hides the back arrow, so tapping navigation does nothing.
        setToolbar(title, View.OnClickListener { }, false)
    }

    /**
     * 默认的  Toolbar初始化
     *
     * @param title            标题
     * @param onbackListener   返回按钮监听
     * @param backVisible      是否显示默认的返回监听  true 代表显示，false为不显示
     */
    fun setToolbar(title:String, onbackListener: View.OnClickListener, backVisible:Boolean) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar == null) throw NullPointerException("layout has not include appbar,find toolbar null")
        toolbar.visibility = View.VISIBLE
        // The toolbar's own title is blanked so only the toolbartitle TextView shows the title.
        toolbar.title = ""
        // The result is not null-checked, so a layout without toolbartitle throws a
        // NullPointerException on the next line.
        val tv_title = findViewById<TextView>(R.id.toolbartitle)
        tv_title.text = title
        this.setSupportActionBar(toolbar)
        if (this.supportActionBar != null) {
            this.supportActionBar!!.setDisplayHomeAsUpEnabled(backVisible)
            this.supportActionBar!!.setHomeButtonEnabled(backVisible)
        }
        toolbar.setNavigationOnClickListener(onbackListener)
    }


    



}
