/*
 * Races connections to a list of hosts and keeps the state that the two subclasses share. start
 * builds one Candidate per host from HostSelector, giving each its stored score and a fresh Weight
 * entry, and sorts them by score. Subclasses then create each Candidate's request and set finished
 * and winner when one opens. checkAllFailed reports to the selector once every candidate's request
 * is in one of two end states.
 */
package pellaLia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseTask {
    /**
     * Filled by start in score order; StaggeredTask may later set slots to null.
     */
    protected Candidate[] candidates;
    protected final HostSelector selector;
    Candidate winner;
    /**
     * Set by the subclass callback on the first open, so only one winner is ever reported.
     */
    protected boolean finished = false;

    BaseTask (HostSelector selector) {
        this.selector = selector;
    }

    public void start () {
        String[] hosts = selector.hosts;
        List<Candidate> list = new ArrayList<>();
        for (String host : hosts) {
            Candidate candidate = new Candidate();
            candidate.url = host;
            candidate.score = selector.getScore(host);
            // newWeight appends an entry with weight 0 to the host's history, and the subclass
            // later sets it to record how this host did.
            candidate.weight = selector.newWeight(host);
            list.add(candidate);
        }
        // Highest score first
        Collections.sort(list, new Comparator<Candidate>() {
            @Override
            public int compare(Candidate o1, Candidate o2) {
                int diff = o1.score - o2.score;
                if (diff > 0)
                    return -1;
                else if (diff < 0)
                    return 1;
                return 0;
            }
        });
        candidates = new Candidate[hosts.length];
        list.toArray(candidates);
    }

    /**
     * A null slot or a slot without a request is never counted, so failure is reported only when
     * every slot holds a request in one of the two listed states.
     */
    protected void checkAllFailed () {
        int cnt = 0;
        for (int i = 0; i < candidates.length; ++ i) {
            Candidate cd = candidates[i];
            if (cd == null || cd.request == null)
                continue;
            if (cd.request.WoT2ZlA_translate() == Mpxw5cm_translate_2.ValsaRel_2.iRaGEVQ_translate
                    || cd.request.WoT2ZlA_translate() == Mpxw5cm_translate_2.ValsaRel_2.VIKPcUx_translate) {
                ++ cnt;
            }
        }
        if (cnt == candidates.length) {
            selector.onFailure(this);
        }
    }

    abstract String getName ();

    class Candidate {
        /**
         * Set only by StaggeredTask, as the position in which this candidate was started; it stays
         * 0 otherwise.
         */
        public int index;
        Mpxw5cm_translate_2 request;
        public int score;
        /**
         * Set only by SequentialTask: 1 for the first candidate to open, 2 for the next, and 0 if
         * it never opened.
         */
        public int order;
        public HostSelector.Weight weight;
        String url;
    }
}
