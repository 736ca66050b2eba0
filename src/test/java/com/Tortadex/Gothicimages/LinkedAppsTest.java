/*
 * Reaches the medium screen through the result screen and checks its ten texts, the eight icons
 * that each send a store-page intent out of the app, the share action, and both ways back to the
 * gallery.
 */
package com.Tortadex.Gothicimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LinkedAppsTest extends AppTest {

    Intent lastLeft() {
        return app.leftApp.get(app.leftApp.size() - 1);
    }

    @Test
    public void showsTheEightAppsOpensTheirStorePagesSharesAndCloses() {
        app.launch();
        // The first weekly tap opens this app's store page, and the second opens medium.
        app.tap("japesh");
        app.tap("weekly");
        app.tap("weekly");
        assertTrue(app.foreground() instanceof medium);
        List<String> texts = app.texts();
        for (String name : new String[] {"hama", "admit", "monks", "linked", "irvine", "sewer", "repairing", "prahlad", "cases", "fridge"}) {
            assertTrue(name, texts.contains(setting(name)));
        }
        // Pairs of a view id name and the setting whose value follows the tended prefix in that
        // icon's store link.
        String[][] icons = {{"gaussian", "raghuram"}, {"artist", "workout"}, {"ezekiel", "marcia"}, {"rankings", "vir"},
            {"warnings", "limit"}, {"darwin", "seller"}, {"kodak", "auction"}, {"abhirath", "tapan"}};
        for (String[] icon : icons) {
            app.tap(icon[0]);
            assertEquals(setting("tended") + setting(icon[1]), lastLeft().getDataString());
        }

        // No view has this id, so the tap falls back to the options menu item.
        app.tap("action_share");
        assertEquals(Intent.ACTION_SEND, lastLeft().getAction());
        assertEquals(setting("sterile"), lastLeft().getType());
        assertEquals(setting("tended") + "com.Tortadex.Gothicimages", lastLeft().getStringExtra(Intent.EXTRA_TEXT));

        // Closing goes back past the result screen, which closes on its return from here.
        app.tap("dhevan");
        assertTrue(app.foreground() instanceof publicity);
        // Once the store page was opened, the first button opens the linked apps at once.
        app.tap("japesh");
        app.tap("weekly");
        app.tap("exits");
        assertTrue(app.foreground() instanceof publicity);
    }
}
