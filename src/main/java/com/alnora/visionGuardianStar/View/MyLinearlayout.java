package com.alnora.visionGuardianStar.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of the activity layouts.
 */
public class MyLinearlayout extends LinearLayout {
    public MyLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
