/*
 * Wraps an ATInterstitialListener so that each interstitial callback is logged, and some are also
 * counted and reported, before or after being passed to the optional inner listener. Load,
 * load-fail, click and show callbacks each raise a counter held by the shared InterstitialCounters
 * store. They then send an event through EventLogger carrying the placement, a fixed field, an
 * eCPM text or error code, and the new count. Close and the video callbacks only log and forward,
 * with close also going to AdTracker. Because the counters live in singletons, every wrapper
 * instance adds to the same totals whatever its placement or index.
 */
package com.chartboost.heliumsdk.impl

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.text.codec.ByteDecoder
import kotlin.Pair

/**
 * Holds the ad whose status supplies the eCPM, the index and placement put into events, and a
 * nullable inner listener; with a null listener, callbacks are still logged and counted but
 * forwarded nowhere.
 */
class InterstitialListenerWrapper(
    val interstitial: ATInterstitial,
    val index: Int,
    val placementId: String,
    val listener: ATInterstitialListener?
) : ATInterstitialListener {

    companion object {
        private val logTag = ByteDecoder.decode(byteArrayOf(), 165)
        private val reportTag = ByteDecoder.decode(byteArrayOf(), 110)

        /**
         * Sends one event for the given ad and placement outside the callback flow. Its count
         * field comes from the interstitial counter, which the run block raises and reads back, so
         * a stored 4 becomes 5 and the event carries "5" as long as the store returns what it was
         * last given. The index goes through ValueFormatter rather than toString.
         */
        fun reportAdRequest(placementId: String, interstitial: ATInterstitial, index: Int) {
            val logger = EventLogger.instance
            logger.logEvent(
                ByteDecoder.decode(byteArrayOf(), 252),
                PairMapBuilder.build(
                    Pair(StringDecoder.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 27)),
                    Pair(StringDecoder.decode(byteArrayOf(), 128), placementId),
                    Pair(StringDecoder.decode(byteArrayOf(), 37), ByteDecoder.decode(byteArrayOf(), 82)),
                    Pair(ByteDecoder.decode(byteArrayOf(), 146), getEcpmText(interstitial)),
                    Pair(StringDecoder.decode(byteArrayOf(), 174), run {
                        // Increment the stored counter, then report the stored value
                        writeInterstitialCount(readInterstitialCount() + 1)
                        readInterstitialCount().toString()
                    }),
                    Pair(ByteDecoder.decode(byteArrayOf(), 170), ValueFormatter.instance.format(index))
                )
            )
        }

        private fun formatAdInfo(adInfo: ATAdInfo?): String = ""

        /**
         * These private helpers only forward to InterstitialCounters.instance.store, so every
         * wrapper and placement shares one set of counters; each counter is used as read, add one,
         * write, then read again.
         */
        private fun writeInterstitialCount(value: Int) {
            InterstitialCounters.instance.store.writeInterstitialCount(value)
        }

        private fun readInterstitialCount(): Int {
            val count = InterstitialCounters.instance.store.readInterstitialCount()
            return count
        }

        private fun writeShowCount(value: Int) {
            InterstitialCounters.instance.store.writeShowCount(value)
        }

        private fun readShowCount(): Int {
            val count = InterstitialCounters.instance.store.readShowCount()
            return count
        }

        private fun writeClickCount(value: Int) {
            InterstitialCounters.instance.store.writeClickCount(value)
        }

        private fun readClickCount(): Int {
            val count = InterstitialCounters.instance.store.readClickCount()
            return count
        }

        private fun writeLoadCount(value: Int) {
            InterstitialCounters.instance.store.writeLoadCount(value)
        }

        private fun readLoadCount(): Int {
            val count = InterstitialCounters.instance.store.readLoadCount()
            return count
        }

        private fun writeLoadFailCount(value: Int) {
            InterstitialCounters.instance.store.writeLoadFailCount(value)
        }

        private fun readLoadFailCount(): Int {
            val count = InterstitialCounters.instance.store.readLoadFailCount()
            return count
        }

        /**
         * Walks checkAdStatus to the top ad info's eCPM and returns it as text; if the status or
         * its top ad info is null, the fixed fallback string is returned instead, so callers
         * always get a non-null value for the event map.
         */
        fun getEcpmText(interstitial: ATInterstitial): String {
            return interstitial.checkAdStatus()?.atTopAdInfo?.ecpm?.toString()
                ?: ByteDecoder.decode(byteArrayOf(), 123)
        }
    }

    /**
     * Recomputed on every read, so each event sees the eCPM of whatever ad checkAdStatus reports
     * at that moment, not a value captured at construction.
     */
    private val interstitialEcpm: String
        get() = getEcpmText(interstitial)

    override fun onInterstitialAdLoaded() {
        // The detailed dump of the top ad's fields is built only when debug is on, so the status
        // query and string building are skipped otherwise.
        if (DebugSettings.instance.isDebugEnabled()) {
            val adStatus = interstitial.checkAdStatus()
            val topAdInfo = adStatus?.atTopAdInfo
            // Any null field, or a null topAdInfo, is appended by StringBuilder as the text null,
            // so the message is always built in full.
            LogWrapper.warn(
                StringDecoder.decode(byteArrayOf(), 180),
                StringBuilder()
                    .append(ByteDecoder.decode(byteArrayOf(), 177)).append(placementId)
                    .append(StringDecoder.decode(byteArrayOf(), 132)).append(topAdInfo?.topOnPlacementId)
                    .append(StringDecoder.decode(byteArrayOf(), 138)).append(topAdInfo?.ecpm)
                    .append(ByteDecoder.decode(byteArrayOf(), 124)).append(topAdInfo?.ecpmLevel)
                    .append(StringDecoder.decode(byteArrayOf(), 119)).append(topAdInfo?.ecpmPrecision)
                    .append(StringDecoder.decode(byteArrayOf(), 237)).append(topAdInfo?.adsourceId)
                    .append(ByteDecoder.decode(byteArrayOf(), 36)).append(topAdInfo?.showId)
                    .append(StringDecoder.decode(byteArrayOf(), 143)).append(topAdInfo?.topOnAdFormat)
                    .append(ByteDecoder.decode(byteArrayOf(), 196)).append(topAdInfo?.adNetworkType)
                    .append(StringDecoder.decode(byteArrayOf(), 209)).append(topAdInfo?.country)
                    .append(StringDecoder.decode(byteArrayOf(), 37)).append(topAdInfo?.segmentId)
                    .append(ByteDecoder.decode(byteArrayOf(), 162)).append(topAdInfo?.isHeaderBiddingAdsource())
                    .toString()
            )
        }
        // The inner listener is told before the event is logged and the load counter raised, so if
        // it throws, neither the event nor the count happens for this load.
        listener?.onInterstitialAdLoaded()
        EventLogger.instance.logEvent(
            ByteDecoder.decode(byteArrayOf(), 229),
            PairMapBuilder.build(
                Pair(StringDecoder.decode(byteArrayOf(), 7), StringDecoder.decode(byteArrayOf(), 193)),
                Pair(ByteDecoder.decode(byteArrayOf(), 128), placementId),
                Pair(ByteDecoder.decode(byteArrayOf(), 175), StringDecoder.decode(byteArrayOf(), 218)),
                Pair(ByteDecoder.decode(byteArrayOf(), 168), interstitialEcpm),
                Pair(ByteDecoder.decode(byteArrayOf(), 233), run {
                    // Raised once per loaded callback; the value read back after the write is what
                    // the event reports, so repeated loads give "1", "2", "3" from a fresh store.
                    writeLoadCount(readLoadCount() + 1)
                    readLoadCount().toString()
                }),
                Pair(StringDecoder.decode(byteArrayOf(), 117), ValueFormatter.instance.format(index))
            )
        )
    }

    override fun onInterstitialAdLoadFail(adError: AdError?) {
        // Load failures are logged at wtf level whether or not debug is on, with the error code
        // and full info, both printed as null when adError is null.
        LogWrapper.wtf(
            StringDecoder.decode(byteArrayOf(), 184),
            StringBuilder()
                .append(ByteDecoder.decode(byteArrayOf(), 74)).append(placementId)
                .append(StringDecoder.decode(byteArrayOf(), 158)).append(adError?.code)
                .append(ByteDecoder.decode(byteArrayOf(), 30)).append(adError?.fullErrorInfo)
                .toString()
        )
        listener?.onInterstitialAdLoadFail(adError)
        // The code field falls back to a fixed string when adError or its code is null, so the map
        // gets no null there; no eCPM field is included in this event.
        EventLogger.instance.logEvent(
            ByteDecoder.decode(byteArrayOf(), 130),
            PairMapBuilder.build(
                Pair(ByteDecoder.decode(byteArrayOf(), 104), ByteDecoder.decode(byteArrayOf(), 210)),
                Pair(StringDecoder.decode(byteArrayOf(), 6), placementId),
                Pair(StringDecoder.decode(byteArrayOf(), 95), adError?.code ?: ByteDecoder.decode(byteArrayOf(), 36)),
                Pair(ByteDecoder.decode(byteArrayOf(), 50), ByteDecoder.decode(byteArrayOf(), 142)),
                Pair(StringDecoder.decode(byteArrayOf(), 226), run {
                    // A separate counter from the load count, so loads and failures are totalled
                    // apart for all placements together.
                    writeLoadFailCount(readLoadFailCount() + 1)
                    readLoadFailCount().toString()
                }),
                Pair(ByteDecoder.decode(byteArrayOf(), 103), ValueFormatter.instance.format(index))
            )
        )
    }

    override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
        // Click details come from the adInfo passed to the callback rather than from
        // checkAdStatus, so they describe the ad reported with the click.
        LogWrapper.warn(
            StringDecoder.decode(byteArrayOf(), 89),
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 200)).append(placementId)
                .append(ByteDecoder.decode(byteArrayOf(), 153)).append(adInfo?.topOnPlacementId)
                .append(ByteDecoder.decode(byteArrayOf(), 185)).append(adInfo?.ecpm)
                .append(ByteDecoder.decode(byteArrayOf(), 19)).append(adInfo?.ecpmLevel)
                .append(StringDecoder.decode(byteArrayOf(), 193)).append(adInfo?.ecpmPrecision)
                .append(ByteDecoder.decode(byteArrayOf(), 196)).append(adInfo?.adsourceId)
                .append(StringDecoder.decode(byteArrayOf(), 125)).append(adInfo?.showId)
                .append(StringDecoder.decode(byteArrayOf(), 109)).append(adInfo?.topOnAdFormat)
                .append(ByteDecoder.decode(byteArrayOf(), 98)).append(adInfo?.adNetworkType)
                .append(ByteDecoder.decode(byteArrayOf(), 91)).append(adInfo?.country)
                .append(ByteDecoder.decode(byteArrayOf(), 202)).append(adInfo?.segmentId)
                .append(StringDecoder.decode(byteArrayOf(), 188)).append(adInfo?.isHeaderBiddingAdsource())
                .toString()
        )
        // Forwarded before the event, in the same order as the load callbacks.
        listener?.onInterstitialAdClicked(adInfo)
        // Unlike the load events, the last field here is this placement's settings from
        // SettingsCache, formatted by ValueFormatter, not the wrapper's index.
        EventLogger.instance.logEvent(
            ByteDecoder.decode(byteArrayOf(), 223),
            PairMapBuilder.build(
                Pair(StringDecoder.decode(byteArrayOf(), 41), ByteDecoder.decode(byteArrayOf(), 42)),
                Pair(StringDecoder.decode(byteArrayOf(), 188), placementId),
                Pair(StringDecoder.decode(byteArrayOf(), 16), ByteDecoder.decode(byteArrayOf(), 57)),
                Pair(ByteDecoder.decode(byteArrayOf(), 53), interstitialEcpm),
                Pair(StringDecoder.decode(byteArrayOf(), 212), run {
                    // Click count rises by one per click callback and the post-write value is
                    // reported.
                    writeClickCount(readClickCount() + 1)
                    readClickCount().toString()
                }),
                Pair(ByteDecoder.decode(byteArrayOf(), 54), ValueFormatter.instance.format(SettingsCache.instance.getSettings(placementId)))
            )
        )
    }

    override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
        LogWrapper.warn(
            StringDecoder.decode(byteArrayOf(), 86),
            ByteDecoder.decode(byteArrayOf(), 26).plus(placementId).plus(StringDecoder.decode(byteArrayOf(), 124))
                .plus(adInfo)
        )
        // Close is handed to AdTracker before the inner listener, and no event or counter is
        // recorded for it.
        AdTracker.instance.trackClose(adInfo)
        listener?.onInterstitialAdClose(adInfo)
    }

    override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
        LogWrapper.warn(
            ByteDecoder.decode(byteArrayOf(), 111),
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 58)).append(placementId)
                .append(StringDecoder.decode(byteArrayOf(), 5)).append(adInfo?.topOnPlacementId)
                .append(StringDecoder.decode(byteArrayOf(), 43)).append(adInfo?.ecpm)
                .append(StringDecoder.decode(byteArrayOf(), 250)).append(adInfo?.ecpmLevel)
                .append(ByteDecoder.decode(byteArrayOf(), 141)).append(adInfo?.ecpmPrecision)
                .append(StringDecoder.decode(byteArrayOf(), 100)).append(adInfo?.adsourceId)
                .append(StringDecoder.decode(byteArrayOf(), 200)).append(adInfo?.showId)
                .append(StringDecoder.decode(byteArrayOf(), 202)).append(adInfo?.topOnAdFormat)
                .append(ByteDecoder.decode(byteArrayOf(), 65)).append(adInfo?.adNetworkType)
                .append(ByteDecoder.decode(byteArrayOf(), 125)).append(adInfo?.country)
                .append(StringDecoder.decode(byteArrayOf(), 185)).append(adInfo?.segmentId)
                .append(ByteDecoder.decode(byteArrayOf(), 106)).append(adInfo?.isHeaderBiddingAdsource())
                .toString()
        )
        listener?.onInterstitialAdShow(adInfo)
        // Sent after the inner listener runs; like the click event, it ends with the placement's
        // formatted settings, and its pairs are made with PairCreator.
        EventLogger.instance.logEvent(
            StringDecoder.decode(byteArrayOf(), 213),
            PairMapBuilder.build(
                Pair(StringDecoder.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 182)),
                Pair(StringDecoder.decode(byteArrayOf(), 229), placementId),
                PairCreator.create(ByteDecoder.decode(byteArrayOf(), 231), ByteDecoder.decode(byteArrayOf(), 160)),
                PairCreator.create(StringDecoder.decode(byteArrayOf(), 28), interstitialEcpm),
                PairCreator.create(StringDecoder.decode(byteArrayOf(), 119), run {
                    // Show count rises by one per show callback, including shows whose adInfo is
                    // null.
                    writeShowCount(readShowCount() + 1)
                    readShowCount().toString()
                }),
                PairCreator.create(StringDecoder.decode(byteArrayOf(), 144), ValueFormatter.instance.format(SettingsCache.instance.getSettings(placementId)))
            )
        )
        // Firm-level tracking needs adInfo, so a null adInfo still gets the show event and count
        // but skips AdTracker and the firm log.
        if (adInfo != null) {
            AdTracker.instance.trackShow(adInfo)
            adInfo.topOnPlacementId
            val firmId = adInfo.networkFirmId
            // Only firms listed in NetworkFirmIds reach the counter; its CounterStore entry is
            // keyed by the firm ID as a string, so firm 8 would use key "8".
            if (NetworkFirmIds.instance.contains(firmId)) {
                val counter = CounterStore.instance.get(firmId.toString())
                val adItem = SettingsCache.instance.adItems[firmId]
                // Without an adItems entry for the firm, nothing is accumulated or logged, even
                // though the counter was fetched.
                if (adItem != null) {
                    // The item's windowMillis is passed to accumulate, and its result is logged
                    // next to the counter's storedCount.
                    val accumulatedCount = counter.accumulate(adItem.windowMillis)
                    val tag = ByteDecoder.decode(byteArrayOf(), 234)
                    val builder = StringBuilder()
                    DecodedAppender.append(byteArrayOf(), 188, builder, firmId)
                    DecodedAppender.append(byteArrayOf(), 225, builder, accumulatedCount)
                    LogWrapper.warn(
                        tag,
                        builder.append(ByteDecoder.decode(byteArrayOf(), 166)).append(counter.storedCount)
                            .toString()
                    )
                }
            }
        }
    }

    override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
        // Video start is only logged at info level and forwarded; adInfo is joined into the
        // message through its toString, or as null.
        LogWrapper.info(
            ByteDecoder.decode(byteArrayOf(), 78),
            StringDecoder.decode(byteArrayOf(), 34) + placementId +
                    ByteDecoder.decode(byteArrayOf(), 132) + adInfo
        )
        listener?.onInterstitialAdVideoStart(adInfo)
    }

    override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
        // Video end is handled like start: logged at info level and forwarded, with no event or
        // counter.
        LogWrapper.info(
            ByteDecoder.decode(byteArrayOf(), 215),
            ByteDecoder.decode(byteArrayOf(), 87) + placementId +
                    ByteDecoder.decode(byteArrayOf(), 8) + adInfo
        )
        listener?.onInterstitialAdVideoEnd(adInfo)
    }

    override fun onInterstitialAdVideoError(adError: AdError?) {
        // Video errors log at error level, with code and full info shown as null when adError is
        // null, and are forwarded without any event or counter update.
        LogWrapper.error(
            StringDecoder.decode(byteArrayOf(), 99),
            ByteDecoder.decode(byteArrayOf(), 9).plus(placementId).plus(ByteDecoder.decode(byteArrayOf(), 51))
                .plus(adError?.code).plus(ByteDecoder.decode(byteArrayOf(), 31)).plus(adError?.fullErrorInfo)
        )
        listener?.onInterstitialAdVideoError(adError)
    }
}
