/*
 * Decides whether a callable descriptor counts as an allowed override, using OverrideRules name
 * and signature sets and, for built-in members, the overridden chain.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;
import java.util.Iterator;

public final class DescriptorOverrideChecker {

    public static final boolean isOverrideOfAllowed(CallableDescriptor callableDescriptor) {
        CallableDescriptor callableDescriptor2;
        Preconditions2.checkNotNullParameter(callableDescriptor, "callableMemberDescriptor");
        OverrideRules overrideRules = OverrideRules.INSTANCE;
        // A name outside OverrideRules.names is rejected before any signature or hierarchy check.
        if (!OverrideRules.names.contains(callableDescriptor.getName())) {
            return false;
        }
        // A listed signature with no value parameters is accepted directly, without walking the
        // overridden descriptors.
        if (CollectionUtils.contains(OverrideRules.signatures, NameResolver.signatureOf(callableDescriptor)) && callableDescriptor.getValueParameters().isEmpty()) {
            return true;
        }
        if (!BuiltInsHolder.isBuiltIn(callableDescriptor)) {
            return false;
        }
        Collection overriddenDescriptors = callableDescriptor.getOverriddenDescriptors();
        Preconditions2.checkNotNullExpressionValue(overriddenDescriptors, "overriddenDescriptors");
        // A built-in with no overridden descriptors is rejected. Otherwise the loop returns true
        // at the first overridden descriptor that passes this same check recursively.
        if (overriddenDescriptors.isEmpty()) {
            return false;
        }
        Iterator it = overriddenDescriptors.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
            callableDescriptor2 = (CallableDescriptor) it.next();
            Preconditions2.checkNotNullExpressionValue(callableDescriptor2, "");
        } while (!isOverrideOfAllowed(callableDescriptor2));
        return true;
    }
}
