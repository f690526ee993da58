/*
 * Immutable EventBus message that carries a type string which tells the settings screen which
 * password label to mark as set.
 */
package com.valtavan.app.customer.ui.settings;

public class PasswordSetEvent {
    private String type;
    public PasswordSetEvent(String type){
        this.type=type;
    }
    public String getType() {
        return type;
    }
}
