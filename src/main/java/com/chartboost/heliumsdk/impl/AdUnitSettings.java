/*
 * Mutable holder for an ad unit's name, label, flags, priority, rules and items, with a lookup of
 * an item by id and a text form. name and label start as "" and items starts as
 * DefaultFirmIds.EMPTY_LIST, and the setters for these three reject null. rules starts null and
 * its setter accepts any value.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.util.List;

public final class AdUnitSettings {
    private String name = "";
    private String label = "";
    private boolean active;
    private boolean enabled;
    private int priority;
    /**
     * Stays null until setRules is called; toString passes it as it is to
     * SdkUtilityHelpers.appendListAndChar.
     */
    private List<AdRule> rules;
    private List<AdItem2> items = DefaultFirmIds.EMPTY_LIST;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Preconditions2.checkNotNullParameter(name, ByteDecoder.decode(new byte[]{},242));
        this.name = name;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        Preconditions2.checkNotNullParameter(label, StringDecoder.decode(new byte[]{},123));
        this.label = label;
    }

    public final boolean getActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final int getPriority() {
        return priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final List<AdRule> getRules() {
        return rules;
    }

    public final void setRules(List<AdRule> rules) {
        this.rules = rules;
    }

    public final List<AdItem2> getItems() {
        return this.items;
    }

    public final void setItems(List<AdItem2> list) {
        Preconditions2.checkNotNullParameter(list, StringDecoder.decode(new byte[]{},233));
        this.items = list;
    }

    /**
     * Linear scan that returns the first item whose getId() equals id. It returns null when no
     * item matches, which includes the case where items is empty.
     */
    public final AdItem2 findItemById(int id) {
        for (AdItem2 item : this.items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Appends name, label, active and priority, then the rules list and a closing ')'. enabled and
     * items are not part of the text.
     */
    @Override
    public String toString() {
        StringBuilder append = new StringBuilder().append(ByteDecoder.decode(new byte[]{},238)).append(this.name)
                .append(StringDecoder.decode(new byte[]{},216)).append(this.label)
                .append(StringDecoder.decode(new byte[]{},178)).append(this.active)
                .append(ByteDecoder.decode(new byte[]{},133)).append(this.priority)
                .append(StringDecoder.decode(new byte[]{},131));
        List<AdRule> list = this.rules;
        return SdkUtilityHelpers.appendListAndChar(append, list, ')');
    }
}
