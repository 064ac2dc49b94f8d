package com.chartboost.heliumsdk.impl;

/** A top-level class id made from a package and a short class name. */
public class Request3 extends ClassId {
    public Request3(FqName packageFqName, Context2 shortClassName) {
        super(packageFqName, new FqName(shortClassName.asString()));
    }
}
