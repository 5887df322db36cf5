/*
 * Radio button that applies the typeface from CommonUtils.setRegular in every constructor, so
 * instances inflated from XML and those built in code show the same font.
 */
package com.evralio.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.evralio.utils.CommonUtils;

public class RegularRadioButton extends AppCompatRadioButton {

    public RegularRadioButton(Context context) {
        super(context);
        setFont(context);
    }

    public RegularRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public RegularRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont(context);
    }


    /**
     * Called after super() has read any XML attributes, so this typeface overrides one set by a
     * style; callers may also call it again later.
     */
    public void setFont(Context mContext) {

        setTypeface(CommonUtils.setRegular(mContext));

    }

}
