package com.chartboost.heliumsdk.impl

/** Writes the JVM type descriptor of a [JvmType]: `I`, `Ljava/lang/String;`, `[J`. */
object TypeDescriptorWriter {
    @JvmStatic
    fun toDescriptor(type: JvmType): String = when (type) {
        is JvmType.PrimitiveType -> type.kind.descriptor.toString()
        is JvmType.ObjectType -> "L" + type.internalName + ";"
        is JvmType.ArrayType -> "[" + toDescriptor(type.elementType)
    }
}
