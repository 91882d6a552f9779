package com.alrebex.out.flowicon.interfaces

/**
 * The flow icon's idle callback, held by FlowConfig.
 */
interface OnFlowIdelCallback
