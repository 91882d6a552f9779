/*
 * Callback interface with one method that takes one string.
 */
package com.appsflyer.ad;

public interface zfs2Bdq_translate_2 {
    void IxdeTra(String str);
}
