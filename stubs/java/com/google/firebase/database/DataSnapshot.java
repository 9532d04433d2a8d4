// Stand-in for a Firebase Realtime Database snapshot: a node's value as Gson read it.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final Object mValue;

    DataSnapshot(Object value) {
        mValue = value;
    }

    public boolean exists() {
        return mValue != null;
    }

    public long getChildrenCount() {
        return mValue instanceof Map ? ((Map<?, ?>) mValue).size() : 0;
    }

    public Object getValue() {
        return mValue;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(mValue);
    }
}
