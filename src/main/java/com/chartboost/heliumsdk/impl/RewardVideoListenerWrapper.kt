/*
 * Wraps a reward video ad listener so that every callback first writes a log line tagged with the
 * placement and then reaches the optional delegate. Load, click, failure and play-start callbacks
 * also post a tracking event through EventTracker. Each event carries the eCPM of the ad's top ad
 * info and a running count from the shared AdCounters instance, which goes up once per event. The
 * companion's helpers let other code report events for any ad without an instance. Play start also
 * hands the ad info to AdEventReporter and logs per-network counters for network firm IDs listed
 * in NetworkFirmIds.
 */
package com.chartboost.heliumsdk.impl

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.text.decoding.TextDecoder

/**
 * Reward video listener that logs each callback, reports load, click, failure
 * and play-start events, and forwards callbacks to an optional delegate.
 */
class RewardVideoListenerWrapper(
    private val rewardVideoAd: ATRewardVideoAd,
    private val slotId: Int,
    private val placementId: String,
    private val delegate: ATRewardVideoListener?
) : ATRewardVideoListener {

    /**
     * Holds the log tags and the eCPM and event-report helpers, so they can be used without a
     * wrapper instance.
     */
    companion object {
        @JvmField
        val LOG_TAG = ByteDecoder.decode(byteArrayOf(), 159
        )

        private val LOG_TAG_SECONDARY = ByteDecoder.decode(byteArrayOf(), 68
        )

        /**
         * Returns the top ad's eCPM as text, or a fallback when no ad info is available.
         */
        fun getEcpmText(ad: ATRewardVideoAd): String {
            // Each step of the safe-call chain may be null: no status, no top ad info or no eCPM.
            // Any null step yields the fallback text, so the result is never null and can go
            // straight into an event map.
            return ad.checkAdStatus()?.aTTopAdInfo?.ecpm?.toString()
                ?: ByteDecoder.decode(byteArrayOf(), 81
                )
        }

        /**
         * Reports an ad event for the given ad and slot.
         */
        fun reportAdEvent(eventType: String, ad: ATRewardVideoAd, slotId: Int) {
            // The caller chooses the event type, while the slot key is derived from the given slot
            // ID. The shared reportCount is raised while the map is being built, so it goes up
            // once per call, before EventTracker.track runs.
            EventTracker.track(
                TextDecoder.decode(byteArrayOf(), 242
                ), PairMapBuilder.build(
                    TextDecoder.decode(byteArrayOf(), 214
                    )
                            to ByteDecoder.decode(byteArrayOf(), 125
                    ),
                    TextDecoder.decode(byteArrayOf(), 87
                    ) to eventType,
                    ByteDecoder.decode(byteArrayOf(), 53
                    ) to TextDecoder.decode(byteArrayOf(), 210
                    ),
                    ByteDecoder.decode(byteArrayOf(), 44
                    ) to getEcpmText(ad),
                    TextDecoder.decode(byteArrayOf(), 156
                    ) to AdCounters.instance().run {
                        // The new value is the one sent. For example, if reportCount is 4 it
                        // becomes 5 and "5" goes into the map. The count lives on the shared
                        // AdCounters instance, so it keeps climbing across all wrappers and ads.
                        reportCount = reportCount + 1
                        reportCount.toString()
                    },
                    TextDecoder.decode(byteArrayOf(), 29
                    ) to SlotKeys.keyFor(slotId)
                )
            )
        }
    }
    /**
     * @return the ad placement.
     */
    fun getPlacementId(): String {
        return placementId
    }
    /**
     * @return the ad slot ID.
     */
    fun getSlotId(): Int {
        return slotId
    }

    /**
     * @return underlying ad.
     */
    fun getAd(): ATRewardVideoAd {
        return rewardVideoAd
    }

    /**
     * @return the wrapped listener, if any.
     */
    fun getDelegate(): ATRewardVideoListener? {
        return delegate
    }

    /**
     * Same as the companion helper, but bound to this wrapper's own ad.
     */
    private fun getEcpmText(): String {
        return Companion.getEcpmText(rewardVideoAd)
    }

    /**
     * A reward only logs and forwards. No tracking event is posted and no counter changes.
     */
    override fun onReward(adInfo: ATAdInfo?) {
        LogWrapper.warn2(
            ByteDecoder.decode(byteArrayOf(), 18
            ), ByteDecoder.decode(byteArrayOf(), 123
            ) + placementId + TextDecoder.decode(byteArrayOf(), 18
            )
        )
        delegate?.onReward(adInfo)
    }

    /**
     * String concatenation of a null adInfo prints "null" in the log line.
     */
    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        LogWrapper.warn2(
            TextDecoder.decode(byteArrayOf(), 178
            ), TextDecoder.decode(byteArrayOf(), 238
            ) + placementId + ByteDecoder.decode(byteArrayOf(), 130
            ) + adInfo
        )
        // AdEventReporter gets the close, even with null ad info, before the delegate is told.
        AdEventReporter.onClosed(adInfo)
        delegate?.onRewardedVideoAdClosed(adInfo)
    }

    /**
     * Failures log at the wtf level. With a null error, both the code and the full error info
     * appear as "null" in the text.
     */
    override fun onRewardedVideoAdFailed(error: AdError?) {
        LogWrapper.wtf(
            ByteDecoder.decode(byteArrayOf(), 95
            ), ByteDecoder.decode(byteArrayOf(), 179
            ) + placementId + TextDecoder.decode(byteArrayOf(), 174
            ) + error?.code + ByteDecoder.decode(byteArrayOf(), 199
            ) + error?.fullErrorInfo
        )

        // The delegate hears of the failure before the tracking event is built and posted.
        delegate?.onRewardedVideoAdFailed(error)

        // A null error falls back to a fixed text for the code field. The slot key comes from this
        // wrapper's own slotId.
        EventTracker.track(
            TextDecoder.decode(byteArrayOf(), 184
            ), PairMapBuilder.build(
                TextDecoder.decode(byteArrayOf(), 210
                ) to ByteDecoder.decode(byteArrayOf(), 48
                ),
                ByteDecoder.decode(byteArrayOf(), 14
                ) to placementId,
                TextDecoder.decode(byteArrayOf(), 108
                ) to (error?.code ?: ByteDecoder.decode(byteArrayOf(), 66
                )),
                TextDecoder.decode(byteArrayOf(), 96
                ) to ByteDecoder.decode(byteArrayOf(), 20
                ),
                TextDecoder.decode(byteArrayOf(), 61
                ) to AdCounters.instance().run {
                    // Counts failed loads on the shared instance, separately from the load, click,
                    // report and play-start counts.
                    failCount = failCount + 1
                    failCount.toString()
                },
                TextDecoder.decode(byteArrayOf(), 113
                ) to SlotKeys.keyFor(slotId)
            )
        )
    }

    override fun onRewardedVideoAdLoaded() {
        // The detailed top ad info dump is built only in debug mode, which keeps the status query
        // and the long concatenation out of normal runs. Missing fields print as "null".
        if (DebugSettings.isDebug()) {
            // checkAdStatus is queried again here, so the log shows the top ad at the moment of
            // loading.
            val topAdInfo = rewardVideoAd.checkAdStatus()?.aTTopAdInfo
            LogWrapper.warn2(
                TextDecoder.decode(byteArrayOf(), 174
                ), ByteDecoder.decode(byteArrayOf(), 214
                ) + placementId + TextDecoder.decode(byteArrayOf(), 25
                ) + topAdInfo?.topOnPlacementId + ByteDecoder.decode(byteArrayOf(), 105
                ) + topAdInfo?.ecpm + TextDecoder.decode(byteArrayOf(), 109
                ) + topAdInfo?.ecpmLevel + TextDecoder.decode(byteArrayOf(), 54
                ) + topAdInfo?.ecpmPrecision + TextDecoder.decode(byteArrayOf(), 222
                ) + topAdInfo?.adsourceId + ByteDecoder.decode(byteArrayOf(), 58
                ) + topAdInfo?.showId + TextDecoder.decode(byteArrayOf(), 106
                ) + topAdInfo?.topOnAdFormat + TextDecoder.decode(byteArrayOf(), 136
                ) + topAdInfo?.adNetworkType + ByteDecoder.decode(byteArrayOf(), 109
                ) + topAdInfo?.country + ByteDecoder.decode(byteArrayOf(), 34
                ) + topAdInfo?.segmentId + ByteDecoder.decode(byteArrayOf(), 4
                ) + topAdInfo?.isHeaderBiddingAdsource()
            )
        }
        // The delegate is told the ad loaded before the load event is tracked.
        delegate?.onRewardedVideoAdLoaded()
        EventTracker.track(
            TextDecoder.decode(byteArrayOf(), 57
            ), PairMapBuilder.build(
                TextDecoder.decode(byteArrayOf(), 133
                ) to TextDecoder.decode(byteArrayOf(), 48
                ),
                TextDecoder.decode(byteArrayOf(), 111
                ) to placementId,
                ByteDecoder.decode(byteArrayOf(), 204
                ) to TextDecoder.decode(byteArrayOf(), 73
                ),
                ByteDecoder.decode(byteArrayOf(), 240
                ) to getEcpmText(),
                TextDecoder.decode(byteArrayOf(), 8
                ) to AdCounters.instance().run {
                    // Counts successful loads. The count is raised and sent in one step, so the
                    // first load sends "1" when the counter starts at 0.
                    loadCount = loadCount + 1
                    loadCount.toString()
                },
                ByteDecoder.decode(byteArrayOf(), 175
                ) to SlotKeys.keyFor(slotId)
            )
        )
    }

    /**
     * Unlike the load log, this reads fields from the ad info passed to the callback, not from
     * checkAdStatus.
     */
    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
        LogWrapper.warn2(
            ByteDecoder.decode(byteArrayOf(), 114
            ), TextDecoder.decode(byteArrayOf(), 112
            ) + placementId + TextDecoder.decode(byteArrayOf(), 196
            ) + adInfo?.getTopOnPlacementId() + TextDecoder.decode(byteArrayOf(), 217
            ) + adInfo?.getEcpm() + ByteDecoder.decode(byteArrayOf(), 121
            ) + adInfo?.getEcpmLevel() + TextDecoder.decode(byteArrayOf(), 142
            ) + adInfo?.getEcpmPrecision() + TextDecoder.decode(byteArrayOf(), 118
            ) + adInfo?.getAdsourceId() + ByteDecoder.decode(byteArrayOf(), 205
            ) + adInfo?.getShowId() + ByteDecoder.decode(byteArrayOf(), 192
            ) + adInfo?.getTopOnAdFormat() + TextDecoder.decode(byteArrayOf(), 210
            ) + adInfo?.getAdNetworkType() + TextDecoder.decode(byteArrayOf(), 160
            ) + adInfo?.getCountry() + ByteDecoder.decode(byteArrayOf(), 123
            ) + adInfo?.getSegmentId() + TextDecoder.decode(byteArrayOf(), 96
            ) + adInfo?.isHeaderBiddingAdsource()
        )
        // The delegate is told before the click event is posted.
        delegate?.onRewardedVideoAdPlayClicked(adInfo)
        // The eCPM still comes from the ad's current top ad info. The slot key is looked up
        // through SettingsCache.slotIdFor(placementId) instead of this wrapper's slotId, so the
        // two can differ if settings map the placement elsewhere.
        EventTracker.track(
            ByteDecoder.decode(byteArrayOf(), 241
            ), PairMapBuilder.build(
                ByteDecoder.decode(byteArrayOf(), 63
                ) to TextDecoder.decode(byteArrayOf(), 86
                ),
                TextDecoder.decode(byteArrayOf(), 88
                ) to placementId,
                TextDecoder.decode(byteArrayOf(), 63
                ) to TextDecoder.decode(byteArrayOf(), 255
                ),
                ByteDecoder.decode(byteArrayOf(), 245
                ) to getEcpmText(),
                TextDecoder.decode(byteArrayOf(), 138
                ) to AdCounters.instance().run {
                    // Counts clicks on the shared instance.
                    clickCount = clickCount + 1
                    clickCount.toString()
                },
                ByteDecoder.decode(byteArrayOf(), 6
                ) to SlotKeys.keyFor(SettingsCache.slotIdFor(placementId))
            )
        )
    }

    /**
     * Play end only logs and forwards, with no tracking event.
     */
    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
        LogWrapper.warn2(
            TextDecoder.decode(byteArrayOf(), 107
            ), ByteDecoder.decode(byteArrayOf(), 48
            ) + placementId + TextDecoder.decode(byteArrayOf(), 123
            ) + adInfo
        )
        delegate?.onRewardedVideoAdPlayEnd(adInfo)
    }

    /**
     * Playback failures log at the error level and are forwarded with both the error and the ad
     * info. No tracking event is posted.
     */
    override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
        LogWrapper.error(
            ByteDecoder.decode(byteArrayOf(), 107
            ), ByteDecoder.decode(byteArrayOf(), 64
            ) + placementId + TextDecoder.decode(byteArrayOf(), 121
            ) + error
        )
        delegate?.onRewardedVideoAdPlayFailed(error, adInfo)
    }

    /**
     * Play start logs the callback's ad info and forwards it, then tracks the start. The slot key
     * is resolved from the placement, as in the click handler.
     */
    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
        LogWrapper.warn2(
            ByteDecoder.decode(byteArrayOf(), 156
            ), TextDecoder.decode(byteArrayOf(), 175
            ) + placementId + TextDecoder.decode(byteArrayOf(), 98
            ) + adInfo?.getTopOnPlacementId() + ByteDecoder.decode(byteArrayOf(), 58
            ) + adInfo?.getEcpm() + ByteDecoder.decode(byteArrayOf(), 122
            ) + adInfo?.getEcpmLevel() + TextDecoder.decode(byteArrayOf(), 141
            ) + adInfo?.getEcpmPrecision() + TextDecoder.decode(byteArrayOf(), 81
            ) + adInfo?.getAdsourceId() + ByteDecoder.decode(byteArrayOf(), 119
            ) + adInfo?.getShowId() + TextDecoder.decode(byteArrayOf(), 215
            ) + adInfo?.getTopOnAdFormat() + TextDecoder.decode(byteArrayOf(), 148
            ) + adInfo?.getAdNetworkType() + TextDecoder.decode(byteArrayOf(), 109
            ) + adInfo?.getCountry() + TextDecoder.decode(byteArrayOf(), 119
            ) + adInfo?.getSegmentId() + ByteDecoder.decode(byteArrayOf(), 30
            ) + adInfo?.isHeaderBiddingAdsource()
        )
        delegate?.onRewardedVideoAdPlayStart(adInfo)
        EventTracker.track(
            TextDecoder.decode(byteArrayOf(), 106
            ), PairMapBuilder.build(
                ByteDecoder.decode(byteArrayOf(), 2
                ) to ByteDecoder.decode(byteArrayOf(), 223
                ),
                TextDecoder.decode(byteArrayOf(), 158
                ) to placementId,
                ByteDecoder.decode(byteArrayOf(), 70
                ) to ByteDecoder.decode(byteArrayOf(), 26
                ),
                ByteDecoder.decode(byteArrayOf(), 130
                ) to getEcpmText(),
                ByteDecoder.decode(byteArrayOf(), 244
                ) to AdCounters.instance().run {
                    // Counts play starts on the shared instance.
                    playStartCount = playStartCount + 1
                    playStartCount.toString()
                },
                ByteDecoder.decode(byteArrayOf(), 123
                ) to SlotKeys.keyFor(SettingsCache.slotIdFor(placementId))
            )
        )
        // The reporter and per-network counter steps need ad info, so a null adInfo skips them.
        // The tracking event above has already been posted by then.
        if (adInfo != null) {
            AdEventReporter.onStarted(adInfo)
            adInfo.topOnPlacementId
            // The network firm ID selects both the counter and the settings item below.
            val networkFirmId = adInfo.networkFirmId
            // Only network firm IDs in the NetworkFirmIds set get the counter log.
            if (NetworkFirmIds.contains(networkFirmId)) {
                // The counter is keyed by the ID's string form. For example, firm ID 8 reads the
                // counter stored under "8".
                val counter = CounterStore.get(networkFirmId.toString())
                // The log is written only when the cached ad items hold an entry for this firm ID.
                // The item's value is passed to getCountWithin, and an ID with no entry logs
                // nothing.
                SettingsCache.adItems()[networkFirmId]?.also { item ->
                    val countWithin = counter.getCountWithin(item.value())
                    val tag = TextDecoder.decode(byteArrayOf(), 223
                    )
                    // The message holds the firm ID, the count from getCountWithin, and the
                    // counter's stored count, appended in that order.
                    val builder = StringBuilder()
                    LogTextBuilder.appendDecoded(byteArrayOf(), 140, builder, networkFirmId)
                    LogTextBuilder.appendDecoded(byteArrayOf(), 83, builder, countWithin)
                    LogWrapper.warn2(
                        tag, builder.append(TextDecoder.decode(byteArrayOf(), 59
                        )).append(counter.storedCount).toString()
                    )
                }
            }
        }
    }
}
