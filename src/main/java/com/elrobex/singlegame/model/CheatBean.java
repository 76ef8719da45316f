/*
 * Carries a list of Cheat entries, each holding a title plus the memaddress and memvalue strings,
 * along with whatever BaseBean declares; every field is read and written only through plain
 * getters and setters.
 */
package com.elrobex.singlegame.model;

import java.util.List;

/**
 * 作弊列表数据bean
 */
public class CheatBean extends BaseBean {
    /**
     * Stays null until setData is called. getData returns this same reference without copying, so
     * a caller who edits the returned list changes the bean's list.
     */
    private List<Cheat> data;

    public List<Cheat> getData() {
        return data;
    }

    public void setData(List<Cheat> data) {
        this.data = data;
    }

    public static class Cheat {
        private String title;
        private String memaddress;
        private String memvalue;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMemaddress() {
            return memaddress;
        }

        public void setMemaddress(String memaddress) {
            this.memaddress = memaddress;
        }

        public String getMemvalue() {
            return memvalue;
        }

        public void setMemvalue(String memvalue) {
            this.memvalue = memvalue;
        }

        @Override
        public String toString() {
            // Null fields still get quotes, so a Cheat with no title prints title='null'.
            return "Cheat{" +
                    "title='" + title + '\'' +
                    ", memaddress='" + memaddress + '\'' +
                    ", memvalue='" + memvalue + '\'' +
                    '}';
        }
    }

}
