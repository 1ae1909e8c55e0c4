/*
 * Parsed reply envelope; only the agreement URL string in data has a getter, while code and msg
 * have none.
 */
package com.draronix.xkksyxj.entity;

import java.io.Serializable;

/**
 * Reply of productAgreement: the agreement page URL in data.
 */
public class PrivacyEntity implements Serializable {
    private int code;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }
}
