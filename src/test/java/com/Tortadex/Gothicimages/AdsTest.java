/*
 * Exercises AdManager through the app as a user would. Each test publishes a remote record whose
 * entries are comma-separated strings whose seventh field names a network by setting name,
 * relaunches, taps, and then checks AdManager's shown and click counters, its shownPlacementId,
 * the moisture setting and stored preferences. Settings are compared by name through setting,
 * never by literal value.
 */
package com.Tortadex.Gothicimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {

    /**
     * Reads the counter for the placement whose id is stored under the given setting name.
     */
    static long shown(Activity screen, String placement) {
        return AdManager.getShownCount(screen, setting(placement));
    }

    /**
     * Each call needs a version different from the cached one, since a record of the same version
     * leaves the cache as it is.
     */
    void relaunchWith(long version, String disputes21, long maria, String tamil) {
        proportion record = cachedRecord();
        record.rican = version;
        record.rarely.disputes21 = disputes21;
        record.rarely.maria = maria;
        record.rarely.tamil = tamil;
        relaunch(record);
    }

    @Test
    public void launchAdShowsAndCountsUnlessTheCapIsReachedChintyaIsClearedOrTamilIsAllison() {
        launchWith("1,0,3,0,1,1000,kelly,ca-launch", "", "", "", "");
        Activity screen = app.foreground();
        assertEquals(1, shown(screen, "seam"));
        assertEquals(1, shown(screen, "assign"));
        assertEquals(setting("seam"), AdManager.shownPlacementId);
        assertEquals(setting("unanswered"), setting("moisture"));

        // A plain relaunch of the same record must leave the launch ad count at 1.
        app = new Start();
        app.launch();
        assertEquals(1, shown(screen, "seam"));

        // Versions 102 and then 103 make each record a new one, so both are downloaded.
        relaunchWith(102, "5,0,5,0,1,1000,kelly,ca-launch", 0, setting("khemchand"));
        assertFalse(prefs().getBoolean("chintya", true));
        relaunchWith(103, "5,0,5,0,1,1000,kelly,ca-launch", 100, setting("allison"));
        assertTrue(prefs().getBoolean("traffic", false));
        assertEquals(1, shown(screen, "seam"));
    }

    @Test
    public void anAdOfEachNetworkLoadsAndShows() {
        // The network lines are only printed, so standard output is captured; the finally block
        // restores it even when a tap throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // One entry per network, in the disputes21, disputes31 and disputes41 slots.
            launchWith("1,0,1,0,1,1000,kelly,ca-each", "", "1,0,1,0,1,1000,poles,game#each", "", "1,0,1,0,1,1000,endurance,fb-each");
            app.tap("japesh");
            app.tap("weekly");
        } finally {
            System.setOut(console);
        }
        assertTrue(app.foreground() instanceof medium);
        assertTrue(printed.toString(), printed.toString().contains("ad shown: admob ca-each"));
        assertTrue(printed.toString(), printed.toString().contains("ad shown: unity each"));
        assertTrue(printed.toString(), printed.toString().contains("ad shown: facebook fb-each"));
        assertEquals(1, AdManager.getClickCount(app.foreground(), setting("strategies")));
    }

    @Test
    public void galleryAdShowsOnceTheGalleryHasMadeMoreThanCarcinomaPlusFiveCells() {
        launchWith("", "2,0,2,0,1,1000,kelly,ca-gallery", "", "", "");
        assertTrue(AdManager.isAdReady(app.foreground()));
        // Twelve selections cycle through the four cells; for example, i = 5 selects position 1.
        for (int i = 0; i < 12; i++) app.tap("unemployed:" + i % 4);
        assertEquals(1, shown(app.foreground(), "vilas"));
    }

    @Test
    public void timedMessageReturnsAfterItsTimeAndThePendingAdShows() {
        launchWith("2,2000,2,0,1,1000,kelly,ca-timed", "", "", "", "");
        assertTrue(app.foreground() instanceof TimedMessageActivity);
        assertTrue(app.texts().contains(setting("locker")));
        // Two waits of 1000 ms cover the 2000 in the entry; after the first, the message screen is
        // still in front.
        app.tap("wait:1000");
        assertTrue(app.foreground() instanceof TimedMessageActivity);
        assertEquals(setting("assistance"), setting("moisture"));
        app.tap("wait:1000");
        assertTrue(app.foreground() instanceof publicity);
        assertEquals(setting("unanswered"), setting("moisture"));

        // Backing out of the message gives no result, so no ad follows.
        app = new Start();
        app.launch();
        app.tap("back");
        assertTrue(app.foreground() instanceof publicity);
        assertEquals(setting("assistance"), setting("moisture"));
    }

    @Test
    public void shouldShowAdCountsVisitsAndHonoursFirstShowEveryAndTheDailyCap() {
        // toothp is preset to 5 before the calls below.
        Activity screen = app.launch();
        prefs().edit().putLong("toothp", 5).apply();
        boolean[] expected = {false, false, true, false, false, true};
        // With 2, 3 and 6, only the third and sixth of six calls return true.
        for (boolean show : expected) assertEquals(show, AdManager.shouldShowAd(screen, "p", 2L, 3L, 6L));
        assertFalse(AdManager.shouldShowAd(screen, "p", 0L, 1L, 5L));
        // Seven calls in all, matching the stored 7.
        assertEquals(7, prefs().getLong("unveilsp", 0));
    }

    @Test
    public void shownAndClickCountersArePerDayAndPlacement() {
        // java.sql.Date prints yyyy-mm-dd; removing the dashes gives the eight-digit day part of
        // the counter keys, one day (86,400,000 ms) back.
        String yesterday = new java.sql.Date(System.currentTimeMillis() - 86_400_000L).toString().replace("-", "");
        app.launch();
        // Yesterday's shown and click counters are seeded at 7, so the checks below show that
        // today's counters start from zero.
        prefs().edit().putLong("sitikantha" + yesterday + setting("seam"), 7).putLong("bomber" + yesterday + setting("seam"), 7).apply();
        launchWith("3,0,3,0,1,1000,kelly,ca-counted", "", "", "", "");
        Activity screen = app.foreground();
        assertEquals(1, shown(screen, "seam"));
        assertEquals(0, shown(screen, "vilas"));
        assertEquals(0, AdManager.getClickCount(screen, setting("seam")));

        // A Unity ad that plays to its end counts as a click.
        relaunchWith(102, "3,0,3,0,1,1000,poles,game#clicked", 100, setting("khemchand"));
        // Version 102 replaces the record from launchWith, so the Unity entry takes effect.
        assertEquals(1, AdManager.getClickCount(screen, setting("seam")));
        assertEquals(1, AdManager.getClickCount(screen, setting("assign")));
        assertEquals(1, shown(screen, "seam"));
    }

    @Test
    public void aUnityIdWithoutItsHashOrAnUnknownNetworkIsReportedAndShowsNoAd() {
        app.launch();
        proportion record = cachedRecord();
        record.rican = 101;
        record.rarely.tamil = setting("allison");
        record.rarely.disputes31 = "3,0,3,0,1,1000,poles,nohash";
        record.rarely.disputes32 = "3,0,3,0,1,1000,nosuch,id";
        relaunch(record);
        app.tap("japesh");

        // Two toasts are expected, the latest with the bother text, and neither placement counts a
        // click or a show.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(setting("bother"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdManager.getClickCount(app.foreground(), setting("strategies")) + shown(app.foreground(), "prospect"));
    }
}
