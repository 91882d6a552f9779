/*
 * Checks ValsaRel_2 event forwarding. After init with the application and an app token, an event
 * is accepted only when the token map given to ValsaRel holds a token for its name. This applies
 * to plain events through RalreNia and to revenue events through the four-argument ValsaRel.
 */
package com.appsflyer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValsaRel_2Test {

    @Test
    public void onlyEventsWithAConfiguredTokenReachAdjust() {
        ValsaRel_2.init(RuntimeEnvironment.getApplication(), "abcd1234efgh");
        // Before any token map is set, even a name that is configured later is refused.
        assertFalse(ValsaRel_2.RalreNia("level_up"));
        Map<String, String> tokens = new HashMap<>();
        tokens.put("level_up", "abc123");
        tokens.put("purchase", "def456");
        ValsaRel_2.ValsaRel(tokens);
        assertTrue(ValsaRel_2.RalreNia("level_up"));
        assertTrue(ValsaRel_2.ValsaRel("purchase", 1.99, "USD", "order-1"));
        // "refund" has no token in the map, so it returns false.
        assertFalse(ValsaRel_2.ValsaRel("refund", 1.99, "USD", "order-2"));
    }
}
