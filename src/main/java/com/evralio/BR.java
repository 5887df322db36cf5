package com.evralio;

/**
 * Ids of the observable fields that bindings react to; the layouts declare no variables, so only
 * _all, which stands for every field, exists.
 */
public class BR {
    /**
     * Id 0 is kept for _all, which is why onChangeFlFooter treats fieldId 0 as a change to the
     * whole footer.
     */
    public static final int _all = 0;
}
