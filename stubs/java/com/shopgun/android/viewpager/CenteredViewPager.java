// Stand-in for the shopgun viewpager library (not served by any registry here): only the members this app calls.
package com.shopgun.android.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class CenteredViewPager extends ViewPager {
    public CenteredViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
}
