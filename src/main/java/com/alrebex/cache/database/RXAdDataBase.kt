/*
 * Declares the SDK's SQLite database with one table each for settings, templates and native icon
 * offers, and shares one BaseDao over it.
 */
package com.alrebex.cache.database

import com.alrebex.SdkHolder
import com.alrebex.cache.database.entity.OfferNativeIcon
import com.alrebex.cache.database.entity.Setting
import com.alrebex.cache.database.entity.Template
import com.alrebex.rcommonlib.freeza.BaseDao
import com.alrebex.rcommonlib.freeza.Freeza
import com.alrebex.rcommonlib.freeza.FreezaDatabase
import com.alrebex.rcommonlib.freeza.annotation.Database

/**
 * The ad SDK's settings, templates and cached offers. Opened on first use, with the SDK's context.
 */
@Database(entities = [Setting::class, Template::class, OfferNativeIcon::class], version = 1, name = "rxsdk_ad.db")
class RXAdDataBase : FreezaDatabase() {

    companion object {
        /**
         * Built on first access, so SdkHolder must hold a context by then. The lazy delegate gives
         * every repository the same database instance.
         */
        val dao: BaseDao by lazy {
            BaseDao(Freeza.DatabaseBuilder(SdkHolder.getInstance().context).build(RXAdDataBase::class.java))
        }
    }
}
