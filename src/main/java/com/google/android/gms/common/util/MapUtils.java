/*
 * Map helpers: getEquivalentKey returns the key instance stored in the map that equals a given
 * key, and appendMapAsJson writes a String-to-String map into a StringBuilder as a JSON object.
 */
package com.google.android.gms.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MapUtils {
  public static <K, V> K getEquivalentKey(Map<K, V> map, K key) {
    K mapKey = null;
    // When the key is absent, the containsKey check skips the linear scan and null is returned.
    // Otherwise the map's own instance is returned, e.g. the stored String rather than an equal
    // String passed in.
    if (map.containsKey(key)) {
      Iterator<K> iterator = map.keySet().iterator();

      while (iterator.hasNext()) {
        K existingKey = iterator.next();
        if (existingKey.equals(key)) {
          mapKey = existingKey;
          break;
        }
      }
    }

    return mapKey;
  }

  public static void appendMapAsJson(StringBuilder sb, HashMap<String, String> map) {
    sb.append("{");
    boolean first = true;

    for (String key : map.keySet()) {
      if (!first) {
        sb.append(",");
      } else {
        first = false;
      }

      String value = map.get(key);
      sb.append(JSONObject.quote(key));
      sb.append(":");
      // Null values are written as JSON null. Keys and values are quoted with JSONObject.quote,
      // and entries appear in HashMap iteration order.
      if (value == null) {
        sb.append("null");
      } else {
        sb.append(JSONObject.quote(value));
      }
    }

    sb.append("}");
  }
}
