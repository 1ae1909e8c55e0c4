/*
 * Adds one boolean to the code and msg envelope; it is false until parsing sets it.
 */
package com.draronix.xkksyxj.marketUtil;

/**
 * Reply of isDelay: data is true once the store comment was reported.
 */
public class IsDelayEntity extends BaseResult {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
