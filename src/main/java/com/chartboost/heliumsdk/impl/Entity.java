package com.chartboost.heliumsdk.impl;

/**
 * The advance config the server sends.
 */
public class Entity {
}
