package com.elrobex.singlegame.model;

/**
 * The base of the game service's response beans.
 */
public class BaseBean {
}
