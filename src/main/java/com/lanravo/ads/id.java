/*
 * Holds int constants used as view identifiers. As static final fields with literal values, they
 * are copied into callers at compile time, so changing a value requires rebuilding the code that
 * uses it.
 */
package com.lanravo.ads;

public final class id {
    public static final int adView=0x7f060001;
    public static final int layout_root=0x7f060000;
    public static final int title=0x7f060002;
    public static final int upgrade=0x7f060003;
    public static final int set_wallpaper=0x7f060004;
    public static final int wallpaper_setting=0x7f060005;
    public static final int app_lanravo=0x7f060006;
    public static final int app_wall=0x7f060007;
    public static final int lookout=0x7f060008;
    public static final int icon=0x7f060009;
    public static final int info=0x7f06000a;
}
