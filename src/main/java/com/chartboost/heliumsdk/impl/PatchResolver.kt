package com.chartboost.heliumsdk.impl

import com.chartboost.heliumsdk.impl.StackModel.ListConstants

/**
 * Resolves the nodes of a [Patch].
 */
internal class PatchResolver(
    private val patch: Patch
) {
    private val visitedIds = mutableSetOf<String>()

    /**
     * Resolve the node of this state. The state is only replaced when its node resolves to
     * exactly one node.
     */
    fun resolveState(
        state: ListConstants,
        resolver: ExpressionResolver
    ): ListConstants =
        state.node?.let { resolveNode(it, resolver) }?.singleOrNull()?.let { state.copy(node = it) } ?: state

    /**
     * Resolve this node and the nodes nested in it. A node whose id the patch names is replaced by
     * the patch's nodes for that id.
     */
    fun resolveNode(
        node: ListNodeConstants,
        resolver: ExpressionResolver
    ): List<ListNodeConstants> {
        node.meta.id?.let { id -> patch.nodes[id]?.let { visitedIds.add(id); return it } }
        // Container kinds splice each child's result into items, so a child yielding several nodes
        // adds them all and one yielding none drops out; other kinds are returned unchanged.
        val resolved = when (node) {
            is ListNodeConstants.Group -> node.copy(value = node.value.copy(items = resolveAll(node.value.items, resolver)))
            is ListNodeConstants.Predicates -> node.copy(value = node.value.copy(items = resolveAll(node.value.items, resolver)))
            is ListNodeConstants.Column -> node.copy(value = node.value.copy(items = resolveAll(node.value.items, resolver)))
            is ListNodeConstants.NumericLimits -> node.copy(value = node.value.copy(items = resolveAll(node.value.items, resolver)))
            is ListNodeConstants.Stack -> node.copy(
                value = node.value.copy(
                    states = node.value.states.map { state ->
                        // States map one to one, so the stack keeps its state count whatever a
                        // state's node resolves to.
                        resolveState(state, resolver)
                    }
                )
            )
            is ListNodeConstants.Form -> node.copy(
                value = node.value.copy(
                    items = node.value.items.map { field ->
                        val fieldNodes = resolveNode(field.node, resolver)
                        // A field keeps its node unless it resolves to exactly one node.
                        if (fieldNodes.size == 1) field.copy(node = fieldNodes[0]) else field
                    }
                )
            )
            else -> node
        }
        // Always one element here; the list form lets resolveAll flatten results, and callers
        // treat any other size as unresolved.
        return listOf(resolved)
    }

    /**
     * Resolve all given nodes by resolving each node individually and combining the results.
     */
    private fun resolveAll(
        nodes: List<ListNodeConstants>,
        resolver: ExpressionResolver
    ): List<ListNodeConstants> = nodes.flatMap { resolveNode(it, resolver) }

}
