/*
 * Wraps RXTrace startup with BuriedReportSender registered and forwards custom data to it. Both
 * calls catch Throwable, so a missing or failing trace library is only logged. setCustomData has
 * effect only after init has succeeded.
 */
package com.alrebex.tools.trace

import android.app.Application
import com.alrebex.rcommonlib.utils.RXLogUtil
import com.alrebex.trace.RXTrace
import com.alrebex.trace.config.CoreConfigurationBuilder

object TraceTool {

    fun init(context: Application) {
        try {
            val config = CoreConfigurationBuilder().enable(true)
                .addReportSender(BuriedReportSender.BuriedReportSenderFactory())
                .build()
            RXTrace.init(context, config)
        } catch (err: Throwable) {
            RXLogUtil.e("TraceTool#init RXTrace library of this ad type is missing")
        }
    }

    fun setCustomData(key: String, value: String) {
        try {
            RXTrace.setCustomData(key, value)
        } catch (err: Throwable) {
            RXLogUtil.e("TraceTool#setCustomData RXTrace library of this ad type is missing")
        }
    }
}
