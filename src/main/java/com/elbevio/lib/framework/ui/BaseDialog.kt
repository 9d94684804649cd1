/*
 * Abstract dialog that builds itself from subclass hooks during construction. init inflates
 * getLayoutId, applies the animation, gravity and screen-fraction size, then calls initView.
 * Because init runs inside the constructor, the overrides run before the subclass's own fields are
 * initialized, so they should return constants. view keeps the inflated root for subclasses.
 */
package com.elbevio.lib.framework.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * 基础Dialog
 *
 */
abstract class BaseDialog : Dialog {


    protected lateinit var view: View
    constructor(context: Context) : super(context) {
        init()
    }



    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        init()
    }

    /**
     * 获取资源布局文件
     *
     * @return
     */
    abstract fun getLayoutId(): Int



    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 获取宽度单位为比例
     *
     * @return
     */
    abstract fun getLayoutWidth(): Float

    /**
     * 获取高度单位为比例
     *
     * @return
     */
    abstract fun getLayoutHeight(): Float

    /**
     * 动画自行实现
     *
     * @return
     */
    abstract fun getAnimations(): Int

    /**
     * gravity
     * center - 17
     *
     * @return
     */
    abstract fun getLayoutPosition(): Int

    /**
     * 初始化
     */
    protected fun init() {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied.
        this.view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null)
        setContentView(view)

        val window = window
        if (window != null) {
            // Zero means no animation resource, so the window keeps its default animation.
            if (getAnimations() != 0) {
                window.setWindowAnimations(getAnimations())
            }

            val wm = window.windowManager

            val attributes = window.attributes
            window.setGravity(getLayoutPosition())

            val defaultDisplay = wm.defaultDisplay
            // Width and height are fractions of the display: 0.8 on a 1080-pixel-wide display
            // gives 864 pixels, and 0 keeps the layout's own size.
            if (getLayoutWidth() != 0f) {
                attributes.width = (defaultDisplay.width * getLayoutWidth()).toInt()
            }
            if (getLayoutHeight() != 0f) {
                attributes.height = (defaultDisplay.height * getLayoutHeight()).toInt()
            }
            // The changed attributes are assigned back so the window applies the new size.
            window.attributes = attributes

        }

        initView()
    }

}
