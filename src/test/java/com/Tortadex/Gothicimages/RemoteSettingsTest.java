/*
 * Reads the remote record straight from the database file. It checks that a first launch publishes
 * the default record, that a record with a new version is downloaded into the cache, and that a
 * record with the same version or 999 leaves the cache as it is.
 */
package com.Tortadex.Gothicimages;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest extends AppTest {

    JsonObject remoteRecord() throws Exception {
        JsonObject node = new Gson().fromJson(Files.readString(database.toPath()), JsonObject.class);
        // The path comes from the unknown and secure settings; splitting on runs of slashes lets
        // each segment descend one object level.
        for (String key : (setting("unknown") + setting("secure")).split("/+")) node = node.getAsJsonObject(key);
        return node;
    }

    @Test
    public void firstLaunchWritesTheDefaultRecordAndAnotherVersionIsDownloaded() throws Exception {
        app.launch();
        JsonObject record = remoteRecord();
        assertEquals(Long.parseLong(setting("creative")), record.get("rican").getAsLong());
        assertEquals(Long.parseLong(setting("cite")), record.getAsJsonObject("rarely").get("maria").getAsLong());
        assertEquals(setting("anjum"), record.getAsJsonObject("rarely").get("minors").getAsString());
        assertEquals(setting("khemchand"), cachedRecord().rarely.tamil);

        // Version 101 differs from the cached 100, so this record replaces the cache.
        launchWith("1,0,1,0,1,1000,none,a", "", "", "", "");
        assertEquals(101, prefs().getLong("cygwin", 0));
        assertEquals("1,0,1,0,1,1000,none,a", cachedRecord().rarely.disputes21);
    }

    /** The same version, or 999 while the cache is at least the local version, keeps the cache. */
    @Test
    public void sameVersionAnd999KeepTheCache() {
        app.launch();
        // Each pass starts from the cache, so a kept cache still shows an empty disputes21.
        for (long version : new long[] {100, 999}) {
            proportion record = cachedRecord();
            record.rican = version;
            record.rarely.disputes21 = "changed remotely";
            relaunch(record);

            assertEquals(100, prefs().getLong("cygwin", 0));
            assertEquals("", cachedRecord().rarely.disputes21);
        }
    }
}
