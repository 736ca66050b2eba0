package com.Tortadex.Gothicimages;

import android.content.SharedPreferences;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A new device for each test: its own remote database file, and the app started from its launcher. */
abstract class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Start app = new Start();
    File database;

    @Before
    public void newDevice() {
        database = new File(folder.getRoot(), "firebase-db.json");
        System.setProperty("firebase.database.file", database.getPath());
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("montana", 0);
    }

    static String setting(String name) {
        return prefs().getString(name, "");
    }

    /** The remote record as the app caches it, to be changed and published. */
    static proportion cachedRecord() {
        proportion record = new proportion();
        record.rican = prefs().getLong("cygwin", 0);
        record.rarely = new Gson().fromJson(setting("sunglasses"), tapping.class);
        return record;
    }

    /** An entry names its network by the setting that holds the network's name: kelly, endurance or poles. */
    static String network(String entry) {
        String[] fields = entry.split(",", -1);
        if (fields.length < 8 || setting(fields[6]).isEmpty()) return entry;
        fields[6] = setting(fields[6]);
        return String.join(",", fields);
    }

    /** Places the record in the remote database and launches the app again. */
    void relaunch(proportion record) {
        tapping entries = record.rarely;
        entries.disputes21 = network(entries.disputes21);
        entries.disputes22 = network(entries.disputes22);
        entries.disputes31 = network(entries.disputes31);
        entries.disputes32 = network(entries.disputes32);
        entries.disputes41 = network(entries.disputes41);
        FirebaseDatabase.getInstance().getReference(setting("unknown") + setting("secure")).setValue(record);
        app = new Start();
        app.launch();
    }

    /** Launches once, places a record of version 101 with these entries, and launches again. */
    void launchWith(String disputes21, String disputes22, String disputes31, String disputes32, String disputes41) {
        app.launch();
        proportion record = cachedRecord();
        record.rican = 101;
        record.rarely.disputes21 = disputes21;
        record.rarely.disputes22 = disputes22;
        record.rarely.disputes31 = disputes31;
        record.rarely.disputes32 = disputes32;
        record.rarely.disputes41 = disputes41;
        relaunch(record);
    }

    /** Today's key part of AdManager's per-day counters. */
    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }
}
