/*
 * Serializable pair of a path string and a boolean flag, both set by the constructor and
 * changeable later through setters.
 */
package com.draronix.xkksyxj.entity;

import java.io.Serializable;

public class PicBean implements Serializable {
    private String path;
    private boolean isToAdd;

    public PicBean(String path, boolean isToAdd) {
        this.path = path;
        this.isToAdd = isToAdd;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The getter carries the flag's own name and pairs with setToAdd, in the usual boolean bean
     * style.
     */
    public boolean isToAdd() {
        return isToAdd;
    }

    public void setToAdd(boolean toAdd) {
        isToAdd = toAdd;
    }
}
