/*
 * Holds fixed settings shared across the game: preference and argument keys, the 800 by 480 game
 * area and its centre, ad unit identifiers and content rating, level numbers, the starting life
 * count and per-level start positions for the bubble and hurdle. It carries only static constants,
 * and the private constructor keeps it from being instantiated.
 */
package com.renbetia.apps.maze.common;

public class Consts {

    public static final String SHARED_PREF_SETTINGS = "SETTINGS";

    public static final String ARG_LEVEL = "LEVEL";
    public static final String ARG_GAME_FINISHED = "game_finished";
    public static final String ARG_SHOW_END_DIALOG = "show_end_dialog";
    public static final String ARG_MENU_ENABLED="MENUENABLED";

    public static final int GAME_WIDTH=800;
    public static final int GAME_HEIGTH= 480;

    /**
     * The division is done on integers before widening to float, so the centre is 400 by 240; an
     * odd width or height would lose the half.
     */
    public static final float CENTER_X = GAME_WIDTH / 2;
    public static final float CENTER_Y = GAME_HEIGTH / 2;

    public static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111";
    public static final String ADMOB_TEST_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/2222222222";
    public static final String ADMOB_REWARD_AD = "ca-app-pub-0000000000000000/3333333333";

    public static final String ADMOB_DIGITAL_CONTENT_RATING_LABEL = "max_ad_content_rating";
    public static final String ADMOB_DIGITAL_CONTENT_RATING_VALUE = "T";

    public static final int LEVEL1=1;
    public static final int LEVEL2=2;
    public static final int LEVEL3=3;
    public static final int LEVEL4=4;

    /**
     * Equals LEVEL4, the highest of the level numbers above.
     */
    public static final int LAST_LEVEL = 4;

    public static final int INITIAL_LIVES = 5;

    public static final int BUBBLE_START_POS_LVL1_X = 250;
    public static final int BUBBLE_START_POS_LVL1_Y = 30;
    public static final int BUBBLE_START_POS_LVL2_X = 290;
    public static final int BUBBLE_START_POS_LVL2_Y = 30;
    public static final int BUBBLE_START_POS_LVL3_X = 350;
    public static final int BUBBLE_START_POS_LVL3_Y = 30;
    /**
     * Unlike levels one to three, the level four bubble starts near the lower right corner of the
     * 800 by 480 area, 26 from the right edge and 49 from the bottom.
     */
    public static final int BUBBLE_START_POS_LVL4_X = 774;
    public static final int BUBBLE_START_POS_LVL4_Y = 431;

    public static final int HURDLE_START_POS_LVL3_X = 350;
    public static final int HURDLE_START_POS_LVL3_Y = 400;

    private Consts() {
    }
}
