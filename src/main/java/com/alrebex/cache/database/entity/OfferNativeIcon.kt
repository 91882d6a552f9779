/*
 * A native icon offer, stored in the offer_native_icon table with all of OfferBase's columns.
 */
package com.alrebex.cache.database.entity

import com.alrebex.rcommonlib.freeza.annotation.Entity

@Entity("offer_native_icon")
class OfferNativeIcon : OfferBase()
