/*
 * Holds only an empty public class, with no fields, methods or behavior.
 */
package com.draronix.xkksyxj;

@SuppressWarnings("unused")

public class DataBindingTriggerClass {
}
