package com.zalrotix.elementalarts;

import host.Game;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * The one game of the test JVM, started through the host as the README's start does; what the mod logs
 * (slf4j-simple writes to standard error) is kept for the tests to read.
 */
public final class TestGame {

    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    private TestGame() {}

    public static synchronized Game game() {
        if (!(System.err instanceof Tee)) System.setErr(new Tee(System.err));
        return Game.get();
    }

    public static synchronized String log() {
        return LOG.toString();
    }

    private static final class Tee extends PrintStream {
        Tee(OutputStream original) {
            super(original, true);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            super.write(buf, off, len);
            synchronized (TestGame.class) {
                LOG.write(buf, off, len);
            }
        }
    }
}
