// Stand-in for the Mastercard Gateway Android SDK (not served by any registry here): only the members this app calls.
package com.mastercard.gateway.android.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object as nested maps, addressed by dotted paths ("a.b.c"). */
public class GatewayMap extends LinkedHashMap<String, Object> {
    public GatewayMap() {}

    public GatewayMap(String json) {
        try {
            putAll((GatewayMap) wrap(new JSONObject(json)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public GatewayMap set(String path, Object value) {
        String[] k = path.split("\\.", 2);
        if (k.length == 1) {
            super.put(k[0], value);
            return this;
        }
        Object child = super.get(k[0]);
        if (!(child instanceof GatewayMap)) super.put(k[0], child = new GatewayMap());
        ((GatewayMap) child).set(k[1], value);
        return this;
    }

    @Override public Object get(Object path) {
        String[] k = String.valueOf(path).split("\\.", 2);
        Object child = super.get(k[0]);
        return k.length == 1 ? child : child instanceof Map ? ((Map<?, ?>) child).get(k[1]) : null;
    }

    @Override public boolean containsKey(Object path) {
        String[] k = String.valueOf(path).split("\\.", 2);
        if (k.length == 1) return super.containsKey(k[0]);
        Object child = super.get(k[0]);
        return child instanceof Map && ((Map<?, ?>) child).containsKey(k[1]);
    }

    private static Object wrap(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            GatewayMap map = new GatewayMap();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, wrap(json.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray json = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) list.add(wrap(json.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
