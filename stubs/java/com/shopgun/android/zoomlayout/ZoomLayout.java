// Stand-in for the shopgun zoomlayout library (not served by any registry here): only the members this app calls.
package com.shopgun.android.zoomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {
    public ZoomLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
