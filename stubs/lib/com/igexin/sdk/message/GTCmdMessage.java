// Stand-in for Getui's GTCmdMessage (com.igexin.sdk.message, not served by Maven): the result of a
// command; nothing here sends one (see GTIntentService).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
