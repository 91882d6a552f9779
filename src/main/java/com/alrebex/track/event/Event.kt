/*
 * An immutable tracking event stored as a row of the rx_event table, with each field mapped to a
 * column by its annotation. Instances come only from createEvent, which turns both parameter maps
 * into JSON strings before construction, and the getters turn them back into maps on each call.
 * The id and timestamp are set at construction rather than passed in.
 */
package com.alrebex.track.event

import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo
import com.alrebex.rcommonlib.freeza.annotation.Entity
import com.alrebex.track.utils.parseJsonToMap
import com.alrebex.track.utils.toJsonString
import java.util.UUID

@Entity(tableName = "rx_event")
class Event private constructor(
                mEventName: String,
                mUserId: String,
                mReId: String,
                mCommonParams: String,
                mCustomParams: String) {

        @ColumnInfo(name = "event_name")
        private val eventName = mEventName

        @ColumnInfo(name = "user_id")
        private val userId = mUserId

        @ColumnInfo(name = "re_id")
        private val reId = mReId

        @ColumnInfo(name = "common_params")
        private val commonParams = mCommonParams

        @ColumnInfo(name = "custom_params")
        private val customParams = mCustomParams

        /**
         * A fresh random UUID for each instance, which gives deleteEventById its key.
         */
        @ColumnInfo(name = "id")
        private val id = UUID.randomUUID().toString()

        /**
         * Creation time in epoch milliseconds, taken when the object is built rather than when it
         * is sent.
         */
        @ColumnInfo(name = "time_stamp")
        private val timeStamp = System.currentTimeMillis()

        fun getCommonParams(): Map<String, Any> {
                // Parsed from the stored JSON string on every call, with no caching.
                return commonParams.parseJsonToMap()
        }

        fun getCustomParams(): Map<String, Any> {
                return customParams.parseJsonToMap()
        }

        fun getEventName(): String {
                return eventName
        }

        fun getId(): String {
                return id
        }

        fun getReId(): String {
                return reId
        }

        fun getTimeStamp(): Long {
                return timeStamp
        }

        fun getUserId(): String {
                return userId
        }

        companion object FACTORY {
                fun createEvent(pEventName: String,
                                pUserId: String,
                                pReId: String,
                                pCommonParams: Map<String, Any>,
                                pCustomParams: Map<String, Any>): Event {
                        return Event(pEventName, pUserId, pReId, pCommonParams.toJsonString(), pCustomParams.toJsonString())
                }
        }
}
