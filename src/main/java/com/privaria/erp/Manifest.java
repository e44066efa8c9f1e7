/*
 * Permission name strings under the app's package prefix, grouped in a nested class so other code
 * can refer to them as fields instead of repeating the literals.
 */
package com.privaria.erp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.privaria.erp.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.privaria.erp.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.privaria.erp.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.privaria.erp.permission.MIPUSH_RECEIVE";
    }
}
