/*
 * Loads and shows three kinds of ads from the TTAdSdk advertising library and reports the result
 * through one small callback interface. init must run first with the app-wide SDK configuration.
 * Each load method then builds an AdSlot, gets a TTAdNative bound to the given activity from the
 * SDK's ad manager, and acts in the SDK's asynchronous callbacks. The splash and reward video
 * loaders report to an AdListener, where onSuccess means the ad has finished (skipped, timed out
 * or closed), not just loaded. The banner loader takes no listener and only fills or clears its
 * container.
 */
package com.elrobex.singlegame.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * 头条广告加载类
 */
object AdUtils {

    /**
     * The text passed to onFailure names the loader and the callback that failed, for example
     * "loadSplashAd onTimeout", so a log line shows where the flow stopped.
     */
    interface AdListener {
        fun onSuccess()
        fun onFailure(msg: String? = null)
    }

    /**
     * Call this before any load method, because every loader goes through TTAdSdk.getAdManager().
     */
    fun init(context: Context) {
        TTAdSdk.init(
            context, TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build()
        )
    }

    /**
     * Passed to loadSplashAd in milliseconds; when no splash arrives within 5000 ms the SDK calls
     * onTimeout and the listener gets a failure.
     */
    private const val AD_TIME_OUT = 5000

    /**
     * On a successful load, the splash view replaces everything in container. The listener hears
     * onSuccess when the splash ends, or onFailure on an SDK error, a timeout, a null ad or a
     * finishing activity.
     */
    fun loadSplashAd(activity: Activity, container: ViewGroup, adListener: AdListener) {
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_CODE_ID")
            .setImageAcceptedSize(1080, 1920)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, object :
            TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                adListener.onFailure("loadSplashAd onError: code: $code, message: $message")
            }

            override fun onTimeout() {
                adListener.onFailure("loadSplashAd onTimeout")
            }

            override fun onSplashAdLoad(splashAd: TTSplashAd?) {
                if (splashAd == null) {
                    adListener.onFailure("loadSplashAd TTSplashAd null")
                    return
                }
                // A finishing activity gets no splash view; the case is reported as a failure so
                // the caller can still move on.
                if (!activity.isFinishing) {
                    //获取SplashView
                    container.removeAllViews()
                    container.addView(splashAd.splashView)
                    //设置SplashView的交互监听器
                    splashAd.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                        // Once the user skips, a later onAdTimeOver from the same ad is ignored,
                        // so a skipped splash gives the listener only one onSuccess.
                        private var isSkipped = false

                        override fun onAdTimeOver() {
                            if (!isSkipped) {
                                adListener.onSuccess()
                            }
                        }

                        override fun onAdSkip() {
                            isSkipped = true
                            adListener.onSuccess()
                        }

                        override fun onAdClicked(view: View?, type: Int) {
                        }

                        override fun onAdShow(view: View?, type: Int) {
                        }
                    })
                } else {
                    adListener.onFailure("loadSplashAd activity isFinishing")
                }
            }
        }, AD_TIME_OUT)
    }

    /**
     * The single rewarded video is shown as soon as it loads, so the caller never holds the ad.
     * onSuccess fires when the player closes, whether or not a reward was verified, since
     * onRewardVerify does nothing.
     */
    fun loadRewardVideoAd(activity: Activity, adListener: AdListener) {
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
            .setAdCount(1)
            .setImageAcceptedSize(1080, 1920)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, object :
            TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                adListener.onFailure("loadRewardVideoAd onError: code: $code, message: $message")
            }

            override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd?) {
                if (rewardVideoAd == null) {
                    adListener.onFailure("loadRewardVideoAd TTRewardVideoAd null")
                    return
                }
                //设置广告的交互监听
                rewardVideoAd.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                    }

                    override fun onAdVideoBarClick() {
                    }

                    override fun onAdClose() {
                        adListener.onSuccess()
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onVideoError() {
                        adListener.onFailure("loadRewardVideoAd onVideoError")
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        code: Int,
                        msg: String?
                    ) {
                    }

                    override fun onSkippedVideo() {
                    }
                })
                // The ad is shown straight from the load callback instead of waiting for
                // onRewardVideoCached, which is left empty.
                rewardVideoAd.showRewardVideoAd(activity)
            }

            override fun onRewardVideoCached() {
            }
        })
    }

    /**
     * Loads one template banner and shows it centred in container once it renders. width and
     * height go to setExpressViewAcceptedSize as the expected view size. Load errors, an empty
     * list and render failures are all ignored, and the container is left as it was.
     */
    fun loadBannerExpressAd(
        activity: Activity,
        container: ViewGroup,
        width: Float,
        height: Float = 0f
    ) {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId("YOUR_BANNER_CODE_ID")
            .setAdCount(1)
            .setExpressViewAcceptedSize(width, height) //期望模板广告view的size
            .setImageAcceptedSize(1080, 1920)
            .build()
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                // A null list and an empty list both end the flow quietly; if more than one ad
                // comes back, only the first is used.
                if (ads == null || ads.size == 0) {
                    return
                }
                val mTTAd = ads[0]
                //设置广告轮播时间间隔
                mTTAd.slideIntervalTime = 30 * 1000
                mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                    }

                    override fun onAdShow(view: View?, type: Int) {
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    }

                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        //在渲染成功的回调时展示广告
                        if (container is FrameLayout) {
                            // Only a FrameLayout container receives the ad; for any other
                            // ViewGroup the rendered view is dropped. Wrap-content with centre
                            // gravity keeps the banner at its rendered size.
                            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.gravity = Gravity.CENTER
                            // Removes earlier content, such as a banner from a previous load,
                            // before the new one is added.
                            container.removeAllViews()
                            container.addView(view, params)
                        }
                    }
                })
                //dislike设置
                mTTAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    // Whatever dislike reason the user picks, the banner goes away by emptying the
                    // whole container.
                    override fun onSelected(position: Int, value: String?) {
                        container.removeAllViews()
                    }

                    override fun onCancel() {
                    }

                    override fun onRefuse() {
                    }
                })
                // Render is started last, after both listeners are set, so that onRenderSuccess is
                // in place to add the view.
                mTTAd.render()
            }
        })
    }
}
