/*
 * Keeps arbitrary objects under String keys in a HashMap, with a shared instance from getInstance.
 * A put on an existing key replaces its value, and a get on a missing key returns null.
 */
package com.valtavan.app.customer.data;

import java.util.HashMap;
import java.util.Map;

public class ObjectStore {

    private Map<String, Object> values;

    private static final ObjectStore instance = new ObjectStore();

    /**
     * The constructor is public, so an instance made with new has its own map, apart from the
     * shared one.
     */
    public ObjectStore() {
        this.values =  new HashMap<String, Object>();
    }

    public static ObjectStore getInstance() {
        return instance;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

}
