/*
 * Base view of an ad for click handling. Every property defaults to zero, empty or false, and
 * subclasses such as OfferBase override the ones they store.
 */
package com.alrebex.bean

/**
 * What the click handlers read of an ad. Each kind of offer gives its own values.
 */
open class AdInfo {
    open val offerType: Int get() = 0
    open val clickJumpUrl: String get() = ""
    open val uniqueId: String get() = ""
    open val packageName: String get() = ""
    open val offerId: String get() = ""
    open val clickJumpType: Int get() = 0
    open val isWebviewSpider: Boolean get() = false
}
