package com.chartboost.heliumsdk.impl

/**
 * An element in the JVM type system: a primitive type, a class or interface type, or an
 * array type.
 *
 * [toString] delegates to [TypeDescriptorWriter].
 */
sealed class JvmType {
    /**
     * Primitive types (`int`, `float`, `long`, `double`, `char`,
     * `boolean`, `short`, `byte`).
     */
    class PrimitiveType internal constructor(@JvmField val kind: PrimitiveKind) : JvmType()

    /**
     * Class and interface types, denoted by their internal name.
     */
    class ObjectType internal constructor(@JvmField val internalName: String) : JvmType()

    /**
     * Array types, described by their element type.
     */
    class ArrayType internal constructor(@JvmField val elementType: JvmType) : JvmType()

    /**
     * The descriptor text comes from TypeDescriptorWriter. None of these classes override equals
     * or hashCode, so comparing two instances compares identity, not descriptors.
     */
    override fun toString(): String {
        return TypeDescriptorWriter.toDescriptor(this)
    }

    /**
     * These are shared instances, one per primitive kind. The constructors are internal, so code
     * outside this module can only use these constants and cannot create its own primitive types.
     */
    companion object {
        /** [PrimitiveType] corresponding to [PrimitiveKind.BOOLEAN]  */
        @JvmField
        val BOOLEAN: PrimitiveType = PrimitiveType(PrimitiveKind.BOOLEAN)

        /** [PrimitiveType] corresponding to [PrimitiveKind.CHAR]  */
        @JvmField
        val CHAR: PrimitiveType = PrimitiveType(PrimitiveKind.CHAR)

        /** [PrimitiveType] corresponding to [PrimitiveKind.BYTE]  */
        @JvmField
        val BYTE: PrimitiveType = PrimitiveType(PrimitiveKind.BYTE)

        /** [PrimitiveType] corresponding to [PrimitiveKind.SHORT]  */
        @JvmField
        val SHORT: PrimitiveType = PrimitiveType(PrimitiveKind.SHORT)

        /** [PrimitiveType] corresponding to [PrimitiveKind.INT]  */
        @JvmField
        val INT: PrimitiveType = PrimitiveType(PrimitiveKind.INT)

        /** [PrimitiveType] corresponding to [PrimitiveKind.FLOAT]  */
        @JvmField
        val FLOAT: PrimitiveType = PrimitiveType(PrimitiveKind.FLOAT)

        /** [PrimitiveType] corresponding to [PrimitiveKind.LONG]  */
        @JvmField
        val LONG: PrimitiveType = PrimitiveType(PrimitiveKind.LONG)

        /** [PrimitiveType] corresponding to [PrimitiveKind.DOUBLE]  */
        @JvmField
        val DOUBLE: PrimitiveType = PrimitiveType(PrimitiveKind.DOUBLE)
    }
}
