/*
 * Integer ids for bindable properties, which the binder mapper turns back into names.
 */
package com.elrobex.singlegame;

public class BR
{
	public static final int _all = 0;
	public static final int recommend = 1;
}
