/*
 * Contract for reading single bytes, 16-bit values, skips and bulk reads into a buffer;
 * EndOfFileException is an IOException subtype with a fixed message.
 */
package readers;

import java.io.IOException;

public interface ByteReader {
    short readByte() throws IOException;

    int readUInt16() throws IOException;

    long skip(long count) throws IOException;

    int read(int length, byte[] buffer) throws IOException;

    final class EndOfFileException extends IOException {
        public EndOfFileException() {
            super("Unexpectedly reached end of a file");
        }
    }
}
