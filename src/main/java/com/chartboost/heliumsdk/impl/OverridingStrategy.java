/*
 * Resolves member overriding: bindOverridden records which inherited members a member overrides,
 * and subclasses supply handlers for conflicts and resolved members.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;

public abstract class OverridingStrategy {
    /**
     * Both arguments go through Preconditions2 checks before the collection is handed to
     * setOverriddenDescriptors.
     */
    public void bindOverridden(CallableDescriptor member, Collection<? extends CallableDescriptor> overridden) {
        Preconditions2.checkNotNull(member, "member");
        Preconditions2.checkNotNull(overridden, "overridden");
        member.setOverriddenDescriptors(overridden);
    }

    public abstract void conflict(CallableDescriptor fromSuper, CallableDescriptor fromCurrent);

    public abstract void onInheritanceConflict(CallableDescriptor first, CallableDescriptor second);

    public abstract void onMemberResolved(CallableDescriptor member);
}
