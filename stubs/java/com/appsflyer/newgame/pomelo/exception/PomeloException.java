package com.appsflyer.newgame.pomelo.exception;

/**
 * Stand-in for the exception type of the repackaged Pomelo socket client, which no registry serves:
 * the checked error that the message codec and the Pomelo session throw.
 */
public class PomeloException extends Exception {
    public PomeloException(String message) {
        super(message);
    }

    public PomeloException(String message, Throwable cause) {
        super(message, cause);
    }
}
