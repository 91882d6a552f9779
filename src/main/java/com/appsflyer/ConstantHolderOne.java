package com.appsflyer;

/**
 * Constant
 * <p>
 * sdk全局变量
 */
public class ConstantHolderOne {
    public static final String VALUE = StringDecoder.decode(new byte[]{}, "");
}
