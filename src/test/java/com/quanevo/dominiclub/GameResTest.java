/*
 * Checks that GameRes keeps separate counts per resource type and currency. It also checks the
 * static readers that sum a type from its JSON form, including their handling of a missing type, a
 * non-number count and an unknown type name.
 */
package com.quanevo.dominiclub;

import static com.quanevo.dominiclub.GameRes.CurrencyType.ADS;
import static com.quanevo.dominiclub.GameRes.CurrencyType.FREE;
import static com.quanevo.dominiclub.GameRes.CurrencyType.PAID;
import static com.quanevo.dominiclub.GameRes.ResType.COINS;
import static com.quanevo.dominiclub.GameRes.ResType.CRYSTALS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class GameResTest {
    @Test
    public void keepsCountsPerTypeAndCurrency() throws JSONException {
        GameRes res = new GameRes();
        res.addResByTypeAndCurrency(COINS, ADS, 5);
        res.addResByTypeAndCurrency(COINS, FREE, -10);
        GameRes.Companion.subResByTypeAndCurrency(res.getM_resObj(), COINS, PAID, 3);
        res.addResByTypeAndCurrency(CRYSTALS, PAID, 7);

        assertEquals(10, res.getResByTypeAndCurrency(COINS, FREE));
        assertEquals(-3, res.getResByTypeAndCurrency(COINS, PAID));
        // Adding -10 reads back as 10, while subtracting 3 from nothing gives -3, so the coin
        // total is 5 + 10 - 3 = 12.
        assertEquals(12, res.getResTotalByType(COINS));
        JSONObject json = new JSONObject(res.toJSON());
        // The CPP reader takes the type by its enum name and sums the same 12 from the JSON.
        assertEquals(12, GameRes.getResTotalByTypeCPP(json, "COINS"));
        assertEquals(7, GameRes.getResTotalByTypeCPP(json, "CRYSTALS"));
    }

    @Test
    public void missingTypeReadsZeroAndBadValuesThrow() throws JSONException {
        JSONObject json = new JSONObject().put("COINS", new JSONObject().put("ADS", "many"));

        assertEquals(0, GameRes.Companion.getResTotalByType(json, CRYSTALS));
        // A string count makes the sum throw JSONException, and a lowercase name matches no type,
        // so it throws IllegalArgumentException.
        assertThrows(JSONException.class, () -> GameRes.getResTotalByTypeCPP(json, "COINS"));
        assertThrows(IllegalArgumentException.class, () -> GameRes.getResTotalByTypeCPP(json, "coins"));
    }
}
