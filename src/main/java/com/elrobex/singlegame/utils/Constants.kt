/*
 * Collects the folder and file names the app uses for its unpacked game files, the preference
 * keys, the game service parameters and the text of the on-screen control overlay config. Each
 * overlay desc line gives a button name, an x and a y in normalized screen units, a shape and two
 * extents. The overlay parts must keep their desc numbers in step with the counts
 * KeySettingActivity writes.
 */
package com.elrobex.singlegame.utils

object Constants {
    /** The bundled game in assets: lib/, rom/ and flat/ unpacked into the external files folder. */
    const val ZIP_NAME = "game.zip"
    /**
     * LIB, ROM and FLAT match the top folders inside ZIP_NAME.
     */
    const val LIB = "lib"
    const val ROM = "rom"
    const val FLAT = "flat"
    const val CHEAT = "cheat"
    const val SAVE = "save"
    const val DOWN = "down"

    const val GAME_LIB = "game_libretro_android.so"
    const val GAME_ROM = "game.sfc"
    const val GAME_DEFAULT_KEY = "default.cfg"
    const val GAME_CUSTOM_KEY = "custom.cfg"
    const val CHEAT_FILE = "game.cht"

    /** Parameters of the game service: this game's cheats and the recommendation list. */
    const val GAME_ID = "1"
    const val RECOMMEND_TYPE = "1"

    /**
     * The SharedPreferences file name and its keys for the rocker choice and the custom layout.
     */
    const val SP = "single_game"
    const val SP_USE_ROCKER = "use_rocker"
    const val SP_CUSTOM_KEY = "custom_key"

    /** Folders under the external storage root. */
    const val ROOT_DIR = "SingleGame"
    /**
     * Built from ROOT_DIR at compile time, so renaming ROOT_DIR moves every folder below.
     */
    const val LIB_DIR = "$ROOT_DIR/lib"
    const val ROM_DIR = "$ROOT_DIR/rom"
    const val FLAT_DIR = "$ROOT_DIR/flat"
    const val SAVE_DIR = "$ROOT_DIR/save"
    const val CHEAT_DIR = "$ROOT_DIR/cheat"

    /**
     * The fixed parts of the overlay config. KeySettingActivity writes HEAD, overlay0_descs,
     * COMMON (descs 0 to 3), ROCKER (4 to 13) or KEY (4 to 12), one desc per filled key slot
     * after those, and TAIL.
     */
    const val CONFIGURATION_HEAD = "overlays = 1\n" +
            "overlay0_full_screen = true\n" +
            "overlay0_normalized = true\n" +
            "overlay0_range_mod = 1.5\n" +
            "overlay0_alpha_mod = 2.0\n"

    /**
     * Select and start sit symmetric about the centre (0.4375 and 0.5625 around 0.5), and so do l
     * and r (0.0625 and 0.9375).
     */
    const val CONFIGURATION_COMMON = "overlay0_desc0 = \"select,0.43750,0.93519,rect,0.03646,0.03241\"\n" +
            "overlay0_desc0_overlay = select.png\n" +
            "overlay0_desc1 = \"start,0.56250,0.93519,rect,0.03646,0.03241\"\n" +
            "overlay0_desc1_overlay = start.png\n" +
            "overlay0_desc2 = \"l,0.06250,0.11111,rect,0.04896,0.04352\"\n" +
            "overlay0_desc2_overlay = l.png\n" +
            "overlay0_desc3 = \"r,0.93750,0.11111,rect,0.04896,0.04352\"\n" +
            "overlay0_desc3_overlay = r.png\n"

    /**
     * Rocker layout: desc4 is a movable stick centred at 0.17708, 0.72222, and desc5 to desc12 are
     * the eight directions around it. For example, up is at y 0.59259 = 0.72222 - 0.12963 and down
     * at 0.85185 = 0.72222 + 0.12963. The directions have no images, so only the rocker image
     * shows. Desc0 to desc13 make 14 descs, so two filled slots give 16.
     */
    const val CONFIGURATION_ROCKER = "overlay0_desc4 = \"analog_left,0.17708,0.72222,radial,0.10417,0.18519\"\n" +
            "overlay0_desc4_overlay = rocker.png\n" +
            "overlay0_desc4_movable = true\n" +
            "overlay0_desc5 = \"up,0.17708,0.59259,rect,0.03125,0.05556\"\n" +
            "overlay0_desc6 = \"down,0.17708,0.85185,rect,0.03125,0.05556\"\n" +
            "overlay0_desc7 = \"left,0.10417,0.72222,rect,0.03125,0.05556\"\n" +
            "overlay0_desc8 = \"right,0.25000,0.72222,rect,0.03125,0.05556\"\n" +
            "overlay0_desc9 = \"left|up,0.10417,0.59259,rect,0.03125,0.05556\"\n" +
            "overlay0_desc10 = \"right|up,0.25000,0.59259,rect,0.03125,0.05556\"\n" +
            "overlay0_desc11 = \"left|down,0.10417,0.85185,rect,0.03125,0.05556\"\n" +
            "overlay0_desc12 = \"right|down,0.25000,0.85185,rect,0.03125,0.05556\"\n" +
            "overlay0_desc13 = \"menu_toggle,0.50000,0.06481,rect,0.03646,0.03241\"\n" +
            "overlay0_desc13_overlay = menu.png\n"

    /**
     * Key layout: the same direction centres, one desc number earlier because there is no stick.
     * The four straight keys get images and larger extents, 0.04167 by 0.07407, against 0.03125 by
     * 0.05556 for the diagonals. With the menu toggle at desc12 there are 13 descs, so two filled
     * slots give 15.
     */
    const val CONFIGURATION_KEY = "overlay0_desc4 = \"up,0.17708,0.59259,rect,0.04167,0.07407\"\n" +
            "overlay0_desc4_overlay = up.png\n" +
            "overlay0_desc5 = \"down,0.17708,0.85185,rect,0.04167,0.07407\"\n" +
            "overlay0_desc5_overlay = down.png\n" +
            "overlay0_desc6 = \"left,0.10417,0.72222,rect,0.04167,0.07407\"\n" +
            "overlay0_desc6_overlay = left.png\n" +
            "overlay0_desc7 = \"right,0.25000,0.72222,rect,0.04167,0.07407\"\n" +
            "overlay0_desc7_overlay = right.png\n" +
            "overlay0_desc8 = \"left|up,0.10417,0.59259,rect,0.03125,0.05556\"\n" +
            "overlay0_desc9 = \"right|up,0.25000,0.59259,rect,0.03125,0.05556\"\n" +
            "overlay0_desc10 = \"left|down,0.10417,0.85185,rect,0.03125,0.05556\"\n" +
            "overlay0_desc11 = \"right|down,0.25000,0.85185,rect,0.03125,0.05556\"\n" +
            "overlay0_desc12 = \"menu_toggle,0.50000,0.06481,rect,0.03646,0.03241\"\n" +
            "overlay0_desc12_overlay = menu.png\n"

    /**
     * Covers the whole screen from 0,0 to 1,1, so the normalized positions above span the full
     * width and height.
     */
    const val CONFIGURATION_TAIL = "overlay0_rect = \"0.0,0.0,1.0,1.0\"\n"
}
