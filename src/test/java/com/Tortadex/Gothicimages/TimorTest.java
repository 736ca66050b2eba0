/*
 * Checks how timor parses a comma-separated setting: which input keeps trimmed values, which
 * resets all of them to zeros and empty strings, and which throws.
 */
package com.Tortadex.Gothicimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TimorTest {

    /**
     * Empty strings print as nothing, so the defaults read as two trailing commas rather than
     * null.
     */
    static String fields(timor entry) {
        return entry.maxShown + "," + entry.interval + "," + entry.maxClicks + "," + entry.firstShow + "," + entry.afterEvery + ","
                + entry.maxPerDay + "," + entry.adType + "," + entry.appId;
    }

    @Test
    public void parsesEightFieldsWithoutSpacesAndIgnoresMore() {
        assertEquals("3,2000,4,1,2,1000,net,Ca-App#1", fields(new timor(" 3, 2000,4 ,1,2,1000, NeT ,Ca-App#1,extra")));
    }

    @Test
    public void shortOrNonNumericInputGivesTheDefaults() {
        // A number past long range, a letter, a blank field or an empty id each reset every field.
        for (String setting : new String[] {"", "1,2,3,4,5,6,net,", "x,2,3,4,5,6,net,id", "1,2,99999999999999999999,4,5,6,net,id", "1,2,3, ,5,6,net,id"}) {
            assertEquals(setting, "0,0,0,0,0,0,,", fields(new timor(setting)));
        }
    }

    @Test
    public void afterEveryIsAtLeastOne() {
        assertEquals(1, new timor("1,2,3,4,0,6,net,id").afterEvery);
        assertEquals(1, new timor("1,2,3,4,-2,6,net,id").afterEvery);
    }

    @Test
    public void aBadFieldThreeToFiveThrows() {
        // A letter in the fourth or fifth field, or an empty sixth, throws instead, though a blank
        // fourth resets.
        for (String setting : new String[] {"1,2,3,x,5,6,net,id", "1,2,3,4,x,6,net,id", "1,2,3,4,5,,net,id"}) {
            assertThrows(setting, NumberFormatException.class, () -> new timor(setting));
        }
    }
}
