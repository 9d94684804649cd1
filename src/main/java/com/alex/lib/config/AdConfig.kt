/*
 * Singleton object whose getStragty takes no arguments and returns Unit.
 */
package com.alex.lib.config

/*
* 广告策略配置
* */
object AdConfig {

    fun getStragty(){

    }
}
