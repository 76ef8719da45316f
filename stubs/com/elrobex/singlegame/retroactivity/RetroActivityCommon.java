/*
 * Stand-in for the game engine's activity base, which hosts the native libretro engine that these
 * machines can't run: a plain Activity. The engine's calls into the game screen (showSettingWindow,
 * getKey, getSaveFile, ...) are made by whoever hosts it.
 */
package com.elrobex.singlegame.retroactivity;

import android.app.Activity;

public class RetroActivityCommon extends Activity {
}
