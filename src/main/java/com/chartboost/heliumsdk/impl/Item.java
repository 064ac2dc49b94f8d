package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of an {@link ItemsList}: the JSON object it was read from. As an element of an
 * {@link ItemList} message it travels as that JSON text in field 1.
 */
public final class Item implements GeneratedMessage {
    public static final Function2<Environment2, JSONObject, Item> CREATOR = (env, json) -> new Item(json);

    public static final GeneratedMessageParser<Item> parser = new AbstractGeneratedParser<Item>() {
        @Override
        public Item parsePartialFrom(GeneratedMessageReader input, ExtensionRegistryLite extensionRegistry) throws GeneratedMessageParseException {
            String text = "{}";
            try {
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    if (tag == 10) {
                        text = new String(input.readByteArray(), StandardCharsets.UTF_8);
                    } else if (!input.skipField(tag, GeneratedMessageWriter.newInstance(MessageByteString.newOutput(), 64))) {
                        break;
                    }
                }
                return new Item(new JSONObject(text));
            } catch (GeneratedMessageParseException e) {
                throw e;
            } catch (IOException | JSONException e) {
                throw new GeneratedMessageParseException(e.getMessage());
            }
        }
    };

    public final JSONObject json;

    public Item(JSONObject json) {
        this.json = json;
    }

    private byte[] text() {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeTo(GeneratedMessageWriter output) throws IOException {
        output.writeBytes(1, text());
    }

    @Override
    public int getSerializedSize() {
        int length = text().length;
        return BufferedProtoWriter.computeTagSize(1) + BufferedProtoWriter.computeRawVarint32Size(length) + length;
    }

    @Override
    public boolean isInitialized() {
        return json != null;
    }
}
