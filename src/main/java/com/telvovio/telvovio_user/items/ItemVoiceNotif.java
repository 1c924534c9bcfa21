/*
 * Immutable record of id, name and path, all Strings set once in the constructor; path is kept as
 * given, and nothing checks that it exists.
 */
package com.telvovio.telvovio_user.items;

public class ItemVoiceNotif implements java.io.Serializable {

    private String id;
    private String name;
    private String path;

    public ItemVoiceNotif(String id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
