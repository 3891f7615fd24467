/*
 * STAND-IN for com.chauthai.swipereveallayout.ViewBinderHelper (which no package registry serves).
 * Written for this app from its caller (ChatListAdapter); not the library's code. Remembers, per
 * item id, whether its SwipeRevealLayout is open, so a recycled row shows its own item's state; with
 * setOpenOnlyOne(true), opening one row closes the others.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private final Map<String, SwipeRevealLayout> layoutById = new HashMap<>();
    private final Set<String> openIds = new HashSet<>();
    private boolean openOnlyOne;

    public ViewBinderHelper() {
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Ties {@code layout} to the item {@code id} and shows that item's open state. */
    public void bind(final SwipeRevealLayout layout, final String id) {
        // A recycled layout drops the item it showed before.
        layoutById.values().remove(layout);
        layoutById.put(id, layout);
        layout.setStateListener(null);
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setStateListener(new SwipeRevealLayout.StateListener() {
            @Override
            public void onStateChanged(SwipeRevealLayout changed, boolean opened) {
                if (opened) {
                    if (openOnlyOne) {
                        for (String other : new HashSet<>(openIds)) {
                            SwipeRevealLayout otherLayout = layoutById.get(other);
                            openIds.remove(other);
                            if (otherLayout != null && otherLayout != changed) {
                                otherLayout.close(true);
                            }
                        }
                    }
                    openIds.add(id);
                } else {
                    openIds.remove(id);
                }
            }
        });
    }
}
