/*
 * Adds no members to Property; it only gives Property a distinct subtype.
 */
package com.belnorex.haile19.dao.orm.table;

public class TableId extends Property {

}
