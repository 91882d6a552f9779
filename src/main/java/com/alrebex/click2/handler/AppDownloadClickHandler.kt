/*
 * Handles an ad click whose target is an app: on a background task it either finds the app already
 * installed or downloads the APK from the click's target URL, then reports the outcome through the
 * completion callback. The result is kept in instance fields that jumpToTargetUrl later reads to
 * launch the app or install the downloaded file, so openClickUrl must finish first. If the
 * download library's classes cannot be loaded, the click falls back to the factory's default
 * handler.
 */
package com.alrebex.click2.handler

import android.text.TextUtils
import com.alrebex.SdkHolder
import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.bean.ClickInfo.ClickResult
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.click2.listener.JSInterfaceListener
import com.alrebex.download.RDownloadManager
import com.alrebex.download.listener.RDownloadListener
import com.alrebex.download.utils.ApkUtil
import com.alrebex.rcommonlib.tools.TaskExecutor

internal class AppDownloadClickHandler(
    private val unitId: String,
    private val clickJumpListener: ClickJumpListener?,
    private val jsInterfaceListener: JSInterfaceListener?,
) : BaseClickHandler(unitId, clickJumpListener, jsInterfaceListener) {

    /**
     * Starts as the ad's declared package name and is replaced by the name read from the
     * downloaded APK; jumpToTargetUrl launches this package when installed is true.
     */
    private var packageName: String? = ""
    private var installed = false
    /**
     * Written by the download listener and read by jumpToTargetUrl; it stays null when no download
     * finished, which makes the jump report false.
     */
    @Volatile
    private var apkPath: String? = null

    override fun openClickUrl(
        clickInfo: ClickInfo,
        clickResult: ClickResult,
        needToJump: Boolean,
        doComplete: (Boolean) -> Unit
    ) {
        try {
            val applicationContext = SdkHolder.getInstance().context
            val downloadManager = RDownloadManager.getInstance(applicationContext)
            TaskExecutor.execute {
                val adInfo = clickInfo.adInfo!!
                packageName = adInfo.packageName
                // A null or empty declared package skips the installed check, so the APK is always
                // downloaded in that case.
                if (!TextUtils.isEmpty(packageName)) {
                    if (downloadManager.isAppInstalled(applicationContext, packageName!!)) {
                        installed = true
                        doComplete(true)
                        return@execute
                    }
                }
                // unitId is parsed with toInt, so it must hold a decimal integer such as "1024".
                downloadManager.downloadFromClickUrl(applicationContext,
                    unitId.toInt(), clickResult.targetUrl, object : RDownloadListener {
                        override fun onStart(
                            what: Int,
                            isResume: Boolean,
                            downloadedSize: Long,
                            fileSize: Long
                        ) {

                        }

                        override fun onProgress(
                            what: Int,
                            progress: Int,
                            downloadedSize: Long,
                            speed: Long
                        ) {

                        }

                        override fun onFinish(what: Int, filePath: String?) {
                            apkPath = filePath
                            // The package name comes from the downloaded file itself, so the later
                            // launch uses the APK's own package even if the ad declared another or
                            // none.
                            packageName = downloadManager.getApkPackageName(
                                applicationContext, filePath
                            )
                            if (!TextUtils.isEmpty(packageName)) {
                                if (downloadManager.isAppInstalled(
                                        applicationContext,
                                        packageName!!
                                    )
                                ) {
                                    installed = true
                                    doComplete(true)
                                    return
                                }
                            }
                            // A finished download counts as success even when the app is not
                            // installed yet; apkPath then lets jumpToTargetUrl start installation.
                            doComplete(true)
                        }

                        override fun onCancel(what: Int) {
                            doComplete(false)
                        }

                        override fun onDownloadError(what: Int, exception: java.lang.Exception?) {
                            doComplete(false)
                        }
                    })
            }
        } catch (e: Throwable) {
            // Only missing-class errors fall back to the default handler; any other Throwable
            // raised while setting up is rethrown unchanged.
            if (e is ClassNotFoundException || e is NoClassDefFoundError) {
                val defaultHandler = ClickHandlerFactory(
                    unitId, clickJumpListener, jsInterfaceListener
                ).createDefault()
                defaultHandler.doClick(clickInfo)
            } else {
                throw e
            }
        }
    }

    // 已安装则直接打开应用,否则安装已下载的APK
    override fun jumpToTargetUrl(clickInfo: ClickInfo, clickResult: ClickResult, doComplete: (Boolean) -> Unit) {
        val context = SdkHolder.getInstance().context
        if (installed) {
            RDownloadManager.getInstance(context).launchAPP(context, packageName)
            doComplete(true)
        } else {
            // If openClickUrl never recorded an APK path, false is reported instead.
            apkPath?.let {
                ApkUtil.installApk(context, it)
                doComplete(true)
            } ?: doComplete(false)
        }
    }

    override fun isJumpAllowed(): Boolean {
        return true
    }
}
