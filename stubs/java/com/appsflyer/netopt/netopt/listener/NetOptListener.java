package com.appsflyer.netopt.netopt.listener;

/**
 * Stand-in for the NetOpt SDK's listener (called members only): told when net optimisation turns on or off.
 */
public interface NetOptListener {
    void onEnable(boolean enable);
}
