/*
 * Carries one listed PDF; only url has a getter, and name has none.
 */
package com.draronix.xkksyxj.entity;

import java.io.Serializable;

/**
 * One PDF the backend lists: its name and download URL.
 */
public class PdfBean implements Serializable {
    private String name;
    private String url;

    public String getUrl() {
        return url;
    }
}
