package com.chartboost.heliumsdk.impl;

import org.json.JSONObject;

/**
 * A layout template read from JSON, with the defaults, rules and type checks that its field readers
 * (Constants5.kt) use.
 */
public final class Constants5 {
    public static final Logger2 LOGGER = new Logger2();
    public static final Logger2 DEFAULT_LOGGER = LOGGER;
    public static final FieldDefaults DEFAULTS = new FieldDefaults();
    public static final SdkLogger defaultLogger = SdkLogger.INSTANCE;

    public static final Predicate longValidator = NonNegativeLongPredicate22.INSTANCE;
    public static final Expression<Long> longDefault = LottieValue.constant(0L);
    public static final Predicate doubleValidator = UnitIntervalValidator3.INSTANCE;
    public static final Expression<Double> doubleDefault = LottieValue.constant(1.0);
    public static final Predicate stringValidator = NonEmptyStringCheck.INSTANCE;
    public static final Validator entriesValidator = ListSizeChecker.INSTANCE;
    public static final Validator triggersValidator = ListNotEmptyValidator3.INSTANCE;
    public static final Expression<Integer> colorDefault = LottieValue.constant(0xFF000000);
    public static final Expression<Integer> alternateColorDefault = LottieValue.constant(0xFFFFFFFF);
    public static final Dimension dimensionDefault = new Dimension(LottieValue.constant(0.0));
    public static final Dimension alternateDimensionDefault = new Dimension(LottieValue.constant(8.0));
    public static final Expression<DisplayMode> displayModeDefault = LottieValue.constant(DisplayMode.AUTO);
    public static final ValueValidator typeHelperDisplayMode = ValueValidator.from(DisplayMode.AUTO, value -> value instanceof DisplayMode);
    public static final Layout.Style styleDefault = new Layout.Style(LottieValue.constant(Layout.Style.Mode.LIGHT));

    public Constants5(Environment2 env, Constants5 parent, boolean topLevel, JSONObject json) {
        Preconditions2.checkNotNull(env, "env");
        Preconditions2.checkNotNull(json, "json");
    }

    /** The defaults and type checks of the options readers. */
    public static final class Options {
        public static final Expression<Boolean> booleanDefault = LottieValue.constant(false);
        public static final Expression<Double> doubleDefault = LottieValue.constant(0.0);
        public static final Expression<Layout.Style.Mode> styleModeDefault = LottieValue.constant(Layout.Style.Mode.LIGHT);
        public static final ValueValidator typeHelperStyleMode = ValueValidator.from(Layout.Style.Mode.LIGHT, value -> value instanceof Layout.Style.Mode);
        public static final Expression<Scale> scaleDefault = LottieValue.constant(Scale.FILL);
        public static final ValueValidator typeHelperScale = ValueValidator.from(Scale.FILL, value -> value instanceof Scale);
    }

    public static final class Values {
        public static final class Holder {
        }

        public static final Holder instance = new Holder();
    }

    public static final class Holder {
        public static final class Companion {
        }

        public static final Companion companion = new Companion();
    }

    public static final class ConstantGroup {
        public static final class Entry {
        }

        public static final Entry DEFAULT_ENTRY = new Entry();
    }
}
