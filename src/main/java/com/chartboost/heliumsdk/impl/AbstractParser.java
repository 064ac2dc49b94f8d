/*
 * Reads protobuf-style messages from input streams. A delimited read first decodes a varint length
 * prefix, then hands exactly that many bytes to parseFrom. parseFrom runs parsePartialFrom over a
 * CodedInputStream and then checks that parsing ended cleanly. Failures surface as
 * InvalidProtocolBufferException, with the partly parsed message attached where one exists.
 */
package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractParser<MessageType extends MessageLite> implements Parser<MessageType> {

    public Object parsePartialDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        int read;
        try {
            // Length prefix is a varint; a stream already at its end yields no message.
            read = inputStream.read();
            if (read == -1) {
                return null;
            }
            // A set high bit means more length bytes follow. For example, bytes 0xAC 0x02 give
            // 0xAC & 127 = 44, then 44 | (2 << 7) = 300.
            if ((read & 128) != 0) {
                read &= 127;
                int shift = 7;
                varint:
                {
                    // Keeps 7 payload bits per byte at shifts 7, 14, 21 and 28, and stops at the
                    // first byte whose high bit is clear.
                    for (; shift < 32; shift += 7) {
                        int next = inputStream.read();
                        if (next == -1) {
                            throw InvalidProtocolBufferException.truncatedMessage();
                        }
                        read |= (next & 127) << shift;
                        if ((next & 128) == 0) {
                            break varint;
                        }
                    }
                    // Bytes beyond the first 32 bits are read and dropped.
                    for (; shift < 64; shift += 7) {
                        int next = inputStream.read();
                        if (next == -1) {
                            throw InvalidProtocolBufferException.truncatedMessage();
                        }
                        if ((next & 128) == 0) {
                            break varint;
                        }
                    }
                    // Reached only when all ten bytes (the first one, four at shifts 7 to 28, and
                    // five at shifts 35 to 63) carry the continuation bit.
                    throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                }
            }
        } catch (IOException e) {
            // I/O failures are rethrown as the parser's own exception type, keeping only the
            // original message text.
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        // The inner stream is bounded by the decoded length, so the parse stops at this message's
        // end rather than running on into later messages.
        MessageType message = parseFrom(new AbstractMessageLite.Builder.LimitedInputStream(inputStream, read), extensionRegistry);
        return message;
    }

    static {
        ExtensionRegistry registry = ExtensionRegistry.EMPTY;
    }

    public MessageType parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        CodedInputStream codedInputStream = new CodedInputStream(inputStream);
        MessageLite messageLite = (MessageLite) parsePartialFrom(codedInputStream, extensionRegistry);
        try {
            // Tag 0 means parsing stopped at the end of input. If the check fails, the partial
            // message is attached to the exception so the caller can still reach it.
            codedInputStream.checkLastTagWas(0);
            return (MessageType) messageLite;
        } catch (InvalidProtocolBufferException e) {
            e.unfinishedMessage = messageLite;
            throw e;
        }
    }

    /**
     * Passes null and initialized messages through unchanged. Any other message raises an
     * exception that carries the uninitialized-message text and the message itself.
     */
    public final MessageType checkMessageInitialized(MessageType messagetype) throws InvalidProtocolBufferException {
        if (messagetype == null || messagetype.isInitialized()) {
            return messagetype;
        }
        if (messagetype instanceof AbstractMessageLite) {
            AbstractMessageLite abstractMessage = (AbstractMessageLite) messagetype;
        }
        UninitializedMessageException uninitializedException = new UninitializedMessageException();
        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(uninitializedException.getMessage());
        invalidProtocolBufferException.unfinishedMessage = messagetype;
        throw invalidProtocolBufferException;
    }
}
