/*
 * Stores one server offer as a row and also serves it to click handling, as both the ad and its
 * click context. fromJson fills the fields from one offer object and stamps it with the time of
 * parsing. isParamsValid and isCacheValid then decide whether the offer can be used and kept. The
 * ColumnInfo fields, including the overrides of AdInfo's properties, become columns through the
 * database's reflection over this class and its subclasses.
 */
package com.alrebex.cache.database.entity

import android.content.Context
import com.alrebex.SdkHolder
import com.alrebex.bean.AdInfo
import com.alrebex.click2.bean.ClickInfo
import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo
import org.json.JSONObject

/**
 * One offer of the ad server's answer, for any ad type. It is also what a click of the ad acts on:
 * its click URL and open type are the click's jump URL and jump type.
 */
open class OfferBase : AdInfo(), ClickInfo {
    /**
     * fromJson leaves unitId and requestId untouched, so whoever builds the offer must set them;
     * uniqueId joins the two.
     */
    @ColumnInfo("unit_id") var unitId: String = ""
    @ColumnInfo("request_id") var requestId: String = ""
    @ColumnInfo("offer_id") override var offerId: String = ""
    @ColumnInfo("offer_type") override var offerType: Int = 0
    @ColumnInfo("icon") var icon: String = ""
    @ColumnInfo("click_url") var clickUrl: String = ""
    @ColumnInfo("open_type") var openType: Int = 0
    @ColumnInfo("package_name") override var packageName: String = ""
    /** JSON array of the URLs called when the ad is clicked. */
    @ColumnInfo("notice_url") var noticeUrl: String = "[]"
    /** JSON array of the URLs called when the ad is seen. */
    @ColumnInfo("impression_url") var impressionUrl: String = "[]"
    @ColumnInfo("price") var price: Double = 0.0
    /** When the offer came from the server, in ms. */
    @ColumnInfo("create_time") var createTime: Long = 0L

    override val clickJumpUrl: String get() = clickUrl
    override val clickJumpType: Int get() = openType
    /**
     * For example, unit "u1" and request "r9" give "u1_r9".
     */
    override val uniqueId: String get() = "${unitId}_$requestId"

    override val adInfo: AdInfo get() = this
    override val ua: String? get() = null
    override val applicationContext: Context? get() = SdkHolder.getInstance().context
    override val otherContent: String? get() = null

    fun fromJson(json: JSONObject) {
        offerId = json.optString("offer_id")
        offerType = json.optInt("offer_type")
        icon = json.optString("icon")
        clickUrl = json.optString("click_url")
        openType = json.optInt("open_type")
        packageName = json.optString("package_name")
        // A missing or non-array field stores "[]", so the column always holds the text of a JSON
        // array.
        noticeUrl = json.optJSONArray("notice_url")?.toString() ?: "[]"
        impressionUrl = json.optJSONArray("impression_url")?.toString() ?: "[]"
        price = json.optDouble("price", 0.0)
        // createTime is the parse time on this device. With adCacheTime 86400, isCacheValid is
        // true for 86,400,000 ms after this.
        createTime = System.currentTimeMillis()
    }

    /**
     * An offer without an id or an icon is unusable; the price and the URLs are not checked.
     */
    fun isParamsValid() = offerId.isNotEmpty() && icon.isNotEmpty()

    /** Valid for adCacheTime seconds after it came from the server. */
    fun isCacheValid(adCacheTime: Long) = System.currentTimeMillis() - createTime < adCacheTime * 1000
}
