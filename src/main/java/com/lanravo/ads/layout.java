/*
 * Holds int layout resource identifiers that the Preference subclasses in this package pass to
 * LayoutInflater.inflate in onCreateView, each subclass using the constant that matches its own
 * name, such as preference_sakura for PreferenceSakura. The values are compile-time constants
 * inlined into each caller, so editing one here without rebuilding the callers leaves them with
 * the old identifier. Values must stay distinct, since two equal values would make two rows
 * inflate the same layout.
 */
package com.lanravo.ads;

public final class layout {
    public static final int applauncher=0x7f030000;
    public static final int preference=0x7f030001;
    public static final int preference_ad=0x7f030002;
    public static final int preference_bloomingnight=0x7f030003;
    public static final int preference_bloomingnightpro=0x7f030004;
    public static final int preference_bubble=0x7f030005;
    public static final int preference_bubbledroid=0x7f030006;
    public static final int preference_bubbledroidlwp=0x7f030007;
    public static final int preference_bubblepro=0x7f030008;
    public static final int preference_digitalbeam=0x7f030009;
    public static final int preference_digitalbeampro=0x7f03000a;
    public static final int preference_digitalskull=0x7f03000b;
    public static final int preference_firerain=0x7f03000c;
    public static final int preference_firerainpro=0x7f03000d;
    public static final int preference_galaxylight=0x7f03000e;
    public static final int preference_galaxylightpro=0x7f03000f;
    public static final int preference_hearts=0x7f030010;
    public static final int preference_heartspro=0x7f030011;
    public static final int preference_hologrid=0x7f030012;
    public static final int preference_hologridpro=0x7f030013;
    public static final int preference_holoring=0x7f030014;
    public static final int preference_holoringpro=0x7f030015;
    public static final int preference_horrornight=0x7f030016;
    public static final int preference_horrornightpro=0x7f030017;
    public static final int preference_ivyleaf=0x7f030018;
    public static final int preference_ivyleafpro=0x7f030019;
    public static final int preference_lightstrip=0x7f03001a;
    public static final int preference_lightstrippro=0x7f03001b;
    public static final int preference_lookout=0x7f03001c;
    public static final int preference_lookout_msg1=0x7f03001d;
    public static final int preference_lookout_msg2=0x7f03001e;
    public static final int preference_luckycrystal=0x7f03001f;
    public static final int preference_luckycrystalpro=0x7f030020;
    public static final int preference_melody=0x7f030021;
    public static final int preference_melodypro=0x7f030022;
    public static final int preference_mood=0x7f030023;
    public static final int preference_moodpro=0x7f030024;
    public static final int preference_mysticnight=0x7f030025;
    public static final int preference_mysticnightpro=0x7f030026;
    public static final int preference_neonflower=0x7f030027;
    public static final int preference_neonflowerpro=0x7f030028;
    public static final int preference_nexusrain=0x7f030029;
    public static final int preference_nexusrainpro=0x7f03002a;
    public static final int preference_photopixel=0x7f03002b;
    /**
     * Inflated by PreferencePhotoPixelPro.onCreateView for its settings row.
     */
    public static final int preference_photopixelpro=0x7f03002c;
    /**
     * Inflated by PreferenceQuicknote.onCreateView for its row.
     */
    public static final int preference_quicknote=0x7f03002d;
    /**
     * Inflated by PreferenceSakura.onCreateView for its row.
     */
    public static final int preference_sakura=0x7f03002e;
    /**
     * Inflated by PreferenceSakuraPro.onCreateView for its row.
     */
    public static final int preference_sakurapro=0x7f03002f;
    /**
     * Inflated by PreferenceSpectrum.onCreateView for its row.
     */
    public static final int preference_spectrum=0x7f030030;
    /**
     * Inflated by PreferenceSpectrumPro.onCreateView for its row.
     */
    public static final int preference_spectrumpro=0x7f030031;
    /**
     * Inflated by PreferenceStar.onCreateView for its row.
     */
    public static final int preference_star=0x7f030032;
    /**
     * Inflated by PreferenceStarspro.onCreateView for its row.
     */
    public static final int preference_starspro=0x7f030033;
    /**
     * Inflated by PreferenceStripe.onCreateView for its row.
     */
    public static final int preference_stripe=0x7f030034;
    /**
     * Inflated by PreferenceStripePro.onCreateView for its row.
     */
    public static final int preference_stripepro=0x7f030035;
    /**
     * Inflated by PreferenceWaterWave.onCreateView for its row.
     */
    public static final int preference_waterwave=0x7f030036;
    /**
     * Inflated by PreferenceWaterWavePro.onCreateView for its row.
     */
    public static final int preference_waterwavepro=0x7f030037;
}
