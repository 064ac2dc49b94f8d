package com.chartboost.heliumsdk.impl;

import java.util.Set;

public interface AttributeSetProvider {
   /**
    * @return all the attributes that this AttributeSetProvider provides.
    */
   Set<AttributeItem> getAttributes();
}
