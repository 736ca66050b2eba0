// Stand-in for the Firebase Realtime Database client (a remote server, replaced by a small working
// one): the whole database is one JSON tree kept in the file that the system property
// firebase.database.file names (by default target/firebase-db.json), read and written on each call,
// so what one start writes the next start reads.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    static Path file() {
        return Paths.get(System.getProperty("firebase.database.file", "target/firebase-db.json"));
    }

    JsonObject readTree() throws IOException {
        Path file = file();
        if (!Files.exists(file)) return new JsonObject();
        JsonElement tree = GSON.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonElement.class);
        return tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }

    void writeTree(JsonObject tree) throws IOException {
        Path file = file().toAbsolutePath();
        Files.createDirectories(file.getParent());
        Files.write(file, GSON.toJson(tree).getBytes(StandardCharsets.UTF_8));
    }
}
