/*
 * Picks the privacy policy and user agreement page URLs for the device channel and appends the
 * shared request parameters from Common.headers to every URL it hands out. Both channel choosers
 * test GlobalInstance in the same fixed order, Huawei, Xiaomi, Vivo, Oppo, Honor, and fall back to
 * the generic page when none matches. Other pages come from RetrofitHelper.webAssetUrl, a fixed
 * remote page or a bundled asset, and all pass through appendHeaders.
 */
package app

import com.dreamlin.data_core.interceptor.Common
import com.norritro.dfytl.global.GlobalInstance
import com.norritro.dfytl.helper.RetrofitHelper

object PrivacyUrls {
    /**
     * The twelve page URLs share one prefix and differ only in the suffix; these six are the
     * privacy pages.
     */
    private val privacyUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-privacy.html"
    private val huaweiPrivacyUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-huawei-privacy.html"
    private val honorPrivacyUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-honor-privacy.html"
    private val vivoPrivacyUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-vivo-privacy.html"
    private val xiaomiPrivacyUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-xiaomi-privacy.html"
    private val oppoPrivacyUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-oppo-privacy.html"


    /**
     * Agreement pages, one per channel in the same pattern as the privacy pages above.
     */
    private val agreementUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-agreement.html"
    private val huaweiAgreementUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-huawei-agreement.html"
    private val honorAgreementUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-honor-agreement.html"
    private val vivoAgreementUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-vivo-agreement.html"
    private val xiaomiAgreementUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-xiaomi-agreement.html"
    private val oppoAgreementUrl = "https://docs.example/app/privacy/dfytl/dfytl" + "-oppo-agreement.html"


    /**
     * The first channel test that holds wins, so a device for which both isHuawei and isHonor were
     * true would get the Huawei page.
     */
    fun getChannelPrivacyUrl(): String {
        return appendHeaders(
            if (GlobalInstance.isHuawei()) {
                huaweiPrivacyUrl
            } else {
                if (GlobalInstance.isXiaomi()) {
                    xiaomiPrivacyUrl
                } else {
                    if (GlobalInstance.isVivo()) {
                        vivoPrivacyUrl
                    } else {
                        if (GlobalInstance.isOppo()) {
                            oppoPrivacyUrl
                        } else if (GlobalInstance.isHonor()) {
                            honorPrivacyUrl
                        } else {
                            privacyUrl
                        }
                    }
                }
            }

        )
    }

    /**
     * "privacy.html" is concatenated directly onto webAssetUrl with no separator inserted here.
     */
    fun getPrivacyPageUrl(): String {
        return appendHeaders(RetrofitHelper.webAssetUrl + "privacy.html")
    }

    /**
     * Same channel order and fallback as getChannelPrivacyUrl, mapped to the agreement pages.
     */
    fun getChannelAgreementUrl() = appendHeaders(
        if (GlobalInstance.isHuawei()) {
            huaweiAgreementUrl
        } else {
            if (GlobalInstance.isXiaomi()) {
                xiaomiAgreementUrl
            } else {
                if (GlobalInstance.isVivo()) {
                    vivoAgreementUrl
                } else {
                    if (GlobalInstance.isOppo()) {
                        oppoAgreementUrl
                    } else if (GlobalInstance.isHonor()) {
                        honorAgreementUrl
                    } else {
                        agreementUrl
                    }
                }
            }
        }
    )


    /**
     * Built like getPrivacyPageUrl, with "agreement.html" appended directly to webAssetUrl.
     */
    fun getAgreementPageUrl(): String {
        return appendHeaders(RetrofitHelper.webAssetUrl + "agreement.html")
    }

    /**
     * 第三方平台信息共享
     */
    fun getThirdPageUrl(): String {
        return appendHeaders("https://pages.service.example/thirdPage.html")
    }

    /**
     * 第三方平台信息共享
     */
    fun getThirdPartyUrl(): String {
        // The parameters go onto this bundled asset URL as well, starting with '?' since it has
        // none.
        return appendHeaders("file:////android_asset/web/third.html")
    }


    /**
     * Turns {a=1, b=2} into "url?a=1&b=2" (or "url&a=1&b=2" if url has a query) by dropping the
     * trailing '&'. With no headers, the lone separator is dropped and the url comes back unchanged.
     * Parameter order follows the iteration order of Common.headers.
     */
    fun appendHeaders(url: String): String {
        var params = url + if (url.contains('?')) "&" else "?"
        for (entry in Common.headers) {
            params += entry.key + "=" + entry.value + "&"
        }
        return params.substring(0, params.length - 1)
    }
}
