/*
 * Wraps a package fragment descriptor as a source element whose source is always
 * SourceFile.NO_SOURCE_FILE. Its text form shows the fragment followed by the key set of its
 * members.
 */
package com.chartboost.heliumsdk.impl;

public final class PackageFragmentSource implements SourceElement {
    public final PackageFragmentDescriptor packageFragment;

    public PackageFragmentSource(PackageFragmentDescriptor packageFragment) {
        Preconditions2.checkNotNullParameter(packageFragment, "packageFragment");
        this.packageFragment = packageFragment;
    }

    @Override
    public String toString() {
        // The result is the fragment's own text, then ": ", then the member keys in set form, such
        // as "[a, b]".
        return this.packageFragment + ": " + this.packageFragment.getMembers().keySet();
    }

    @Override
    public SourceFile getSource() {
        SourceFile sourceFile = SourceFile.NO_SOURCE_FILE;
        Preconditions2.checkNotNullExpressionValue(sourceFile, "NO_SOURCE_FILE");
        return sourceFile;
    }
}
