/*
 * Abstract BDAdvanceFloatIconListener base that keeps the placement id passed to its constructor
 * and returns it through getPlacementId.
 */
package FenveTia;

import com.dhcw.sdk.BDAdvanceFloatIconListener;

abstract class PlacementFloatIconListener implements  BDAdvanceFloatIconListener {
    /**
     * Set only in the constructor, since no setter exists.
     */
    private String placementId;

    public String getPlacementId() {
        return placementId;
    }

    public PlacementFloatIconListener(String placementId) {
        this.placementId = placementId;

    }
}
