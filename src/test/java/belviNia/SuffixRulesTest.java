package belviNia;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SuffixRulesTest {

    @Test
    public void aListedSuffixHasNoRegistrableDomain() {
        SuffixRules rules = new SuffixRules();
        rules.setListBytes("a\nb\nc\n".getBytes(), new byte[0]);
        for (String host : new String[]{"a", "b", "c"}) {
            assertNull(host, rules.getEffectiveTldPlusOne(host));
        }
    }

    // The list's resource name is hidden (""), so nothing is loaded and the lookup refuses to answer.
    @Test(expected = IllegalStateException.class)
    public void noLoadedListIsAnError() {
        new SuffixRules().getEffectiveTldPlusOne("b");
    }
}
