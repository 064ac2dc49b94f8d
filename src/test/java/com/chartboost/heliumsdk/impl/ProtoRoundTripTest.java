package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProtoRoundTripTest {

    /** A message with an int32 field 1 (required) and a bytes field 2. */
    static final class Sample implements MessageLite {
        Integer id;
        byte[] name = new byte[0];

        @Override
        public boolean isInitialized() {
            return id != null;
        }

        @Override
        public int getSerializedSize() {
            return (id == null ? 0 : BufferedProtoWriter.computeInt32Size(1, id))
                    + BufferedProtoWriter.computeTagSize(2) + BufferedProtoWriter.computeBytesSizeNoTag(new ByteSequence(name));
        }

        @Override
        public void writeTo(BufferedProtoWriter output) throws IOException {
            if (id != null) {
                output.writeInt32(1, id);
            }
            output.writeTag(2, 2);
            output.writeBytesNoTag(new ByteSequence(name));
        }
    }

    static final AbstractParser<Sample> PARSER = new AbstractParser<Sample>() {
        @Override
        public Object parsePartialFrom(CodedInputStream input, ExtensionRegistry registry) throws InvalidProtocolBufferException {
            Sample sample = new Sample();
            try {
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    if (tag == 8) {
                        sample.id = input.readRawVarint32();
                    } else if (tag == 18) {
                        sample.name = input.readRawBytes(input.readRawVarint32());
                    } else {
                        throw new InvalidProtocolBufferException("unknown tag " + tag);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return sample;
        }
    };

    private static byte[] delimited(Sample... samples) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferedProtoWriter writer = BufferedProtoWriter.newInstance(out, 4);
        for (Sample sample : samples) {
            writer.writeMessageNoTag(sample);
        }
        writer.flush();
        return out.toByteArray();
    }

    private static Sample sample(Integer id, String name) {
        Sample sample = new Sample();
        sample.id = id;
        sample.name = name.getBytes();
        return sample;
    }

    @Test
    public void writtenMessagesParseBack() throws IOException {
        Sample negative = sample(-300, "a name longer than the buffer");
        byte[] bytes = delimited(negative, sample(7, ""));
        assertEquals(BufferedProtoWriter.computeMessageSizeNoTag(negative) + 5, bytes.length);

        InputStream in = new ByteArrayInputStream(bytes);
        Sample first = (Sample) PARSER.parsePartialDelimitedFrom(in, ExtensionRegistry.EMPTY);
        Sample second = (Sample) PARSER.parsePartialDelimitedFrom(in, ExtensionRegistry.EMPTY);
        assertEquals(Integer.valueOf(-300), first.id);
        assertArrayEquals(negative.name, first.name);
        assertEquals(Integer.valueOf(7), second.id);
        assertNull(PARSER.parsePartialDelimitedFrom(in, ExtensionRegistry.EMPTY));
    }

    @Test
    public void brokenInputRaisesTheParseError() throws IOException {
        byte[] bytes = delimited(sample(1, "truncated"));
        for (int cut : new int[] {5, bytes.length - 1}) {
            InputStream in = new ByteArrayInputStream(Arrays.copyOf(bytes, cut));
            assertThrows(InvalidProtocolBufferException.class, () -> PARSER.parsePartialDelimitedFrom(in, ExtensionRegistry.EMPTY));
        }
        byte[] unset = delimited(sample(null, "x"));
        Sample partial = (Sample) PARSER.parsePartialDelimitedFrom(new ByteArrayInputStream(unset), ExtensionRegistry.EMPTY);
        assertNull(partial.id);
        assertArrayEquals("x".getBytes(), partial.name);

        BufferedProtoWriter flat = new BufferedProtoWriter(null, new byte[3]);
        assertThrows(BufferedProtoWriter.OutOfSpaceException.class, () -> flat.writeRawBytes(new byte[5]));
        assertEquals(3, flat.totalBytesWritten);
    }

    @Test
    public void itemListRoundTripsAndReportsTruncation() throws Exception {
        ItemList.Builder builder = new ItemList.Builder();
        builder.items = Arrays.asList(new Item(new JSONObject("{\"id\":1}")), new Item(new JSONObject("{\"id\":2}")));
        builder.count = 2;
        builder.bitFields |= 2;
        ItemList list = (ItemList) builder.build();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GeneratedMessageWriter writer = GeneratedMessageWriter.newInstance(out, 8);
        list.writeTo(writer);
        writer.flush();
        byte[] bytes = out.toByteArray();
        assertEquals(list.getSerializedSize(), bytes.length);

        ItemList back = ItemList.parser.parsePartialFrom(new GeneratedMessageReader(new ByteArrayInputStream(bytes)), new ExtensionRegistryLite());
        assertEquals(2, back.count);
        assertEquals(2, back.items.get(1).json.getInt("id"));

        GeneratedMessageParseException e = assertThrows(GeneratedMessageParseException.class, () -> ItemList.parser.parsePartialFrom(
                new GeneratedMessageReader(new ByteArrayInputStream(Arrays.copyOf(bytes, bytes.length - 4))), new ExtensionRegistryLite()));
        assertEquals(1, ((ItemList) e.unfinishedMessage).items.size());
    }
}
