package com.alex.lib.ad;

//参数类型
public class AppAdType {
    //横幅广告
    public static final int BANNER = 0;
    //全屏广告
    public static final int SPLASH = 1;
    //原生广告
    public static final int NATIVE = 2;
    //原生大广告
    public static final int NATIVEBIG = 3;
}
