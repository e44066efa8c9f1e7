/*
 * Declares a class whose only member is a private static float named density.
 */
package com.privaria.erp.fragment.promotionandpunish;

public class AndroidEmojis_1 {
    private static float density;
}
