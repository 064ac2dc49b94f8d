/*
 * Each invocation evaluates both alignment expressions, converts them into one layout gravity and
 * applies it to the params.
 */
package com.chartboost.heliumsdk.impl

class SetGravityAction(
    val owner: LayoutBinder,
    val params: GravityLayout,
    val resolver: ExpressionResolver,
    val horizontal: Expression<HorizontalAlignment>,
    val vertical: Expression<VerticalAlignment>
) : (Any) -> Unit {
    /**
     * The argument is never read, so every call re-evaluates the current alignments regardless of
     * what triggered it.
     */
    override fun invoke(value: Any) {
        with(owner) {
            params.setGravity(
                horizontal.evaluate(resolver).toLayoutGravity(vertical.evaluate(resolver))
            )
        }
    }
}
