package com.chartboost.heliumsdk.impl;

/** A class's identity: its package and its (possibly nested, dot-separated) name in that package. */
public class ClassId {
    public final FqName packageFqName;
    public final FqName relativeClassName;

    public ClassId(FqName packageFqName, FqName relativeClassName) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
    }

    public static ClassId topLevel(FqName fqName) {
        String name = fqName.asString();
        int dot = name.lastIndexOf('.');
        return new ClassId(new FqName(dot < 0 ? "" : name.substring(0, dot)), new FqName(name.substring(dot + 1)));
    }

    public FqName getPackageFqName() {
        return packageFqName;
    }

    public Context2 getShortClassName() {
        return relativeClassName.shortName();
    }

    public FqName asSingleFqName() {
        String pkg = packageFqName.asString();
        return new FqName(pkg.isEmpty() ? relativeClassName.asString() : pkg + "." + relativeClassName.asString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassId && ((ClassId) o).asSingleFqName().equals(asSingleFqName());
    }

    @Override
    public int hashCode() {
        return asSingleFqName().hashCode();
    }

    @Override
    public String toString() {
        return packageFqName.asString().replace('.', '/') + "/" + relativeClassName.asString();
    }
}
