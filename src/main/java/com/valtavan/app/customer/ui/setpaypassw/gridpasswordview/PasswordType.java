/*
 * Maps each password kind to the InputType flags that GridPasswordView sets on its hidden edit
 * text.
 */
package com.valtavan.app.customer.ui.setpaypassw.gridpasswordview;

import android.text.InputType;

/**
 * What a GridPasswordView accepts, as the input type of its edit text.
 */
public enum PasswordType {

    NUMBER(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

    final int inputType;

    PasswordType(int inputType) {
        this.inputType = inputType;
    }
}
