/*
 * Holds display settings for a flow icon: position as percentages or absolute values, size,
 * dragging, status bar immersion and callbacks. The constructor is private, so instances come only
 * from Builder. Its setters validate their input and write straight into one FlowConfig, which
 * build returns.
 */
package com.alrebex.out.flowicon

import com.alrebex.SdkHolder
import com.alrebex.out.flowicon.interfaces.OnFlowIdelCallback
import com.alrebex.rcommonlib.ext.dp

class FlowConfig private constructor(
    var flowIdelCallback: OnFlowIdelCallback? = null,
    var flowEventListener: RXFlowIconEventListener? = null,
    var percentLocation: Pair<Int, Int> = Pair(0, 0),
    var customPercentLocation: Boolean = false,
    var absoluteLocation: Pair<Int, Int> = Pair(0, 0),
    var customAbsoluteLocation: Boolean = false,
    var width: Int = SdkHolder.getInstance().context.dp(60f),
    var height: Int =  SdkHolder.getInstance().context.dp(60f),
    var dragEnable: Boolean = true,
    var immersionStatusBar: Boolean = false
) {


    class Builder {
        /**
         * build returns this same object, so setters called on the builder afterwards also change
         * a config already handed out.
         */
        private val config = FlowConfig()

        fun setPercentLocation(xPercent: Int, yPercent: Int): Builder {
            // Both percentages must lie in 0..100 inclusive; for example, (50, 100) is accepted
            // while (50, 101) throws.
            if (xPercent < 0 || xPercent > 100 || yPercent < 0 || yPercent > 100) {
                throw IllegalArgumentException("Flow icon percent location are set incorrectly, xPercent and yPercent must be between 0 and 100")
            }
            config.percentLocation = Pair(xPercent, yPercent)
            // The flag marks the percent location as set by the caller rather than left at the
            // Pair(0, 0) default.
            config.customPercentLocation = true
            return this
        }

        fun setLocation(x: Int, y: Int): Builder {
            // Zero is accepted; only negative coordinates throw.
            if (x < 0 || y < 0) {
                throw IllegalArgumentException("Flow icon location must be > 0")
            }
            config.absoluteLocation = Pair(x, y)
            config.customAbsoluteLocation = true
            return this
        }

        fun setSize(width: Int, height: Int): Builder {
            // Both sides must be positive; for example, setSize(0, 60) throws.
            if (width <= 0 || height <= 0) {
                throw IllegalArgumentException("Flow icon size must > 0")
            }
            config.width = width
            config.height = height
            return this
        }

        fun setFlowEventListener(eventListener: RXFlowIconEventListener): Builder {
            config.flowEventListener = eventListener
            return this
        }

        fun setFlowIdelCallback(callback: OnFlowIdelCallback): Builder {
            config.flowIdelCallback = callback
            return this
        }

        fun setDragEnable(dragEnable: Boolean): Builder {
            config.dragEnable = dragEnable
            return this
        }

        fun setImmersionStatusBar(immersionStatusBar: Boolean): Builder {
            config.immersionStatusBar = immersionStatusBar
            return this
        }

        fun build(): FlowConfig {
            return config
        }
    }
}
