package com.belnorex.haile19.dao.orm.table;

/**
 * One column of a table: its name and SQLite type. A {@link TableId} is the table's primary key.
 * <pre>
 *   static final Property USER_ID = new TableId().column("userId", "INTEGER");
 *   static final Property JSON = new Property().column("json", "TEXT");
 * </pre>
 */
public class Property {
    private String name;
    private String type;

    public Property column(String name, String type) {
        this.name = name;
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    /** the column as written in CREATE TABLE, e.g. "userId INTEGER PRIMARY KEY" */
    public String definition() {
        return name + " " + type + (this instanceof TableId ? " PRIMARY KEY" : "");
    }
}
