package com.chartboost.heliumsdk.impl

import com.chartboost.heliumsdk.impl.ListNodeConstants.Column
import com.chartboost.heliumsdk.impl.ListNodeConstants.Field
import com.chartboost.heliumsdk.impl.ListNodeConstants.Fields
import com.chartboost.heliumsdk.impl.ListNodeConstants.Form
import com.chartboost.heliumsdk.impl.ListNodeConstants.Group
import com.chartboost.heliumsdk.impl.ListNodeConstants.Items
import com.chartboost.heliumsdk.impl.ListNodeConstants.Meta
import com.chartboost.heliumsdk.impl.ListNodeConstants.Stack
import org.junit.Assert.assertEquals
import org.junit.Test

class PatchResolverTest {
    private fun group(id: String? = null, vararg items: ListNodeConstants) = Group(Items(items.toList()), Meta(id))

    @Test
    fun patchReplacesTheNodesItNamesThroughoutTheTree() {
        val a1 = group("a1")
        val a2 = group("a2")
        val b1 = group("b1")
        val tree = Column(
            Items(
                listOf(
                    group("a"),
                    group("keep", group("gone")),
                    Stack(StackModel(listOf(StackModel.ListConstants(group("b")), StackModel.ListConstants(group("a")))), Meta()),
                    Form(Fields(listOf(Field(group("b")))), Meta())
                )
            )
        )
        val patch = Patch(mapOf("a" to listOf(a1, a2), "b" to listOf(b1), "gone" to emptyList()))

        val patched = PatchResolver(patch).resolveNode(tree, object : ExpressionResolver {})

        val expected = Column(
            Items(
                listOf(
                    a1,
                    a2,
                    group("keep"),
                    // A state or field keeps its node where the patch gives other than one node.
                    Stack(StackModel(listOf(StackModel.ListConstants(b1), StackModel.ListConstants(group("a")))), Meta()),
                    Form(Fields(listOf(Field(b1))), Meta())
                )
            )
        )
        assertEquals(listOf(expected), patched)
    }
}
