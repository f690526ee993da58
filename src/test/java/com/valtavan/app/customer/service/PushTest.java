/*
 * Builds DemoIntentService with the push SDK's transmit intent carrying a small JSON payload. It
 * captures System.out during create and startCommand, then checks the handler's log line.
 */
package com.valtavan.app.customer.service;

import static org.junit.Assert.assertTrue;

import com.igexin.sdk.GTIntentService;
import com.valtavan.app.customer.AppTestBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A Getui transmitted message reaches the service the manifest registers. */
public class PushTest extends AppTestBase {

    @Test
    public void transmittedMessageReachesDemoIntentService() {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches the buffer at once.
        System.setOut(new PrintStream(log, true));
        try {
            Robolectric.buildService(DemoIntentService.class,
                    GTIntentService.transmitIntent(app, "{\"type\":\"notice\"}".getBytes(StandardCharsets.UTF_8)))
                    .create().startCommand(0, 1);
        } finally {
            // Restored in finally so a throwing service does not leave System.out redirected for
            // later tests.
            System.setOut(out);
        }
        // The service's handler only logs the arrival; it reads nothing from the message.
        assertTrue(log.toString().contains("透传 = onReceiveMessageData"));
    }
}
