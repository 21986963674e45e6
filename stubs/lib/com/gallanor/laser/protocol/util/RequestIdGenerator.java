// Stand-in for the J printer SDK's request core (com.gallanor.laser): ids that pair a JSON command
// with its reply.
package com.gallanor.laser.protocol.util;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestIdGenerator {
    private static final AtomicInteger NEXT = new AtomicInteger(1);

    public static int nextId() {
        return NEXT.getAndIncrement();
    }
}
