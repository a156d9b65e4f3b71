// Stand-in for SwitchButton (com.kyleduo.switchbutton): a checkable switch; the framework Switch
// does the checking and the change listener.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
