/*
 * Tests SuffixRules.getEffectiveTldPlusOne. A host that is itself on the loaded list has no
 * registrable domain, and with no list loaded every lookup throws IllegalStateException.
 * assertRefused runs each lookup on its own daemon thread through a FutureTask, so a lookup that
 * hangs shows up as a timeout instead of blocking the suite.
 */
package belviNia;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SuffixRulesTest {

    @Test
    public void aListedSuffixHasNoRegistrableDomain() {
        SuffixRules rules = new SuffixRules();
        // Three rules, one per line, with an empty byte array as the second argument.
        rules.setListBytes("a\nb\nc\n".getBytes(), new byte[0]);
        for (String host : new String[]{"a", "b", "c"}) {
            // The host is the failure message, so a failing case names itself.
            assertNull(host, rules.getEffectiveTldPlusOne(host));
        }
    }

    // The list's resource name is hidden (""), so nothing is loaded and the lookup refuses to answer.
    @Test(expected = IllegalStateException.class)
    public void noLoadedListIsAnError() {
        new SuffixRules().getEffectiveTldPlusOne("b");
    }

    // A load that ends without a list releases the callers after it (they get the same error), and a caller
    // whose thread is interrupted finishes the load too.
    @Test
    public void aFailedOrInterruptedLoadReleasesEveryCaller() throws Exception {
        SuffixRules rules = new SuffixRules();
        // The same instance is asked twice; the second lookup must also throw after the first load
        // ended with no list.
        assertRefused(rules, false);
        assertRefused(rules, false);
        assertRefused(new SuffixRules(), true);
    }

    private static void assertRefused(SuffixRules rules, boolean interrupted) throws Exception {
        FutureTask<String> lookup = new FutureTask<>(() -> {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return rules.getEffectiveTldPlusOne("b");
        });
        Thread thread = new Thread(lookup);
        thread.setDaemon(true);
        thread.start();
        try {
            // If no answer comes within five seconds, TimeoutException fails the test; a normal
            // return reaches fail().
            lookup.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            // FutureTask wraps the lookup's exception, so the cause is checked.
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }
}
