/*
 * Declares an empty public class with no fields or methods.
 */
package com.tallavan.nhpdss;

public class DataBindingTriggerClass {

}
