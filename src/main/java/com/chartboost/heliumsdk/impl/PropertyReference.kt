package com.chartboost.heliumsdk.impl

import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/** A property of a [container] described by [descriptor], read through the Java member behind it. */
abstract class PropertyReference(
    @JvmField val container: DeclarationContainer,
    @JvmField val descriptor: FunctionDescriptor
) {
    abstract val getter: GetterBase

    /** The Java member behind the property: its getter method (getName), else a field of its name. */
    fun computeMember(): Member? {
        val name = descriptor.name.asString()
        val getterName = "get" + name.replaceFirstChar { it.uppercaseChar() }
        return container.jClass.declaredMethods.firstOrNull { it.name == getterName }
            ?: container.jClass.declaredFields.firstOrNull { it.name == name }
    }

    /** The getter of a property: calls its Java member with the receivers as arguments. */
    abstract class GetterBase {
        abstract val property: PropertyReference

        fun call(vararg args: Any?): Any? = when (val member = property.computeMember()) {
            is Method -> {
                member.isAccessible = true
                if (Modifier.isStatic(member.modifiers)) member.invoke(null, *args)
                else member.invoke(args[0], *args.copyOfRange(1, args.size))
            }
            is Field -> {
                member.isAccessible = true
                member.get(if (Modifier.isStatic(member.modifiers)) null else args[0])
            }
            else -> throw IllegalStateException("No Java member for property " + property.descriptor.name)
        }
    }
}
