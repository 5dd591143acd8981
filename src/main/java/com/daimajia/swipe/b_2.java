/*
 * Builds a lookup table from each SwipeLayout.DragEdge constant's ordinal to a fixed number from 1
 * to 4 that switch code can branch on.
 */
package com.daimajia.swipe;

public abstract class b_2 {
    // Maps each drag edge's ordinal to its case index in switch statements.
    public static final int[] $SwitchMap$com$daimajia$swipe$SwipeLayout$DragEdge = new int[SwipeLayout.DragEdge.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time fails only its own
        // entry and leaves that slot at 0, while the others still fill in.
        try {
            $SwitchMap$com$daimajia$swipe$SwipeLayout$DragEdge[SwipeLayout.DragEdge.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daimajia$swipe$SwipeLayout$DragEdge[SwipeLayout.DragEdge.Bottom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daimajia$swipe$SwipeLayout$DragEdge[SwipeLayout.DragEdge.Left.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daimajia$swipe$SwipeLayout$DragEdge[SwipeLayout.DragEdge.Right.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
