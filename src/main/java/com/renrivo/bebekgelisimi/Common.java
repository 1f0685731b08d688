/*
 * Static fields shared app-wide: the current user and a category name.
 */
package com.renrivo.bebekgelisimi;

public class Common {
    public static UserBebekGelisimi currentUserBbkGlsm;


    public static String categoryName;
}
