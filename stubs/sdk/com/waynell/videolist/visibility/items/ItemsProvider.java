/*
 * Stand-in for waynell's VideoListPlayer (com.waynell.videolist.visibility.items.ItemsProvider),
 * which no registry serves. Implemented by the list's adapter: gives the ListItem at a position
 * of the list, or null for a row that cannot be active.
 */
package com.waynell.videolist.visibility.items;

public interface ItemsProvider {

    ListItem getListItem(int position);

    int listItemSize();
}
