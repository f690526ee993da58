// Stand-in for Getui's GTNotificationMessage (com.igexin.sdk.message, not served by Maven): a
// notification; nothing here shows one (see GTIntentService).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
