/*
 * Holds a protocol-buffer-style message made of a repeated list of Item messages (field 1) and an
 * optional int32 count (field 2), plus any unrecognised fields kept as raw bytes. Bytes become an
 * ItemList through the static parser, whose private constructor reads tags until tag 0. writeTo
 * and getSerializedSize turn it back into bytes, and they keep the same field order. The nested
 * Builder gathers items and count from other messages or from readers, and buildPartial freezes
 * its list into a new ItemList. Bit masks in each class record which optional fields are set and
 * whether a list may be mutated.
 */
package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList extends GeneratedMessageLite
        implements GeneratedMessageOrBuilder {
    /**
     * Each parse call builds a fresh ItemList through the private reading constructor.
     */
    public static GeneratedMessageParser<ItemList> parser = new AbstractGeneratedParser() {
        @Override
        public Object parsePartialFrom(GeneratedMessageReader input,
                                ExtensionRegistryLite extensionRegistry)
                throws GeneratedMessageParseException {
            return new ItemList(input, extensionRegistry);
        }
    };

    /**
     * Shared empty message; Builder.mergeFrom checks for it by identity and returns at once.
     */
    public static final ItemList defaultInstance = new ItemList();

    // -1 = not computed yet, 0 = false, 1 = true
    public byte memoizedIsInitialized = -1;
    /**
     * Cached result of getSerializedSize, or -1 until it is first computed.
     */
    public int memoizedSerializedSize = -1;
    public final MessageByteString unknownFields;
    public List<Item> items;
    public int count;
    // bit 0: count is set
    public int bitFields;

    static {
        // The public constructor leaves items null and count 0, so this block gives the default
        // instance the same defaults the parsing constructor uses.
        defaultInstance.items = Collections.emptyList();
        defaultInstance.count = -1;
    }

    /**
     * Copies only the unknown fields; buildPartial fills items, count and bitFields afterwards.
     */
    private ItemList(final GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Creates a new {@link ItemList.Builder} and initialize it by {@code prototype}.
     */
    public static ItemList.Builder newBuilder(final ItemList prototype) {
        final ItemList.Builder builder = new ItemList.Builder();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public void writeTo(final GeneratedMessageWriter output)
            throws IOException {
        // Fills memoizedSerializedSize before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
        // count is written only when its presence bit is set, so the default -1 is never sent.
        if (((bitFields & 0x00000001) == 0x00000001)) {
            output.writeInt32(2, count);
        }
        output.writeRawBytes(unknownFields);
    }

    public ItemList.Builder toItemListBuilder() {
        return newBuilder(this);
    }

    @Override
    public int getSerializedSize() {
        // The size is worked out once and reused on every later call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += GeneratedMessageWriter
                    .computeMessageSize(
                            1, items.get(i));
        }
        if (((bitFields & 0x00000001) == 0x00000001)) {
            size += GeneratedMessageWriter
                    .computeInt32Size(
                            2, count);
        }
        // Unknown fields are sent again verbatim, so their byte count is added unchanged.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // Reuses a cached 1 or 0, so the item loop runs at most once per instance.
        final byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // An empty list leaves the loop at once, and the message counts as initialized.
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public GeneratedMessage.Builder newBuilderForType() {
        return new ItemList.Builder();
    }

    @Override
    public GeneratedMessage.Builder toBuilder() {
        return newBuilder(this);
    }

    public ItemList() {
        this.unknownFields = MessageByteString.EMPTY;
    }

    private ItemList(final GeneratedMessageReader input,
                     final ExtensionRegistryLite extensionRegistry)
            throws GeneratedMessageParseException {
        // Same defaults as the static block, so fields that are absent from the input read like
        // those of the default instance.
        this.items = Collections.emptyList();
        this.count = -1;
        // Local flag, separate from bitFields: bit 0 means items has been replaced by a private
        // ArrayList.
        int mutable_bitField0_ = 0;
        final MessageByteString.Output unknownFields =
                MessageByteString.newOutput();
        final GeneratedMessageWriter output =
                GeneratedMessageWriter.newInstance(
                        unknownFields, 1);
        boolean done = false;
        try {
            while (!done) {
                // Tag 0 ends the loop. Tags follow field * 8 + wire type: 10 is field 1 with type
                // 2 and 16 is field 2 with type 0, matching the field numbers written in
                // writeTo.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // skipField writes the unrecognised field into the unknown-field buffer; a
                        // false result ends the loop like tag 0.
                        if (!input.skipField(tag, output)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The first field-1 tag swaps the shared empty list for a new ArrayList,
                        // and later tags append to it.
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            this.items = new ArrayList<Item>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        this.items.add(input.readMessage(Item.parser, extensionRegistry));
                        break;
                    }
                    case 16: {
                        this.bitFields |= 0x00000001;
                        this.count = input.readInt32();
                        break;
                    }
                }
            }
        } catch (final GeneratedMessageParseException e) {
            // The partly read message goes with the exception so callers can still merge what was
            // read.
            e.unfinishedMessage = this;
            throw e;
        } catch (final IOException e) {
            // A plain IOException is wrapped so that callers only need to catch one exception
            // type, which still carries the partial message.
            final GeneratedMessageParseException wrapped = new GeneratedMessageParseException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        } finally {
            // Runs on success and on failure, so the list is never handed out as mutable.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                output.flush();
            } catch (final IOException e) {
                // ignored
            } finally {
                // Runs even if flush fails, so unknownFields is always assigned.
                this.unknownFields = unknownFields.toByteString();
            }
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder implements GeneratedMessageOrBuilder {
        // bit 0: items is a private mutable list, bit 1: count is set
        public int bitFields;
        /**
         * Begins as the shared immutable empty list; bit 0 stays clear until a private copy is
         * made.
         */
        public List<Item> items =
                Collections.emptyList();
        public int count = -1;

        @Override
        public GeneratedMessageLite.Builder copy() {
            final ItemList.Builder builder = new ItemList.Builder();
            // Copies by freezing the current state and merging it into a new builder.
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public ItemList.Builder mergeFrom(final GeneratedMessageReader input,
                                          final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ItemList parsedMessage = null;
            try {
                parsedMessage = ItemList.parser.parsePartialFrom(input, extensionRegistry);
            } catch (final GeneratedMessageParseException e) {
                // Whatever was read before the failure is merged in the finally block before the
                // exception goes on.
                parsedMessage = (ItemList) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFromMessage(final GeneratedMessageLite other) {
            mergeFrom((ItemList) other);
            return this;
        }

        public ItemList buildPartial() {
            final ItemList result = new ItemList(this);
            // Builder bit 1 (count set) becomes message bit 0. For example, builder bitFields 3
            // freezes items, leaves builder bitFields 2 and gives result.bitFields 1.
            int from_bitField0_ = bitFields;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                // The frozen list is now shared with the message, so bit 0 is cleared and any
                // later append copies it first.
                items = Collections.unmodifiableList(items);
                bitFields = (bitFields & ~0x00000001);
            }
            result.items = items;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000001;
            }
            result.count = count;
            result.bitFields = to_bitField0_;
            return result;
        }

        public ItemList.Builder mergeFrom(final ItemList other) {
            // Merging the default instance adds nothing, so the check skips the work.
            if (other == ItemList.defaultInstance) return this;
            if (!other.items.isEmpty()) {
                if (items.isEmpty()) {
                    // Takes other's list by reference without copying, and clears bit 0 so that a
                    // later append copies it instead of changing a list other still uses.
                    items = other.items;
                    bitFields = (bitFields & ~0x00000001);
                } else {
                    // Copies into a private ArrayList only once; later merges append to that same
                    // list directly.
                    if (!((bitFields & 0x00000001) == 0x00000001)) {
                        items = new ArrayList<Item>(items);
                        bitFields |= 0x00000001;
                    }
                    items.addAll(other.items);
                }
            }
            // count is taken from other only if other has it set; otherwise the builder keeps its
            // own count and bit.
            if (((other.bitFields & 0x00000001) == 0x00000001)) {
                bitFields |= 0x00000002;
                count = other.count;
            }
            // Unknown bytes pile up in merge order and are never removed.
            unknownFields = unknownFields.concat(other.unknownFields);
            return this;
        }

        @Override
        public GeneratedMessage build() {
            final ItemList result = buildPartial();
            // Throws when any contained Item reports that it is not initialized.
            if (!result.isInitialized()) {
                throw new UninitializedGeneratedMessageException();
            }
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            final ItemList.Builder builder = new ItemList.Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public GeneratedMessage.Builder mergeFromReader(final GeneratedMessageReader input,
                                                          final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Delegates to the reader-based mergeFrom, which merges partial data even when parsing
            // fails.
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public AbstractGeneratedMessage.Builder 〇OO1Q_2(final GeneratedMessageReader input,
                                                                 final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Same delegation as mergeFromReader.
            mergeFrom(input, extensionRegistry);
            return this;
        }
    }

}
