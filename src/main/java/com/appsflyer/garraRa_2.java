package com.appsflyer;

/**
 * Base URLs of the game server. The system property game.server.hosts (comma-separated) gives them; the built-in
 * list is hidden, so without it there is one empty base.
 */
public class garraRa_2 {
    /**
     * Read once, when the class loads, so setting the property later has no effect. Entries are
     * not trimmed, so spaces around commas stay.
     */
    public static final String[] THbAsg2_translate = System.getProperty("game.server.hosts", "").split(",");
}
