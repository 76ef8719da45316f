package com.elrobex.singlegame.retroactivity;

/**
 * The game screen that GameUtils starts.
 */
public final class RetroActivityFuture extends RetroActivityCamera {
}
