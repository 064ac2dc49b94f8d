/*
 * Gives the body of an HttpURLConnection as a string, as bytes or as a raw stream. All three read
 * the same wrapped input stream, so the body can be consumed only once. Reading it as a string
 * also closes the stream and disconnects. Reading it as bytes leaves both open.
 */
package com.bytedance.sdk.component.net.urlconnection;

import com.bytedance.sdk.component.net.core.ResponseBody;
import com.text.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class UrlConnectionResponseBody extends ResponseBody {
    public HttpURLConnection connection;
    public InputStream source;

    public UrlConnectionResponseBody(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        // Fails with IOException when the connection has no readable input stream.
        // UrlConnectionResponse.body turns that failure into null.
        source = new ConnectionInputStream(connection.getInputStream(), connection);
    }

    @Override
    public long contentLength() {
        try {
            // HttpURLConnection gives -1 when the length is unknown. Only an exception yields 0.
            return connection.getContentLength();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String string() {

        try {
            // The reader uses the platform default charset. readLine removes line breaks, and a
            // decoded suffix is added after each line, the last line included.
            BufferedReader br = new BufferedReader(new InputStreamReader(source));
            StringBuffer sb = new StringBuffer();
            String data;
            while ((data = br.readLine()) != null) {
                sb.append(data + ByteDecoder.decode(new byte[]{-76}, 159));
            }
            String result = sb.toString();
            close();
            return result;
        } catch (Exception e) {
            // Any read failure yields an empty string, even if some lines were already read.
            return "";
        }
    }

    @Override
    public InputStream byteStream() {
        return source;
    }

    @Override
    public void close() {
        try {
            // If closing the stream throws, disconnect is skipped.
            source.close();
            connection.disconnect();
        } catch (Exception e) {
        }
    }

    @Override
    public byte[] bytes() {
        try {
            // Reads 1024 bytes at a time until end of stream. A failure partway through discards
            // what was read and returns an empty array.
            byte[] buff = new byte[1024];
            int len;

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while ((len = source.read(buff)) != -1) {
                outputStream.write(buff, 0, len);
            }

            return outputStream.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
