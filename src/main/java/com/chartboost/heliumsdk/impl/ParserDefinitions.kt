/*
 * A BaseContainer of ContainerEntry items, built with the argument false.
 */
package com.chartboost.heliumsdk.impl

public class ParserDefinitions : BaseContainer<ContainerEntry>(false)
