/*
 * Empty public class with no fields, methods or behaviour.
 */
package com.elrobex.singlegame;

public class DataBindingTriggerClass
{
}
