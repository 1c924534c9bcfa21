/*
 * Immutable notification record of six Strings set once; type, code and value are kept as raw
 * text, and any branching on them is left to the reader.
 */
package com.telvovio.telvovio_user.items;

public class ItemNotif implements java.io.Serializable {

    private String id;
    private String title;
    private String description;
    private String type;
    private String code;
    private String value;

    /**
     * All six arguments are Strings, so argument order is unchecked by the compiler.
     */
    public ItemNotif(String id, String title, String description, String type, String code, String value) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.code = code;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
