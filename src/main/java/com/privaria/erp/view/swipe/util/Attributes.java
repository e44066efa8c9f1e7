/*
 * Holds the Mode enum, which has one value here: Single.
 */
package com.privaria.erp.view.swipe.util;

public class Attributes {

    /**
     * Single：同时只能打开一个条目
     */
    public enum Mode {
        Single
    }
}
