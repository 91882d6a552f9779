package com.appsflyer;

public class ConstantHolderTwo {
    public static final String VALUE = StringDecoder.decode(new byte[]{}, "");
}
