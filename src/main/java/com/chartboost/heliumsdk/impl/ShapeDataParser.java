/*
 * Parses one shape JSON object into ShapeData holding a start vertex, a closed flag and one
 * ControlPoints entry per curve segment. An optional array bracket around the object is consumed
 * on both sides. Key c gives the closed flag, while v, i and o give vertex, incoming-offset and
 * outgoing-offset point lists, each read through NumberUtils.jsonToPoints with the scale argument.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements Scaler {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  public static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

  @Override
  public Object parse(JsonReader jsonReader, float f) throws IOException {
    boolean z = false;
    if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      jsonReader.beginArray();
    }
    List<PointF> list = null;
    List<PointF> list2 = null;
    List<PointF> list3 = null;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      int selectName = jsonReader.selectName(NAMES);
      if (selectName == 0) {
        z = jsonReader.nextBoolean();
      } else if (selectName == 1) {
        list3 = NumberUtils.jsonToPoints(jsonReader, f);
      } else if (selectName == 2) {
        list2 = NumberUtils.jsonToPoints(jsonReader, f);
      } else if (selectName != 3) {
        jsonReader.skipName();
        jsonReader.skipValue();
      } else {
        list = NumberUtils.jsonToPoints(jsonReader, f);
      }
    }
    jsonReader.endObject();
    if (jsonReader.peek() == JsonReader.Token.END_ARRAY) {
      jsonReader.endArray();
    }
    // All three point lists are required, but a missing c key just leaves the shape open.
    if (list3 == null || list2 == null || list == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    } else if (list3.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.emptyList());
    } else {
      int size = list3.size();
      PointF pointF = list3.get(0);
      ArrayList arrayList = new ArrayList(size);
      int i = 1;
      // Segment i runs from vertex i-1 to vertex i: its first control point is vertex i-1 plus
      // o[i-1], its second is vertex i plus i[i]. Three vertices give two segments here, and o and
      // i need at least as many entries as v or get throws.
      while (i < size) {
        PointF pointF2 = list3.get(i);
        int i2 = i - 1;
        PointF pointF3 = list3.get(i2);
        ControlPoints controlPoints = new ControlPoints(KeyPathUtils.addPoints(pointF3, list.get(i2)), KeyPathUtils.addPoints(pointF2, list2.get(i)), pointF2);
        arrayList.add(controlPoints);
        i++;
      }
      // A closed shape gets one more segment from the last vertex back to the first, so three
      // vertices yield three segments.
      if (z) {
        PointF pointF4 = list3.get(0);
        PointF pointF5 = list3.get(size - 1);
        ControlPoints controlPoints2 = new ControlPoints(KeyPathUtils.addPoints(pointF5, list.get(size - 1)), KeyPathUtils.addPoints(pointF4, list2.get(0)), pointF4);
        arrayList.add(controlPoints2);
      }
      return new ShapeData(pointF, z, arrayList);
    }
  }
}
