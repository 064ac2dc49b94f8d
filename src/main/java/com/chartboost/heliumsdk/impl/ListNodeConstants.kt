package com.chartboost.heliumsdk.impl

/**
 * A node of a layout tree, of one kind or another; [meta] holds its id, by which a [Patch] names it.
 */
sealed class ListNodeConstants {
    abstract val meta: Meta

    data class Meta(val id: String? = null)

    /** The children of a container kind. */
    data class Items(val items: List<ListNodeConstants>)

    /** A form's fields, each holding one node. */
    data class Fields(val items: List<Field>)

    data class Field(val node: ListNodeConstants)

    data class Group(val value: Items, override val meta: Meta = Meta()) : ListNodeConstants()

    data class Predicates(val value: Items, override val meta: Meta = Meta()) : ListNodeConstants()

    data class Column(val value: Items, override val meta: Meta = Meta()) : ListNodeConstants()

    data class NumericLimits(val value: Items, override val meta: Meta = Meta()) : ListNodeConstants()

    data class Stack(val value: StackModel, override val meta: Meta = Meta()) : ListNodeConstants()

    data class Form(val value: Fields, override val meta: Meta = Meta()) : ListNodeConstants()
}
