/*
 * Finds the registrable part of a domain (its public suffix plus one more label) using a sorted,
 * newline-separated rule list and an exception list, both held as byte arrays.
 * getEffectiveTldPlusOne converts the domain to Unicode, splits it into labels and asks
 * findMatchingRule for the winning rule. findMatchingRule loads the lists once, through readRules
 * and doReadRules from a gzip resource or through setListBytes, then runs exact, wildcard and
 * exception lookups with the binary search in findRule. An atomic flag lets only one caller start
 * the load, and a latch blocks the other callers until that load succeeds or fails.
 */
package belviNia;

import okhttp3.internal.platform.Platform;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.IDN;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.internal.Util;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class SuffixRules {
    /**
     * Resource path that doReadRules opens relative to this class; it is public and not final, so
     * it can be reassigned before the first lookup.
     */
    public static String PUBLIC_SUFFIX_RESOURCE = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    /**
     * 33 is the ASCII code of '!', the character that getEffectiveTldPlusOne looks for at the
     * start of a returned rule to recognize an exception.
     */
    private static final byte EXCEPTION_MARKER_BYTE = 33;
    /**
     * A one-byte label holding '*' (42), which findMatchingRule puts in place of a domain label so
     * that findRule can match wildcard rules.
     */
    private static final byte[] WILDCARD_RULE = new byte[]{42};
    /**
     * Stands in for a missing exact or wildcard match so that the length comparison treats it as a
     * rule with zero labels.
     */
    private static final String[] EMPTY_RULES = new String[0];
    /**
     * Returned when no rule matches; it has one element, so getEffectiveTldPlusOne keeps the last
     * two labels.
     */
    private static final String[] DEFAULT_RULE = new String[]{ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")};
    private static final SuffixRules INSTANCE = new SuffixRules();
    /**
     * Both arrays stay null until a load succeeds, and findRule needs every rule, the last one
     * included, to end with a newline byte.
     */
    private byte[] exceptionRules;
    private byte[] rules;
    /**
     * Claimed by the first lookup, so only that caller runs readRules; the latch is opened even
     * when loading fails, so waiting threads never block forever.
     */
    private final AtomicBoolean readStarted = new AtomicBoolean(false);
    private final CountDownLatch readLatch = new CountDownLatch(1);

    public static SuffixRules get() {
        return INSTANCE;
    }

    /**
     * Returns null when the whole domain is itself a public suffix. Example: for four labels and a
     * two-label rule that is not an exception, the split length is 3, so copying starts at index 4
     * - 3 = 1 and the last three labels are kept. The start index is computed from the Unicode
     * labels but applied to the original labels, so it relies on both having the same count.
     */
    public String getEffectiveTldPlusOne(String domain) {
        int punySuffixSplitLength;
        String[] domainLabels;
        if (domain != null) {
            // Lookups use the Unicode form so that they match the Unicode rules, while the output
            // is built from the caller's original string.
            String unicodeDomain = IDN.toUnicode(domain);
            String[] unicodeDomainLabels = unicodeDomain.split(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            String[] punySuffix = findMatchingRule(unicodeDomainLabels);
            if (unicodeDomainLabels.length == punySuffix.length && punySuffix[0].charAt(0) != '!') {
                return null;
            }
            if (punySuffix[0].charAt(0) == '!') {
                punySuffixSplitLength = punySuffix.length;
            } else {
                punySuffixSplitLength = punySuffix.length + 1;
            }
            StringBuilder effectiveTLDPlusOne = new StringBuilder();
            domainLabels = domain.split(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            for (int i = unicodeDomainLabels.length - punySuffixSplitLength; i < domainLabels.length; i++) {
                effectiveTLDPlusOne.append(domainLabels[i]).append('.');
            }
            // Removes the '.' appended after the last kept label.
            effectiveTLDPlusOne.deleteCharAt(effectiveTLDPlusOne.length() - 1);
            return effectiveTLDPlusOne.toString();
        }
        throw new NullPointerException(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }

    /**
     * Precedence: a matching exception rule wins outright; otherwise the longer of the exact and
     * wildcard matches is used; DEFAULT_RULE is used when neither matches. An interrupted wait
     * restores the interrupt flag and carries on to the null check below.
     */
    private String[] findMatchingRule(String[] domainLabels) {
        // The first caller loads the rule lists; every other caller waits for it.
        if (this.readStarted.get() || !this.readStarted.compareAndSet(false, true)) {
            try {
                this.readLatch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            readRules();
        }
        // Reads the field under the same lock that doReadRules writes with; if the load failed,
        // rules is still null and every lookup throws.
        synchronized (this) {
            if (this.rules == null) {
                throw new IllegalStateException(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            }
        }
        String str = null;
        String str2 = null;
        // Labels become UTF-8 bytes because findRule compares them byte by byte with the raw rule
        // bytes.
        byte[][] punycodeLabels = new byte[domainLabels.length][];
        for (int i = 0; i < domainLabels.length; i++) {
            punycodeLabels[i] = domainLabels[i].getBytes(UTF_8);
        }
        // Exact match, starting with the longest suffix.
        for (int i = 0; i < punycodeLabels.length; i++) {
            str = findRule(this.rules, punycodeLabels, i);
            if (str != null) {
                break;
            }
        }
        // Wildcard match: replace one label at a time with '*'.
        if (punycodeLabels.length > 1) {
            // The clone copies only the outer array, so putting '*' into it leaves punycodeLabels
            // unchanged. Earlier '*' entries lie before the next search's start index, so they
            // never take part in it. The last label is never replaced.
            byte[][] wildcardLabels = punycodeLabels.clone();
            for (int i = 0; i < wildcardLabels.length - 1; i++) {
                wildcardLabels[i] = WILDCARD_RULE;
                str2 = findRule(this.rules, wildcardLabels, i);
                if (str2 != null) {
                    break;
                }
            }
        }
        // Exceptions only apply when a wildcard rule matched.
        String exceptionRule = null;
        if (str2 != null) {
            int i = 0;
            // A single-label suffix is never checked against the exceptions.
            while (i < punycodeLabels.length - 1) {
                String rule = findRule(this.exceptionRules, punycodeLabels, i);
                if (rule != null) {
                    exceptionRule = rule;
                    break;
                }
                i++;
            }
        }
        if (exceptionRule != null) {
            // The returned array starts with a marker element that getEffectiveTldPlusOne tests,
            // and the rest is the split exception rule.
            return (ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + exceptionRule).split(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        } else if (str == null && str2 == null) {
            return DEFAULT_RULE;
        } else {
            String[] exactRules;
            if (str != null) {
                exactRules = str.split(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            } else {
                exactRules = EMPTY_RULES;
            }
            String[] wildcardRules;
            if (str2 != null) {
                wildcardRules = str2.split(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            } else {
                wildcardRules = EMPTY_RULES;
            }
            // The longer rule wins; on a tie the wildcard rule is used.
            if (exactRules.length > wildcardRules.length) {
                wildcardRules = exactRules;
            }
            return wildcardRules;
        }
    }

    // Binary search over newline-separated, sorted rules for the labels starting at labelIndex.
    private static String findRule(byte[] rules, byte[][] punycodeLabels, int labelIndex) {
        // The search works on byte offsets in [low, high), and each probe narrows the range to the
        // lines before or after the probed rule.
        int high = rules.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Move back to the start of the rule line containing the midpoint.
            for (mid = (low + high) / 2; mid > -1 && rules[mid] != (byte) 10; mid--) {
            }
            // Equals 0 when the backward scan ran past the start of the array, which is the case
            // for the first rule.
            int ruleStart = mid + 1;
            int ruleLength = 1;
            int ruleEnd;
            while (true) {
                ruleEnd = ruleStart + ruleLength;
                if (rules[ruleEnd] == (byte) 10) {
                    break;
                }
                ruleLength++;
            }
            ruleLength = ruleEnd - ruleStart;
            // Compares the labels from labelIndex onward as if they were joined with '.' (46)
            // without building that string. labelByte is set to -1 after a label ends, so that the
            // increment following the dot leaves it at 0.
            int label = labelIndex;
            boolean expectDot = false;
            int labelByte = 0;
            int ruleByte = 0;
            int compareResult;
            while (true) {
                int value;
                if (expectDot) {
                    expectDot = false;
                    value = 46;
                } else {
                    value = punycodeLabels[label][labelByte] & 0xff;
                }
                compareResult = value - (rules[ruleStart + ruleByte] & 0xff);
                if (compareResult != 0) {
                    break;
                }
                ruleByte++;
                labelByte++;
                if (ruleByte == ruleLength) {
                    break;
                }
                if (punycodeLabels[label].length != labelByte) {
                    continue;
                }
                if (label == punycodeLabels.length - 1) {
                    break;
                }
                label++;
                expectDot = true;
                labelByte = -1;
            }
            // A positive difference means the domain sorts after this rule, so the search moves
            // past its newline; a negative one falls through to search the earlier lines.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = ruleEnd + 1;
                    continue;
                }
                // The shared prefix is equal, so the remaining lengths decide. Labels "co","uk"
                // against rule "co.uk" leave 0 and 0, which is a match. Against rule "co" they
                // leave 2 label bytes and 0 rule bytes, so the domain sorts later and the search
                // moves on. Dots are not counted on the label side, which is enough to tell longer
                // from shorter.
                int ruleBytesLeft = ruleLength - ruleByte;
                int labelBytesLeft = punycodeLabels[label].length - labelByte;
                while (true) {
                    label++;
                    if (label >= punycodeLabels.length) {
                        break;
                    }
                    labelBytesLeft += punycodeLabels[label].length;
                }
                if (labelBytesLeft >= ruleBytesLeft) {
                    if (labelBytesLeft <= ruleBytesLeft) {
                        return new String(rules, ruleStart, ruleLength, UTF_8);
                    }
                    low = ruleEnd + 1;
                    continue;
                }
            }
            // Points at the newline before this rule and serves as the exclusive upper bound.
            high = ruleStart - 1;
        }
        return null;
    }

    /**
     * Retries after an InterruptedIOException, clearing the interrupt flag so the retry can read
     * and setting it again at the end. Any other IOException is logged and leaves the lists null.
     * The finally block opens the latch on every path; a second countDown after doReadRules has no
     * effect.
     */
    private void readRules() {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    doReadRules();
                    return;
                } catch (InterruptedIOException e) {
                    Thread.interrupted();
                    interrupted = true;
                } catch (IOException e2) {
                    Platform.get().log(Platform.WARN, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), e2);
                    return;
                }
            }
        } finally {
            this.readLatch.countDown();
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Resource layout inside gzip: a big-endian int length, that many rule bytes, then a length
     * and the exception bytes. If the resource is missing, the lists stay null.
     */
    private void doReadRules() throws IOException {
        InputStream resource = SuffixRules.class.getResourceAsStream(PUBLIC_SUFFIX_RESOURCE);
        if (resource == null) {
            return;
        }
        BufferedSource bufferedSource = Okio.buffer(new GzipSource(Okio.source(resource)));
        byte[] rules;
        byte[] exceptionRules;
        try {
            rules = new byte[bufferedSource.readInt()];
            bufferedSource.readFully(rules);
            exceptionRules = new byte[bufferedSource.readInt()];
            bufferedSource.readFully(exceptionRules);
        } finally {
            Util.closeQuietly(bufferedSource);
        }
        // Both arrays are published together under the lock that findMatchingRule reads with.
        synchronized (this) {
            this.rules = rules;
            this.exceptionRules = exceptionRules;
        }
        this.readLatch.countDown();
    }

    /**
     * Supplies the lists directly and marks loading as started, so later lookups skip the resource
     * and find the latch already open.
     */
    void setListBytes(byte[] rules, byte[] exceptionRules) {
        this.rules = rules;
        this.exceptionRules = exceptionRules;
        this.readStarted.set(true);
        this.readLatch.countDown();
    }
}
