/*
 * Plain mutable statics with no reset, so callers must set txt_view and mfile before starting the
 * text viewer.
 */
package com.dm.apps.copytextonscreen;

import java.io.File;

/**
 * Values shared between screens: the interstitial ad unit, and the text and file that the text
 * viewer shows and saves.
 */
public class DilipMasterHelper {
    public static String admob_interstial_ad_unit = "interstitial-ad-unit";
    public static String txt_view;
    public static File mfile;
}
