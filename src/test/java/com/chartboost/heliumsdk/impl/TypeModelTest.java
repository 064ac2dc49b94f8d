package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class TypeModelTest {

    private static FunctionDescriptorImpl member(String owner, String name) {
        return new FunctionDescriptorImpl(new PackageFragmentDescriptor(new FqName(owner)), null,
                Annotations.Companion.EMPTY, Modality.OPEN, Visibilities.PUBLIC, false, Context2.identifier(name),
                CallableDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE, false, false, false, false, false, false);
    }

    @Test
    public void binaryVersionIsCompatibleUpToOneMinorAheadUnlessStrict() {
        assertTrue(new BinaryVersion(1, 7, 0).isCompatible());
        assertTrue(new BinaryVersion(1, 8, 5).isCompatible());
        assertFalse(new BinaryVersion(1, 9, 0).isCompatible());
        assertFalse(new BinaryVersion(new int[] {1, 8, 0}, true).isCompatible());
        assertTrue(new BinaryVersion(new int[] {1, 6, 0}, true).isCompatible());
        assertFalse(new BinaryVersion(1, 0, 0).isCompatible());
        assertFalse(new BinaryVersion(2, 0, 0).isCompatible());
    }

    @Test
    public void overrideCheckerAcceptsBuiltinSpecialPropertiesAndTheirOverrides() {
        assertTrue(DescriptorOverrideChecker.isOverrideOfAllowed(member("kotlin.collections.Collection", "size")));
        FunctionDescriptorImpl listSize = member("kotlin.collections.AbstractList", "size");
        listSize.setOverriddenDescriptors(Collections.singletonList(member("kotlin.collections.Collection", "size")));
        assertTrue(DescriptorOverrideChecker.isOverrideOfAllowed(listSize));
    }

    @Test
    public void overrideCheckerRejectsOtherNamesAndNonBuiltinOverrides() {
        assertFalse(DescriptorOverrideChecker.isOverrideOfAllowed(member("kotlin.collections.Collection", "count")));
        FunctionDescriptorImpl boxSize = member("com.example.Box", "size");
        boxSize.setOverriddenDescriptors(Collections.singletonList(member("kotlin.collections.Collection", "size")));
        assertFalse(DescriptorOverrideChecker.isOverrideOfAllowed(boxSize));
        assertFalse(DescriptorOverrideChecker.isOverrideOfAllowed(new DelegatingFunctionDescriptor()));
    }
}
