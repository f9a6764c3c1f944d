package com.belnorex.haile19.view.scoreview;

import java.util.List;

/**
 * Told each time a tag of a FlowTagLayout is selected or unselected.
 */
public interface OnTagSelectedListener {
    /**
     * @param parent               the layout
     * @param selectedPositionList the adapter positions selected now, in ascending order
     * @param parentPosition       the position of the tag just tapped
     */
    void onTagsChanged(FlowTagLayout parent, List<Integer> selectedPositionList, int parentPosition);
}
