/*
 * Toggle button that forces the typeface returned by CommonUtils.setRegular in each of its four
 * constructors. Each call runs after the superclass constructor has applied XML attributes, so the
 * regular font replaces any styled typeface.
 */
package com.evralio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.evralio.utils.CommonUtils;

public class RegularToggleButton extends ToggleButton {

    public RegularToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont(context);
    }

    public RegularToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    public RegularToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public RegularToggleButton(Context context) {
        super(context);
        setFont(context);
    }

    /**
     * The context is used only to look up the typeface, and each call overrides whatever typeface
     * the view currently has.
     */
    public void setFont(Context mContext) {

        setTypeface(CommonUtils.setRegular(mContext));

    }

}
