/*
 * Holds one row of the save-state list as plain fields with getters and setters. Nothing here
 * checks or derives a value: name, size and time are kept as the strings the row shows.
 */
package com.elrobex.singlegame.model;

/**
 * One save state in the in-game menu: the .state file, its .png screenshot and the row's
 * delete-mode flags.
 */
public class SaveFileBean {
    private String name;
    private String size;
    private String time;
    private String url;
    private String screen_url;
    /**
     * Both flags start false, so a new row is neither marked for deletion nor showing its delete
     * box.
     */
    private boolean del;
    private boolean delShow;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScreen_url() {
        return screen_url;
    }

    public void setScreen_url(String screen_url) {
        this.screen_url = screen_url;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public boolean isDelShow() {
        return delShow;
    }

    public void setDelShow(boolean delShow) {
        this.delShow = delShow;
    }
}
