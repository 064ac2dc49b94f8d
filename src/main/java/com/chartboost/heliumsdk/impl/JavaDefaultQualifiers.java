/*
 * Immutable value pairing a nullability qualifier with the targets it applies to and a
 * definitelyNotNull flag. The main constructor checks both reference arguments for null. equals,
 * hashCode and toString all use the same three fields, so instances with equal parts compare and
 * hash alike.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;

public final class JavaDefaultQualifiers {
    public final boolean definitelyNotNull;
    public final NullabilityQualifier nullabilityQualifier;
    public final Collection<QualifierTarget> qualifierApplicabilityTypes;

    
    /**
     * Treats i as a bit mask. When bit value 4 is set, z is ignored and definitelyNotNull is true
     * exactly when the qualifier's kind is NOT_NULL; with i = 0 the flag is z as passed.
     */
    public JavaDefaultQualifiers(NullabilityQualifier nullabilityQualifier, Collection collection, boolean z, int i) {
        this(nullabilityQualifier, collection, (i & 4) != 0 ? nullabilityQualifier.kind == NullabilityKind.NOT_NULL : z);
    }

    public JavaDefaultQualifiers(NullabilityQualifier nullabilityQualifier, Collection<? extends QualifierTarget> qualifierApplicabilityTypes, boolean definitelyNotNull) {
        Preconditions2.checkNotNullParameter(nullabilityQualifier, "nullabilityQualifier");
        Preconditions2.checkNotNullParameter(qualifierApplicabilityTypes, "qualifierApplicabilityTypes");
        this.nullabilityQualifier = nullabilityQualifier;
        // Keeps the caller's collection reference as given, so later changes to that collection
        // change the results of equals and hashCode.
        this.qualifierApplicabilityTypes = (Collection<QualifierTarget>) qualifierApplicabilityTypes;
        this.definitelyNotNull = definitelyNotNull;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JavaDefaultQualifiers)) {
            return false;
        }
        JavaDefaultQualifiers other = (JavaDefaultQualifiers) obj;
        if (!Preconditions2.areEqual(this.nullabilityQualifier, other.nullabilityQualifier)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.qualifierApplicabilityTypes, other.qualifierApplicabilityTypes)) {
            return false;
        }
        return this.definitelyNotNull == other.definitelyNotNull;
    }

    public int hashCode() {
        // Combines as (qualifier hash * 31 + types hash) * 31, plus 1 when the flag is set or 0
        // when it is not.
        int hashCode = nullabilityQualifier.hashCode() * 31;
        int result = (qualifierApplicabilityTypes.hashCode() + hashCode) * 31;
        return result + (definitelyNotNull ? 1 : 0);
    }

    public String toString() {
        return SdkUtilityHelpers.appendBooleanChar(SdkUtilityHelpers.newBuilderOf("JavaDefaultQualifiers(nullabilityQualifier=").append(nullabilityQualifier)
                .append(", qualifierApplicabilityTypes=").append(qualifierApplicabilityTypes)
                .append(", definitelyNotNull="), definitelyNotNull, ')');
    }
}
