package com.chartboost.heliumsdk.impl;

public final class PredicateHolder {
    public static final class Section {
        public static final class Entry {
        }
        public static final PredicateHolder.Section.Entry ENTRY = new PredicateHolder.Section.Entry();
    }
    public static final class Defaults {
        public static final class Rule {
        }
        public static final PredicateHolder.Defaults.Rule RULE = new PredicateHolder.Defaults.Rule();
    }
    public static final ValueHolder<Boolean> nonBlankValue = new ValueHolder<>();
    public static final LottieValue<Boolean> TRUE = LottieValue.constant(true);
    public static final Setting<Boolean> FLAG = new Setting<>();
}
