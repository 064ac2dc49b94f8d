// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): a mediation rule; rules are read from a JSON array.
package com.chartboost.heliumsdk.impl;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class i0u3007u3007i0u300780iQu3007 {
    public String name;

    public static List<i0u3007u3007i0u300780iQu3007> O8OiIi811(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<i0u3007u3007i0u300780iQu3007>>() {}.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
