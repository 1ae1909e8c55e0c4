/*
 * The fields have no setters, so they are filled by reflective JSON parsing; subclasses such as
 * IsDelayEntity add a data field.
 */
package com.draronix.xkksyxj.marketUtil;

import java.io.Serializable;

/**
 * The backend's reply envelope; code 0 means success, otherwise msg tells why.
 */
public class BaseResult implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
