/*
 * Checks the gallery screen, publicity, end to end: launch, selecting an image, setting it as
 * wallpaper, saving it to Downloads once storage permission is granted, and sharing it through a
 * content URI. Each result is judged against the drawable named by the R.array.correction entry at
 * the selected position, mostly by comparing top-left pixel colours.
 */
package com.Tortadex.Gothicimages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends AppTest {

    /**
     * Resolves the array name as a resource of the type held in the sourcing setting and decodes
     * it at full size.
     */
    static Bitmap fullImage(Activity screen, int position) {
        String name = screen.getResources().getStringArray(R.array.correction)[position];
        int id = screen.getResources().getIdentifier(name, setting("sourcing"), screen.getPackageName());
        return BitmapFactory.decodeResource(screen.getResources(), id);
    }

    /**
     * Tests tell images apart by this single pixel, which works only while the images differ
     * there; selectingAnImageShowsItInThePreview checks that for positions 0 and 2.
     */
    static int fullImageColour(Activity screen, int position) {
        return fullImage(screen, position).getPixel(0, 0);
    }

    static int previewColour(Activity screen) {
        // The preview is the ImageView R.id.valid, holding a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.valid)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void launchDecodesTheSettingsResetsTheCountersAndShowsTheGallery() {
        // The three counters are seeded at 4 so the sum below proves that launch resets each one.
        prefs().edit().putLong("additional", 4).putLong("samudrasen", 4).putLong("puts", 4).apply();
        Activity screen = app.launch();

        assertTrue(screen instanceof publicity);
        assertEquals(100, Long.parseLong(setting("creative")));
        assertFalse(setting("camper").isEmpty());
        // The -1 defaults make a missing key fail the sum instead of passing as zero.
        assertEquals(0, prefs().getLong("additional", -1) + prefs().getLong("samudrasen", -1) + prefs().getLong("puts", -1));
        assertEquals(1, prefs().getLong("jazz", 0));
        assertEquals(setting("clients"), setting("moisture"));
        assertEquals(4, ((Gallery) screen.findViewById(R.id.unemployed)).getAdapter().getCount());
        assertEquals(fullImageColour(screen, 0), previewColour(screen));
        assertTrue(app.texts().containsAll(List.of("Set as wallpaper", "Save", "Share")));
    }

    @Test
    public void selectingAnImageShowsItInThePreview() {
        Activity screen = app.launch();
        app.tap("unemployed:2");

        // Guards the check below: differing corner pixels make the preview match meaningful.
        assertNotEquals(fullImageColour(screen, 0), fullImageColour(screen, 2));
        assertEquals(fullImageColour(screen, 2), previewColour(screen));
    }

    @Test
    public void setAsWallpaperSetsTheSelectedImageCountsAndOpensTheResultScreen() {
        Activity screen = app.launch();
        app.tap("unemployed:1");
        app.tap("japesh");

        // Robolectric's wallpaper shadow keeps the bitmap set for FLAG_SYSTEM.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(fullImageColour(screen, 1), wallpaper.getPixel(0, 0));
        // An equal width shows the wallpaper was set at the decoded resource's size.
        assertEquals(fullImage(screen, 1).getWidth(), wallpaper.getWidth());
        assertEquals(1, prefs().getLong("additional", 0));
        assertEquals(1, prefs().getLong("likelihood", 0));
        assertTrue(app.foreground() instanceof olive);
        assertTrue(app.texts().contains(setting("ammonia")));
    }

    @Test
    public void saveAsksForThePermissionThenWritesTheFileRegistersItAndNamesIt() throws Exception {
        Activity screen = app.launch();
        app.tap("unemployed:3");
        app.tap("enron");

        // Before the permission is granted, nothing is saved and the gallery stays in front.
        assertTrue(app.foreground() instanceof publicity);
        assertEquals(0, prefs().getLong("samudrasen", 0));
        app.tap("allow");

        // Position 3 selects drawable image4, so the positions are zero-based and the drawable
        // names one-based; the rest of the name comes from four settings.
        String name = setting("camper") + setting("charger") + "image4" + setting("undertake") + setting("taxpayer");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        try (InputStream original = screen.getResources().openRawResource(R.drawable.image4)) {
            // Byte equality shows the raw resource file is copied rather than re-encoded.
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(screen.getContentResolver()).getInsertStatements();
        ContentValues row = inserts.get(inserts.size() - 1).getContentValues();
        // Only the latest insert is checked, since it is the one this save made.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(inserts.size() - 1).getUri());
        assertEquals(saved.getAbsolutePath(), row.getAsString(MediaStore.Images.Media.DATA));
        assertEquals(setting("adjourned") + "/*", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(1, prefs().getLong("samudrasen", 0));
        assertTrue(app.foreground() instanceof olive);
        assertTrue(app.texts().contains(setting("fingering") + name));
    }

    @Test
    public void savingTheSameImageAgainReplacesTheFile() throws Exception {
        Activity screen = app.launch();
        // The permission granted here stays granted on the application, so the second save needs
        // no allow.
        app.tap("enron");
        app.tap("allow");
        app.tap("back");
        app.tap("enron");

        String name = setting("camper") + setting("charger") + "image1" + setting("undertake") + setting("taxpayer");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        try (InputStream original = screen.getResources().openRawResource(R.drawable.image1)) {
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // The file still holds image1, and the save counter counts both saves.
        assertEquals(2, prefs().getLong("samudrasen", 0));
    }

    @Test
    public void shareOffersTheImageThroughTheFileProvider() throws Exception {
        Activity screen = app.launch();
        // Sharing also waits for the permission before it writes and sends anything.
        app.tap("fitness");
        app.tap("allow");

        // The chooser has no component in this package, so settle records it as leaving the app.
        Intent chooser = app.leftApp.get(app.leftApp.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.Tortadex.Gothicimages", uri.getScheme() + "://" + uri.getAuthority());
        assertEquals("image/png", send.getType());
        // The shared URI must read back the exact bytes written to the cache subfolder, and those
        // bytes must decode to the first image.
        File written = new File(new File(screen.getCacheDir(), setting("obvious")), setting("adjourned") + "." + setting("asses"));
        try (InputStream shared = screen.getContentResolver().openInputStream(uri)) {
            byte[] bytes = shared.readAllBytes();
            assertArrayEquals(Files.readAllBytes(written.toPath()), bytes);
            assertEquals(fullImageColour(screen, 0), BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(0, 0));
        }
        assertTrue(app.foreground() instanceof publicity);
    }
}
