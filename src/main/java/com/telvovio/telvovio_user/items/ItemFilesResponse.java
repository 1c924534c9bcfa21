/*
 * Getters only: status and file stay null unless a reflective parser such as Gson fills them.
 */
package com.telvovio.telvovio_user.items;

public class ItemFilesResponse implements java.io.Serializable {

    private String status;
    private String file;

    public String getStatus() {
        return status;
    }

    public String getFile() {
        return file;
    }
}
