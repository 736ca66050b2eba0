// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): what stood at a path
// when it was read.
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** The value mapped to the class asked for, or null where nothing stands. */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || node.isJsonNull()) return null;
        return FirebaseDatabase.GSON.fromJson(node, valueType);
    }
}
