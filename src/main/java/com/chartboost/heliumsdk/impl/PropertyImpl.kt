/*
 * Models a property reference that takes two receivers. Invoking the property or its Getter goes
 * through callGetter, which delegates to the lazily built Getter's call method.
 */
package com.chartboost.heliumsdk.impl

import java.lang.reflect.Member

internal open class PropertyImpl(
    container: DeclarationContainer,
    descriptor: FunctionDescriptor
) : PropertyReference(container, descriptor), PropertyMetadata, (Any?, Any?) -> Any? {

    class Getter(override val property: PropertyImpl) : PropertyReference.GetterBase(), PropertyMetadata.Getter,
        (Any?, Any?) -> Any? {

        override fun invoke(receiver1: Any?, receiver2: Any?): Any? =
            property.callGetter(receiver1, receiver2)
    }

    /**
     * Built on first access; each Getter keeps a back reference to this property.
     */
    @JvmField
    val getterLazy: LazyProperties.LazyValue<Getter> = LazyProperties.lazy { Getter(this) }

    override val getter: Getter
        get() = getterLazy()

    override fun invoke(receiver1: Any?, receiver2: Any?): Any? =
        callGetter(receiver1, receiver2)

    /**
     * Both invoke methods route here, so an override changes what either call returns.
     */
    open fun callGetter(receiver1: Any?, receiver2: Any?): Any? =
        getter.call(receiver1, receiver2)

    @JvmField
    val member: Lazy<Member?> = Lazies.lazy(SafetyMode.PUBLICATION) {
        computeMember()
    }
}
