package com.cocos.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Cocos Creator engine's CocosJavascriptJavaBridge (called members only); no JS engine is
 * here. evalString prints the script it is handed to System.out and keeps it in {@link #EVALUATED} for a test
 * or the launcher to read.
 */
public class CocosJavascriptJavaBridge {
    public static final List<String> EVALUATED = Collections.synchronizedList(new ArrayList<String>());

    public static void evalString(String value) {
        // No JavaScript runs; Cocos would evaluate the string in its engine.
        EVALUATED.add(value);
        System.out.println("[Cocos Creator] evalString " + value);
    }
}
