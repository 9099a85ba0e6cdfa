// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.BaseDialog), which no registry serves:
// the part of a shown dialog that its button listeners get.
package com.kongzue.dialog.util;

public abstract class BaseDialog {

    /** Closes the dialog; closing one that is already closed does nothing. */
    public abstract void doDismiss();
}
