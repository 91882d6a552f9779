/*
 * Thrown when a click's target cannot be opened; BaseClickHandler.doClick catches it and retries
 * with the default handler.
 */
package com.alrebex.click2

class ClickTargetException : Exception {

    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)

    constructor(detailMessage: String?) : super(detailMessage)

}
