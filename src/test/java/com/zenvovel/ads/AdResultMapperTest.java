/*
 * Round-trips an AdResult through AdResultMapper's JSON and expects an equal data-class value
 * back, with null mapped to null both ways.
 */
package com.zenvovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AdResultMapperTest {

    @Test
    public void adResultGoesToJsonAndBack() {
        AdResultMapper mapper = new AdResultMapper();
        AdResult result = new AdResult("YOUR_ZENVOVEL_INTERSTITIAL_ID", false, "No fill");

        assertEquals(result, mapper.fromJson(mapper.toJson(result)));
        assertNull(mapper.toJson(null));
        assertNull(mapper.fromJson(null));
    }
}
