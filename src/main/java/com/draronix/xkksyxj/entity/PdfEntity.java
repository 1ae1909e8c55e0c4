/*
 * Parsed reply envelope; only the PDF list in data has a getter, while code and msg have none.
 */
package com.draronix.xkksyxj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getSysPdf: the listed PDFs in data.
 */
public class PdfEntity implements Serializable {
    private int code;
    private String msg;
    private List<PdfBean> data;

    public List<PdfBean> getData() {
        return data;
    }
}
