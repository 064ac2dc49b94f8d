/*
 * Exposes a type component's lower bound as Context2 and upper bound as Request3.
 */
package com.chartboost.heliumsdk.impl;

public interface TypeBoundsProvider extends TypeComponent {
    Context2 getLowerBound();

    Request3 getUpperBound();
}
