package com.chartboost.heliumsdk.impl;

import android.os.Build;

/**
 * Holds the expression of a state, whose value is one of the state's enum constants. The session's
 * holder ({@link SessionTracker#getStateHolder()}) has no expression: it reads the session's values
 * that the debug info items show.
 */
public class StateHolder {
    private final Expression<? extends Enum<?>> expression;

    public StateHolder(Expression<? extends Enum<?>> expression) {
        this.expression = expression;
    }

    public StateHolder() {
        this(null);
    }

    public Expression<? extends Enum<?>> getExpression() {
        return expression;
    }

    public String getConfig() {
        return String.valueOf(SessionTracker.Companion.getInstance().config());
    }

    public String printHalfBitsPlaceholder() {
        return SessionTracker.Companion.getInstance().getSessionId();
    }

    public String validateDatePatternPlaceholder() {
        return SessionTracker.Companion.getInstance().getUserId();
    }

    /** The last app-config fetch as {@link ApkSignerTool3} stored it, or null before the first. */
    public VerificationEntry getSignatureState() {
        return KeyValueStore.getSerializable(VerificationState.class.getName(), VerificationEntry.class);
    }

    public String getOaid() {
        return DeviceInfoProvider.INSTANCE.getOaid();
    }

    public String getBuildLabel() {
        return Build.VERSION.RELEASE;
    }

    public String getBuildSuffix() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
