/*
 * Exception that doClick and openClickUrl declare with @Throws for failures while carrying out an
 * ad click.
 */
package com.alrebex.click2

/**
 * 点击跳转异常
 */
class ClickJumpException : Exception {

    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)

    constructor(detailMessage: String?) : super(detailMessage)

}
