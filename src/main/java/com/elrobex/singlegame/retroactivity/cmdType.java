/*
 * Defines command event codes as single-bit integers, each a distinct power of two, so several
 * codes can be OR-ed into one mask and tested with AND.
 */
package com.elrobex.singlegame.retroactivity;

public class cmdType {
    /**
     * Bit 0 is unused. For example, QUIT | RESET is 4 | 256 = 260, and 260 & CMD_EVENT_RESET is
     * nonzero.
     */
    public static int CMD_EVENT_TAKE_SCREENSHOT = 1 << 1;
    public static int CMD_EVENT_QUIT = 1 << 2;
    public static int CMD_EVENT_SAVE_STATE = 1 << 3;
    public static int CMD_EVENT_LOAD_STATE = 1 << 4;
    public static int CMD_EVENT_FULLSCREEN_TOGGLE = 1 << 5;
    public static int CMD_EVENT_AUDIO_MUTE_TOGGLE = 1 << 6;
    public static int CMD_EVENT_PAUSE_TOGGLE = 1 << 7;
    public static int CMD_EVENT_RESET = 1 << 8;
    public static int CMD_EVENT_TAKE_SCREENSHOT_NEW = 1 << 10;
    /**
     * Listed after the 1 << 10 entry but uses bit 9, so bits 1 through 10 are all taken.
     */
    public static int CMD_EVENT_LOAD_REPLACE = 1 << 9;
    public static int CMD_EVENT_NET_PLAY_INIT = 1 << 20;

}
