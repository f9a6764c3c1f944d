/*
 * Stand-in for waynell's VideoListPlayer (com.waynell.videolist.visibility.items.ListItem), which
 * no registry serves. A list row that can be made the active one (e.g. to play its video).
 */
package com.waynell.videolist.visibility.items;

import android.view.View;

public interface ListItem {

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
