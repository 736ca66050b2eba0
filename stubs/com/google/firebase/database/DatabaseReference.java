// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the JSON
// tree. Writes land at once; a read is answered on the main looper, as the real client answers.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Names with '.', '#', '$', '[' or ']' pass here, where the real client throws a
     * DatabaseException.
     */
    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    private String[] keys() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    /**
     * Returns nothing and writes the file at once, where the real client returns a Task for the
     * write.
     */
    public void setValue(Object value) {
        try {
            JsonObject tree = database.readTree();
            JsonObject node = tree;
            String[] keys = keys();
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement next = node.get(keys[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    node.add(keys[i], next);
                }
                node = next.getAsJsonObject();
            }
            node.add(keys[keys.length - 1], FirebaseDatabase.GSON.toJsonTree(value));
            database.writeTree(tree);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonElement node;
            try {
                node = database.readTree();
            } catch (IOException | RuntimeException e) {
                listener.onCancelled(new DatabaseError(e.getMessage()));
                return;
            }
            for (String key : keys()) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            listener.onDataChange(new DataSnapshot(node));
        });
    }
}
