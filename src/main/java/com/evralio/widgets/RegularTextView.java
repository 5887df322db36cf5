/*
 * Text view whose three constructors each call setFont after the superclass constructor, so the
 * typeface from CommonUtils.setRegular replaces anything the attributes or style applied.
 */
package com.evralio.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.evralio.utils.CommonUtils;

/**
 * Text view that applies the typeface from CommonUtils.setRegular in every constructor, like
 * RegularRadioButton.
 */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        super(context);
        setFont(context);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont(context);
    }

    /**
     * Public, so the font can be set again later; the context is only passed on to
     * CommonUtils.setRegular.
     */
    public void setFont(Context mContext) {

        setTypeface(CommonUtils.setRegular(mContext));

    }

}
