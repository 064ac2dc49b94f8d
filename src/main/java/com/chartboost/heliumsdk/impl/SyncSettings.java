/*
 * Holds eight mutable settings: four boolean flags, three long values and a list of AdItem, each
 * with a setter and getters that return the field directly. Several getter pairs read the same
 * field under different names. Value semantics come from equals and hashCode, which both cover all
 * eight fields in one order. copy builds a new instance, and copy$default uses a bitmask to
 * choose, field by field, between the caller's argument and the current value.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.util.List;

public final class SyncSettings {

    @EncodedBytes({-72, -47, -67, -39, -94, -12, -89, 104, 79})
    private boolean active;

    @EncodedBytes({-11, -103, -46, -79, -51, -106, -10, 43, 106, 106, 108})
    private long deadline;

    @EncodedBytes({110, 15, 72, 43, 66, 30, 96, -82, 53})
    private boolean enabled;

    @EncodedBytes({108, 5, 105, 15, 78, 30, 106, -82, 120})
    private List<AdItem> items;

    @EncodedBytes({124, 21, 121, 31, 94, 14, 104, -90, -12, -18, -67, 72, 66})
    private long limit;

    @EncodedBytes({-118, -29, -113, -23, -92, -12, -121, 78, 2, 11, 75})
    private boolean locked;

    @EncodedBytes({27, 119, 48, 83, 58, 102, 24, -42, 39})
    private boolean paused;

    @EncodedBytes({-12, -107, -34, -67, -63, -102, -6, 39, 102, 102, 4})
    private long updatedAt;

    /**
     * items must pass the parameter check; the list is stored as given, so later changes the
     * caller makes to it show through here.
     */
    public SyncSettings(boolean enabled, long updatedAt, boolean paused, long deadline, boolean active, boolean locked, long limit, List<AdItem> items) {
        Preconditions2.checkParameter(items, StringDecoder.decode(new byte[]{}, 176));
        this.enabled = enabled;
        this.updatedAt = updatedAt;
        this.paused = paused;
        this.deadline = deadline;
        this.active = active;
        this.locked = locked;
        this.limit = limit;
        this.items = items;
    }

    public final void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public final long getLimit() {
        return this.limit;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Uses the same parameter check as the constructor before replacing the stored list reference.
     */
    public final void setItems(List<AdItem> items) {
        Preconditions2.checkParameter(items, StringDecoder.decode(new byte[]{}, 217));
        this.items = items;
    }

    public final boolean getActive() {
        return this.active;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setLimit(long limit) {
        this.limit = limit;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final long getDeadlineMillis() {
        return this.deadline;
    }

    public final List<AdItem> getItemsList() {
        return this.items;
    }

    /**
     * Each mask bit, from 1 for enabled up to 128 for items in parameter order, keeps the field
     * from settings instead of the argument. Example: mask 130 (128 + 2) keeps items and updatedAt
     * and takes the other six values from the arguments.
     */
    public static SyncSettings copy$default(SyncSettings settings, boolean enabled, long updatedAt, boolean paused, long deadline,
                                            boolean active, boolean locked, long limit, List items, int mask, Object unused) {
        return settings.copy((mask & 1) != 0 ? settings.enabled : enabled, (mask & 2) != 0 ? settings.updatedAt : updatedAt,
                (mask & 4) != 0 ? settings.paused : paused, (mask & 8) != 0 ? settings.deadline : deadline,
                (mask & 16) != 0 ? settings.active : active, (mask & 32) != 0 ? settings.locked : locked,
                (mask & 64) != 0 ? settings.limit : limit, (mask & 128) != 0 ? settings.items : items);
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final List<AdItem> getItems() {
        return this.items;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final long getDeadline() {
        return this.deadline;
    }

    public final long getLimitValue() {
        return this.limit;
    }

    public final boolean getLocked() {
        return this.locked;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the fields in declaration order and returns at the first mismatch, checking
        // items last through Preconditions2.areEqual.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null.
        if (!(obj instanceof SyncSettings)) {
            return false;
        }
        SyncSettings syncSettings = (SyncSettings) obj;
        if (this.enabled != syncSettings.enabled) {
            return false;
        }
        if (this.updatedAt != syncSettings.updatedAt) {
            return false;
        }
        if (this.paused != syncSettings.paused) {
            return false;
        }
        if (this.deadline != syncSettings.deadline) {
            return false;
        }
        if (this.active != syncSettings.active) {
            return false;
        }
        if (this.locked != syncSettings.locked) {
            return false;
        }
        return this.limit == syncSettings.limit && Preconditions2.areEqual(this.items, syncSettings.items);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, counting each boolean as 1 or 0, so settings that
        // are equal field by field hash alike. Example: all flags false, all longs 0 and an empty
        // list give 0 plus the empty list's hash of 1, which is 1.
        int result = this.enabled ? 1 : 0;
        result = (result * 31 + Long.hashCode(this.updatedAt)) * 31;
        result = ((result + (this.paused ? 1 : 0)) * 31 + Long.hashCode(this.deadline)) * 31;
        result = (result + (this.active ? 1 : 0)) * 31;
        result = ((result + (this.locked ? 1 : 0)) * 31 + Long.hashCode(this.limit)) * 31;
        return this.items.hashCode() + result;
    }

    /**
     * The new instance receives the same items reference, so the copy and whoever supplied the
     * list share it.
     */
    public final SyncSettings copy(boolean enabled, long updatedAt, boolean paused, long deadline, boolean active, boolean locked, long limit, List<AdItem> items) {
        Preconditions2.checkParameter(items, StringDecoder.decode(new byte[]{}, 239));
        return new SyncSettings(enabled, updatedAt, paused, deadline, active, locked, limit, items);
    }

    @Override
    public String toString() {
        // Alternates decoded labels with field values and ends with the items list and a closing
        // parenthesis.
        return SdkUtilityHelpers.appendListAndChar(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 113)).append(this.enabled).append(StringDecoder.decode(new byte[]{}, 138)).append(this.updatedAt).append(StringDecoder.decode(new byte[]{}, 112)).append(this.paused).append(StringDecoder.decode(new byte[]{}, 188)).append(this.deadline).append(ByteDecoder.decode(new byte[]{}, 36)).append(this.active).append(ByteDecoder.decode(new byte[]{}, 34)).append(this.locked)
                .append(StringDecoder.decode(new byte[]{}, 193)).append(this.limit).append(ByteDecoder.decode(new byte[]{}, 86)), this.items, ')');
    }

    /**
     * Reads the same field as getActive; getUpdatedAtField below likewise mirrors getUpdatedAt.
     */
    public final boolean isActiveFlag() {
        return this.active;
    }

    public final long getUpdatedAtField() {
        return this.updatedAt;
    }
}
