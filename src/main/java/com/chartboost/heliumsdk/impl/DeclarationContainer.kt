package com.chartboost.heliumsdk.impl

/** A class or file whose members reflection reads, through its Java class. */
interface DeclarationContainer {
    val jClass: Class<*>
}
