// Stand-in for the ad SDK's net core type of this name (com.bytedance.sdk.component.net.core), which can't be had:
// only the members the project's urlconnection classes call.
package com.bytedance.sdk.component.net.core;

/** A request body held as text or as bytes, with its media type. */
public class RequestBody {
    public enum Type {
        STRING_TYPE,
        BYTE_ARRAY_TYPE
    }

    public Type type;
    public String content;
    public byte[] bytes;
    public MediaType contentType;

    public RequestBody(MediaType contentType, String content) {
        this.type = Type.STRING_TYPE;
        this.contentType = contentType;
        this.content = content;
    }

    public RequestBody(MediaType contentType, byte[] bytes) {
        this.type = Type.BYTE_ARRAY_TYPE;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
