/*
 * An immutable pair of code and message, with the code kept as a string.
 */
package com.alrebex

/**
 * An SDK error: a code (the server's status or HTTP code, or one of the SDK's own below) and a
 * message. toString() gives "code:msg", the reason sent with failure events.
 */
class RXError(val code: String, val msg: String?) {

    /**
     * An Int code is stored as its decimal text, so RXError(1001, m).code is "1001".
     */
    constructor(code: Int, msg: String?) : this(code.toString(), msg)

    /**
     * A null msg prints as "null", which gives for example "1007:null".
     */
    override fun toString() = "$code:$msg"

    companion object {
        @JvmField val NOT_INITIALIZED = RXError(1001, "sdk not initialized")
        @JvmField val AD_REQUESTING = RXError(1002, "ad is requesting")
        @JvmField val AD_LOAD_TIMEOUT = RXError(1003, "ad load timeout")
        @JvmField val AD_ERROR_OFFER = RXError(1004, "offer params invalid")
        @JvmField val NOT_BID = RXError(1005, "no bid")
        @JvmField val APP_ID_NOT_MATCH = RXError(1006, "app id not match")
        @JvmField val SERVE_ERROR = RXError(1007, "server response error")
    }
}
