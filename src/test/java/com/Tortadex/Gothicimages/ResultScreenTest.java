/*
 * Checks olive, the screen opened after setting a wallpaper. It covers which variant the screen
 * shows, where its two buttons lead, how many set-and-summary rounds still show the second button,
 * and whether onResume keeps the screen or finishes it, depending on the moisture setting and
 * AdManager.shownPlacementId.
 */
package com.Tortadex.Gothicimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest extends AppTest {

    int visibility(int id) {
        // Reads from whatever screen is in front, so each call must follow the tap that brings
        // olive forward.
        return app.foreground().findViewById(id).getVisibility();
    }

    @Test
    public void ratingVariantsFirstButtonOpensTheAppsStorePageThenTheLinkedApps() {
        app.launch();
        app.tap("japesh");
        assertEquals(View.VISIBLE, visibility(R.id.checkboxes));
        assertTrue(app.texts().contains(setting("sexual")));

        app.tap("weekly");
        Intent store = app.leftApp.get(app.leftApp.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(setting("tended") + "com.Tortadex.Gothicimages", store.getDataString());
        // The thick counter records the store visit, and olive stays in front.
        assertEquals(1, prefs().getLong("thick", 0));
        assertTrue(app.foreground() instanceof olive);

        app.tap("weekly");
        assertTrue(app.foreground() instanceof medium);
    }

    @Test
    public void plainVariantAfterAnAdTodayAndTheSecondButtonClosesWithoutAnAd() {
        app.launch();
        // Seeding today's shown counter for the assign placement is what selects the plain
        // variant.
        prefs().edit().putLong("sitikantha" + today() + setting("assign"), 1).apply();
        app.tap("japesh");
        assertEquals(View.GONE, visibility(R.id.checkboxes));
        assertTrue(app.texts().contains(setting("aurora")));

        app.tap("vicki");
        assertTrue(app.foreground() instanceof publicity);
    }

    @Test
    public void secondButtonShowsTheReadyAd() {
        launchWith("", "", "", "3,0,3,0,1,1000,poles,game#next", "");
        app.tap("japesh");
        app.tap("vicki");

        assertEquals(1, AdManager.getShownCount(app.foreground(), setting("prospect")));
        assertEquals(setting("unanswered"), setting("moisture"));
        assertTrue(app.foreground() instanceof olive);
    }

    @Test
    public void moreThanInksSetsAndSavesInALaunchLeaveOneButton() {
        app.launch();
        // Three rounds: vicki is visible in the first two and gone in the third, and puts ends at
        // 1.
        for (int set = 1; set <= 3; set++) {
            app.tap("japesh");
            assertEquals(set <= 2 ? View.VISIBLE : View.GONE, visibility(R.id.vicki));
            app.tap("summary");
        }
        assertEquals(1, prefs().getLong("puts", 0));
    }

    /** On coming back, olive stays for its own state, the message screen, or its own ad; else it closes. */
    @Test
    public void onResumeStaysOrClosesByMoisture() {
        app.launch();
        Object[][] cases = {
            {"sharadsarat", null, false}, {"assistance", null, false}, {"unanswered", "strategies", false},
            {"unanswered", "prospect", true}, {"cultured", null, true}, {"classroom", null, true},
        };
        for (Object[] state : cases) {
            app.tap("japesh");
            olive screen = (olive) app.foreground();
            // The controller is paused and resumed directly, without settle, so onResume runs with
            // exactly the state set in between.
            app.stack.get(app.stack.size() - 1).pause();
            prefs().edit().putString("moisture", setting((String) state[0])).apply();
            // null leaves AdManager with no shown placement.
            AdManager.shownPlacementId = state[1] == null ? null : setting((String) state[1]);
            app.stack.get(app.stack.size() - 1).resume();
            assertEquals(state[0] + " " + state[1], state[2], screen.isFinishing());
            assertEquals(setting("sharadsarat"), setting("moisture"));
            // Finishes any screen left open, and wait:0 settles so it is closed before the next
            // round opens a new olive.
            if (!screen.isFinishing()) screen.finish();
            app.tap("wait:0");
        }
    }
}
