/*
 * Declares onConfirm and onCancel as void no-argument methods, implicitly public here.
 */
package com.tallavan.nhpdss.listener;

public
interface WarningDialogListener {
    void onConfirm();
    void onCancel();
}
