/*
 * Declares only the data-binding ID _all, 0, which DataBinderMapperImpl maps back to its name.
 */
package com.velrarix.core_common;

public class BR {
    public static final int _all = 0;
}
