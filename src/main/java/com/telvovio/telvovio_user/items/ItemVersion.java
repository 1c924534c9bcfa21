/*
 * Immutable app-version record; version and force are Strings, so comparing versions or testing
 * force needs parsing by the reader.
 */
package com.telvovio.telvovio_user.items;

public class ItemVersion implements java.io.Serializable {

    private String id;
    private String web_url;
    /**
     * download_url_cafebazaar and download_url_play_store are stored but have no getter; among the
     * URLs only web_url is readable.
     */
    private String download_url_cafebazaar;
    private String download_url_play_store;
    private String version;
    private String force;
    private String desc;

    public ItemVersion(String id, String web_url, String download_url_cafebazaar, String download_url_play_store, String version, String force, String desc) {
        this.id = id;
        this.web_url = web_url;
        this.download_url_cafebazaar = download_url_cafebazaar;
        this.download_url_play_store = download_url_play_store;
        this.version = version;
        this.force = force;
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getVersion() {
        return version;
    }

    public String getForce() {
        return force;
    }

    public String getDesc() {
        return desc;
    }
}
