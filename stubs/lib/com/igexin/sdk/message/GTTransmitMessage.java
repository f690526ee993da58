// Stand-in for Getui's GTTransmitMessage (com.igexin.sdk.message, not served by Maven): a
// transmitted message, its payload as sent; see GTIntentService.
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
