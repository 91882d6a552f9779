/*
 * Holds one process-wide tracker that builds events from a user id, a stored unique id, and common
 * and custom parameters, then hands them to a scheduler. init() must run first. It wires one
 * sender into both the chosen scheduler and an internal ImmediateScheduler, loads or creates the
 * unique id, and replays events already in EventRepository through the sender. sendEvent() routes
 * through the configured scheduler and cacheEvent() through the internal one; before init, both
 * only log a line and return.
 */
package com.alrebex.track

import android.content.Context
import android.util.Log
import com.alrebex.rcommonlib.nohttp.NoHttpInitializer
import com.alrebex.rcommonlib.utils.SharedPrefUtil
import com.alrebex.track.EventConstants.LOG_TAG
import com.alrebex.track.EventConstants.PREFS_NAME
import com.alrebex.track.EventConstants.PREFS_UNIQUE_ID_KEY
import com.alrebex.track.cache.repository.EventRepository
import com.alrebex.track.event.Event
import com.alrebex.track.scheduler.Scheduler
import com.alrebex.track.scheduler.impl.ImmediateScheduler
import com.alrebex.track.scheduler.impl.QueueScheduler
import com.alrebex.track.sender.EventSender
import com.alrebex.track.sender.impl.HttpEventSender
import java.lang.ref.WeakReference
import java.util.UUID

class EventTracker private constructor() {

    companion object {
        private val instance = EventTracker()
        fun getInstance() = instance
    }

    private var initialized: Boolean = false
    private var commonParams: Map<String, Any>? = null
    private var userId: String? = null
    private var uniqueId: String? = null
    /**
     * The context is held weakly, so getContext() can return null once the context is collected.
     * Because the field is lateinit, reading it before init() throws.
     */
    private lateinit var mContext: WeakReference<Context>
    private lateinit var mSender: EventSender
    private lateinit var mEventScheduler: Scheduler
    private val internalScheduler = ImmediateScheduler()

    fun getContext(): Context? {
        return mContext.get()
    }

    /**
     * Reads the id from SharedPreferences; on the first run it creates a random UUID and stores
     * it, so the same id is reused across launches.
     */
    private fun getOrCreateUniqueId(): String {
        var id = SharedPrefUtil.getString(getContext(), PREFS_NAME, PREFS_UNIQUE_ID_KEY, null)
        if (id == null) {
            id = UUID.randomUUID().toString()
            SharedPrefUtil.putString(getContext(), PREFS_NAME, PREFS_UNIQUE_ID_KEY, id)
        }
        return id
    }

    fun init(pContext: Context, pSender: EventSender? = null, pScheduler: Scheduler? = null, pUserId: String? = null, pCommonParams: Map<String, Any>? = null) {
        // A second call is ignored entirely, even with a different sender, scheduler or
        // parameters; setUserId and setCommonParams are the way to change those later.
        if (initialized) return
        NoHttpInitializer.initialize(pContext)
        this.mContext = WeakReference(pContext)
        this.mSender = pSender ?: HttpEventSender()
        val scheduler = pScheduler ?: QueueScheduler()
        scheduler.setSender(mSender)
        this.mEventScheduler = scheduler
        internalScheduler.setSender(mSender)
        this.userId = pUserId
        this.commonParams = pCommonParams
        this.uniqueId = getOrCreateUniqueId()
        // Stored events are sent again straight through the sender; they are stored already.
        // initialized is set only afterwards, so a throw above leaves init retryable.
        flushCachedEvents()
        initialized = true
    }

    fun setCommonParams(pCommonParams: Map<String, Any>) {
        this.commonParams = pCommonParams
    }

    fun setUserId(pUserId: String) {
        this.userId = pUserId
    }

    fun sendEvent(pEventName: String, pCustomParams: Map<String, Any>? = null) {
        if (!initialized) {
            Log.i(LOG_TAG, "please init first before call sending event")
            return
        }
        val event = buildEvent(pEventName, pCustomParams)
        mEventScheduler.persist(event)
    }

    fun cacheEvent(pEventName: String, pCustomParams: Map<String, Any>? = null) {
        if (!initialized) {
            Log.i(LOG_TAG, "please init first before call sending event")
            return
        }
        val event = buildEvent(pEventName, pCustomParams)
        internalScheduler.persist(event)
    }

    private fun buildEvent(pEventName: String, pCustomParams: Map<String, Any>? = null) : Event {
        // A null user id, unique id or map becomes an empty string or empty map. Common params are
        // read at build time, so a later setCommonParams affects only new events.
        return Event.FACTORY.createEvent(pEventName, userId ?: "", uniqueId ?: "", commonParams ?: mutableMapOf(), pCustomParams ?: mutableMapOf())
    }

    private fun flushCachedEvents() {
        val events = EventRepository.getAllEvents()
        events.forEach {
            mSender.onSent(it, mSender.getEndpoint())
        }
    }

}
