/*
 * Two no-argument, void callbacks, onConfirm and onCancel, for implementers to supply.
 */
package com.tallavan.nhpdss.listener;

public interface WaringDialogListener {


    public void onConfirm();
    public void onCancel();
}
