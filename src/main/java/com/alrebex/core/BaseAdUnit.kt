/*
 * Base for ad units that read the unit's setting and template from local repositories and refresh
 * the template over HTTP once it is old. The setting is resolved once, lazily, from the unit's own
 * record or from a default chosen by ad type. The template is read again on each call. Subclasses
 * supply the ad type and call refreshTemplate, which may start a background fetch whose parsed
 * result is saved to the template repository.
 */
package com.alrebex.core

import com.alrebex.cache.database.entity.Setting
import com.alrebex.cache.database.entity.Template
import com.alrebex.cache.database.repository.CacheRepository
import com.alrebex.cache.database.repository.SettingRepository
import com.alrebex.cache.database.repository.TemplateRepository
import com.alrebex.http.HttpClient
import com.alrebex.rcommonlib.nohttp.listener.a_2
import com.alrebex.rcommonlib.nohttp.rest.m
import com.alrebex.rcommonlib.utils.RXLogUtil
import com.alrebex.tools.RequestParamsBuilder
import org.json.JSONObject

/**
 * 广告单元基类<br />
 * 1.用户获取template信息<br />
 * 2.用户获取广告配置信息<br />
 * 3.获取缓存信息<br />
 * 4.template过期的情况下从http请求template<br />
 */
abstract class BaseAdUnit(private val unitId: String) : AdUnit(unitId) {

    abstract fun getAdType(): Int

    /**
     * Resolved on the first getSetting call and kept for the object's lifetime. A unit-specific
     * setting wins; otherwise the default for getAdType is used, and an ad type not listed throws
     * IllegalArgumentException.
     */
    private val unitSetting by lazy {
        SettingRepository.getSetting(unitId) ?:
        when (getAdType()) {
            42 -> SettingRepository.getDefaultNativeSetting()
            94 -> SettingRepository.getDefaultRewardVideoSetting()
            287 -> SettingRepository.getDefaultInterstitialVideoSetting()
            2 -> SettingRepository.getDefaultBannerSetting()
            3 -> SettingRepository.getDefaultSplashSetting()
            4 -> SettingRepository.getDefaultNativeIconSetting()
            5 -> SettingRepository.getDefaultFlowIconSetting()
            else -> throw IllegalArgumentException("Undefined ad type when get unit setting.The unitId is ${unitId} and adType is ${getAdType()}")
        }
    }

    /**
     * 从远程加载模板信息
     */
    private fun fetchSettings() {
        HttpClient.request("https://stsetting.ads.example/ad/v1", RequestParamsBuilder.buildTemplateParams(unitId),
            object : a_2<String>() {

                override fun onRequestSucceed(what: Int, response: m<String>?) {
                    response?.get()?.let {
                        // Malformed JSON or parser errors are swallowed, leaving the stored
                        // template unchanged.
                        try {
                            JSONObject(it).run {
                                // A missing status reads as 2, so only an explicit status of 1
                                // leads to parsing and saving the template.
                                if (optInt("status", 2) == 1) {
                                    TemplateParser().parse(unitId, optJSONObject("data"))
                                        ?.let { template ->
                                            TemplateRepository.saveTemplate(template)
                                        }
                                }
                            }
                        } catch (e: Exception) {
                            //No ops
                        }
                    }
                }

                override fun onCodeError(what: Int, response: m<String>?) { /* No ops */
                }

                override fun onRequestFailed(what: Int, response: m<String>?) { /* No ops */
                }

            })
    }

    /**
     * Queried from the repository on every read, not cached.
     */
    protected val cacheCount: Int get() = CacheRepository.getCacheCount(unitId)

    protected fun getTemplate(): Template {
        return TemplateRepository.getTemplate(unitId)
    }

    protected fun getSetting(): Setting {
        return unitSetting
    }

    protected fun refreshTemplate() {
        // Any exception from reading the template or starting the request is only logged and not
        // rethrown.
        try {
            // template 超过 3 小时则重新请求
            if (System.currentTimeMillis() - getTemplate().templateTime > 10800000L) {
                fetchSettings()
            }
        } catch (e: Exception) {
            RXLogUtil.e("An error occurred while requesting the template, error: ${e.message}")
        }
    }
}
