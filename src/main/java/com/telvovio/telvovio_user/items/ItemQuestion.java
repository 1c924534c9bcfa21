/*
 * Immutable record of three Strings, id, name and description, set once in the constructor and
 * read through getters; nothing is checked or trimmed.
 */
package com.telvovio.telvovio_user.items;

public class ItemQuestion implements java.io.Serializable {

    private String id;
    private String name;
    private String description;

    public ItemQuestion(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
