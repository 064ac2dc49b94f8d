/*
 * Holds ad configuration values in plain mutable fields and derives three lookups from them: a
 * weight per placement, a floor chosen by grade, and a blocked-range test. placementIds and
 * weights are parallel lists matched by position, and so are ceilings and floors, so a change to
 * one list of a pair must keep the other in step. The list setters reject null, and the
 * constructors give every list field a starting value, so the lookup methods read the lists
 * without their own null checks. The three-argument constructor runs the default one first and
 * then installs a three-step ceiling/floor table and a price range with equal ends.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class AdConfig {

    @BytesField
    @EncodedBytes({111, 3, 104, 19, 126, 52, 79, -119, -52, 23})
    private long expiryTime;
    @BytesField
    @EncodedBytes({114, 27, 125, 57, 95, 21, 98, -69, -19, -32, -66, 98})
    private long lastShownTime;
    @BytesField
    @EncodedBytes({114, 27, 125, 54, 87, 5, 123, -100, -43, -44, -113, 98, 34})
    private int bannerWidth;
    @BytesField
    @EncodedBytes({-54, -93, -58, -93, -18, -77, -47, 23, 113})
    private int cacheSize;
    @BytesField
    @EncodedBytes({55, 83, 24, 123, 7, 92, 60, -31, -96, -96, 51})
    private long lastRequestTime;
    @BytesField
    @EncodedBytes({103, 6, 109, 20, 126, 41, 95, 98})
    private int pageSize;
    @BytesField
    @EncodedBytes({88, 49, 84, 49, 122, 43, 76, -119, -35, -62, 22})
    private int refreshInterval;
    @BytesField
    @EncodedBytes({-22, -123, -24, -119, -62, -109, -12, 49, 101, 117})
    private int retryLimit;
    @BytesField
    @EncodedBytes({18, 125, 8, 64, 43, 101, 26, 63})
    private int maxCount;
    @BytesField
    @EncodedBytes({-94, -53, -70, -46, -108, -33, -96, 10})
    private int minPrice;
    @BytesField
    @EncodedBytes({-28, -117, -2, -99, -37, -112, -17, 28})
    private int maxPrice;
    @BytesField
    @EncodedBytes({-54, -93, -46, -68, -37, -112, -20, 51, 67, 67, 16, -3, -45, -10, -26, 28, 7})
    private List<String> placementIds;
    @BytesField
    @EncodedBytes({66, 43, 90, 52, 83, 24, 100, -69, 43})
    private List<Integer> weights;
    /**
     * Searched with Collections.binarySearch in lookupFloor, so it must be in ascending order;
     * each position selects the floor at the same position in floors.
     */
    @BytesField
    @EncodedBytes({-104, -15, -105, -54, -80, -25, -106, 88, 5})
    private List<Integer> ceilings;
    @BytesField
    @EncodedBytes({-30, -117, -19, -93, -54, -105, -19, 35, 87, 82, 13, -15, 28})
    private List<Integer> floors;
    @BytesField
    @EncodedBytes({3, 106, 12, 71, 38, 116, 10, -19, -92, -91, -2, 19, 78})
    private int minLevel;
    /**
     * isInBlockedRange reads each array as the half-open range [range[0], range[1]) and skips
     * arrays with fewer than two entries.
     */
    @BytesField
    @EncodedBytes({-13, -102, -12, -100, -6, -80, 36})
    private List<int[]> blockedRanges;
    @BytesField
    @EncodedBytes({102, 20, 121, 14, 99, 51, 112})
    private List<int[]> allowedRanges;

    public final long getExpiryTime() {
        return expiryTime;
    }

    public final void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public final long getLastShownTime() {
        return lastShownTime;
    }

    public final void setLastShownTime(long lastShownTime) {
        this.lastShownTime = lastShownTime;
    }

    public final long getLastRequestTime() {
        return lastRequestTime;
    }

    public final void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public final int getRefreshInterval() {
        return refreshInterval;
    }

    public final void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }
    public final int getPageSize() {
        return pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public final int getMaxCount() {
        return maxCount;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final int getRetryLimit() {
        return retryLimit;
    }

    public final void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }
    public final List<Integer> getCeilings() {
        return ceilings;
    }

    public final void setCeilings(List<Integer> ceilings) {
        Preconditions2.checkNotNullParameter(ceilings, StringDecoder.decode(new byte[]{},135));
        this.ceilings = ceilings;
    }
    public final List<Integer> getFloors() {
        return floors;
    }

    public final void setFloors(List<Integer> floors) {
        Preconditions2.checkNotNullParameter(floors, ByteDecoder.decode(new byte[]{},68));
        this.floors = floors;
    }

    /**
     * Builds a new Pair from the current min and max price on each call; after the three-argument
     * constructor both sides equal defaultPrice.
     */
    public final Pair<Integer, Integer> getPriceRange() {
        return new Pair(minPrice, maxPrice);
    }

    public final int getMinPrice() {
        return minPrice;
    }

    public final void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public final int getMaxPrice() {
        return maxPrice;
    }

    public final void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public final List<Integer> getWeights() {
        return weights;
    }

    public final void setWeights(List<Integer> weights) {
        Preconditions2.checkNotNullParameter(weights, ByteDecoder.decode(new byte[]{},53));
        this.weights = weights;
    }

    public final List<String> getPlacementIds() {
        return placementIds;
    }

    public final void setPlacementIds(List<String> placementIds) {
        Preconditions2.checkNotNullParameter(placementIds, ByteDecoder.decode(new byte[]{},94));
        this.placementIds = placementIds;
    }

    public final int getMinLevel() {
        return minLevel;
    }

    public final void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public final List<int[]> getBlockedRanges() {
        return blockedRanges;
    }

    public final void setBlockedRanges(List<int[]> blockedRanges) {
        Preconditions2.checkNotNullParameter(blockedRanges, StringDecoder.decode(new byte[]{},147));
        this.blockedRanges = blockedRanges;
    }

    public final int getBannerWidth() {
        return bannerWidth;
    }

    public final void setBannerWidth(int bannerWidth) {
        this.bannerWidth = bannerWidth;
    }

    public final List<int[]> getAllowedRanges() {
        return allowedRanges;
    }

    public final void setAllowedRanges(List<int[]> allowedRanges) {
        Preconditions2.checkNotNullParameter(allowedRanges, StringDecoder.decode(new byte[]{},209));
        this.allowedRanges = allowedRanges;
    }

    /**
     * Finds the placement's position with indexOf and reads the weight at that position. Unknown
     * ids (index -1), positions past the end of weights, and weights of zero or below all yield
     * 100. For example, placementIds [a, b] with weights [40] gives 40 for a and 100 for b.
     */
    public final int getWeightForPlacement(String placementId) {
        Preconditions2.checkNotNullParameter(placementId, StringDecoder.decode(new byte[]{},167));
        int index = placementIds.indexOf(placementId);
        if (0 <= index && index < weights.size()) {
            Integer num = weights.get(index);
            // Non-positive weights fall back to the default
            return num > 0 ? num : 100;
        }
        return 100;
    }

    /**
     * Maps a grade to a floor. binarySearch returns the ceiling's index on an exact hit and
     * otherwise -(insertion point) - 1, which the next step turns back into the insertion point.
     * With ceilings [0, 1000, 5000] and floors [180, 600, 1800], grade 500 searches to -2, becomes
     * 1 and returns 600; grade 1000 hits index 1 and also returns 600; grade -5 returns 180.
     */
    public final int lookupFloor(int grade) {
        int index = Collections.binarySearch(ceilings, grade);
        if (index < 0) {
            index = -index - 1;
        }
        // Checked after the search, so an empty floors list returns 0 whatever ceilings holds.
        if (floors.isEmpty()) {
            return 0;
        }
        // A grade above every ceiling yields an index equal to ceilings.size(). With the example
        // table, grade 6000 gives 3 and falls through to ConfigParser.last(floors).
        if (index >= floors.size()) {
            return ConfigParser.last(floors);
        }
        return 0 <= index && index < Integer.MAX_VALUE ? floors.get(index) : ConfigParser.first(floors);
    }

    /**
     * A grade is blocked when any range with at least two entries satisfies range[0] <= grade <
     * range[1]. With {10, 20}, grade 10 is blocked and grade 20 is not.
     */
    public final boolean isInBlockedRange(int grade) {
        if (blockedRanges.isEmpty()) {
            return false;
        }
        for (int[] range : blockedRanges) {
            if (range.length >= 2 && grade >= range[0] && grade < range[1]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every list field except allowedRanges shares the DefaultFirmIds.EMPTY_LIST instance. Numeric
     * fields not set here, such as the prices and the times, keep the default 0.
     */
    public AdConfig() {
        List emptyList = DefaultFirmIds.EMPTY_LIST;
        this.placementIds = emptyList;
        this.weights = emptyList;
        this.ceilings = emptyList;
        this.floors = emptyList;
        this.minLevel = 5;
        this.blockedRanges = emptyList;
        this.pageSize = 3;
        this.allowedRanges = ListBuilder.listOf(new int[][]{});
        this.retryLimit = 6;
    }

    /**
     * Calls this() first so the defaults are in place, then replaces ceilings and floors with a
     * three-step table whose last ceiling is cacheSize. That table is ascending, as binarySearch
     * needs, only when cacheSize is at least 1000.
     */
    public AdConfig(int cacheSize, int refreshInterval, int defaultPrice) {
        this();
        this.cacheSize = cacheSize;
        this.refreshInterval = refreshInterval;
        this.ceilings = ListBuilder.<Integer>listOf(new Integer[]{0, 1000, cacheSize});
        this.floors = ListBuilder.<Integer>listOf(new Integer[]{180, 600, 1800});
        this.minPrice = defaultPrice;
        this.maxPrice = defaultPrice;
    }
}
