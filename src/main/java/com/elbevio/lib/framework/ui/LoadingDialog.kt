/*
 * Non-cancelable loading dialog built on BaseDialog, shown centered in the AppDialogStyle_noDim
 * theme with the loading_dialog layout. Zero width, height and animation tell BaseDialog to keep
 * the layout size and the default animation.
 */
package com.elbevio.lib.framework.ui

import android.content.Context
import android.view.Gravity

import com.elbevio.lib.net.R

class LoadingDialog(context: Context):BaseDialog(context, R.style.AppDialogStyle_noDim) {
    override fun getLayoutId(): Int {
       return R.layout.loading_dialog;
    }

    override fun initView() {
        // Back presses and outside taps cannot close it, so only an explicit dismiss, as in
        // hideLoading, removes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun getLayoutWidth(): Float {
       return 0f;
    }

    override fun getLayoutHeight(): Float {
        return 0f
    }

    override fun getAnimations(): Int {
        return 0
    }

    override fun getLayoutPosition(): Int {
        return Gravity.CENTER
    }
}
