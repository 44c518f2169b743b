// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import android.net.Network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Moves bytes over HTTP to or from the test URL until the time (or, for a flash test, the size) is up. */
public class TransferTask {

    /** Receives the running byte count. */
    public interface SampleSink {
        void onSample(TransferSample sample);
    }

    protected final TcpTestConfig config;
    protected final boolean upload;

    protected TransferTask(TcpTestConfig config, boolean upload) {
        this.config = config;
        this.upload = upload;
    }

    /** Runs the transfer; returns the total bytes moved. */
    long transfer(Network network, boolean flash, TestHandle handle, SampleSink sink) throws IOException {
        long limitMillis = flash ? Math.min(config.durationLimit, config.durationMillis()) : config.durationMillis();
        long limitBytes = flash ? config.sizeLimit : Long.MAX_VALUE;
        URL url = new URL(config.host);
        HttpURLConnection connection = (HttpURLConnection) (network != null ? network.openConnection(url) : url.openConnection());
        connection.setConnectTimeout(config.connectionTimeout);
        connection.setReadTimeout(config.connectionTimeout);
        long start = System.currentTimeMillis();
        long bytes = 0;
        long nextSample = config.uiUpdateInterval;
        try {
            if (upload) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setChunkedStreamingMode(config.uploadBufferSize);
                byte[] buffer = new byte[config.uploadBufferSize];
                try (OutputStream out = connection.getOutputStream()) {
                    while (!handle.isCancelled() && bytes < limitBytes && System.currentTimeMillis() - start < limitMillis) {
                        out.write(buffer);
                        bytes += buffer.length;
                        nextSample = sample(sink, start, bytes, nextSample);
                    }
                }
                connection.getResponseCode();
            } else {
                byte[] buffer = new byte[config.downloadBufferSize];
                try (InputStream in = connection.getInputStream()) {
                    int n;
                    while (!handle.isCancelled() && bytes < limitBytes && System.currentTimeMillis() - start < limitMillis
                            && (n = in.read(buffer)) > 0) {
                        bytes += n;
                        nextSample = sample(sink, start, bytes, nextSample);
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        sink.onSample(new TransferSample(start, System.currentTimeMillis() - start, bytes));
        return bytes;
    }

    private long sample(SampleSink sink, long start, long bytes, long nextSample) {
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed >= nextSample) {
            sink.onSample(new TransferSample(start, elapsed, bytes));
            return nextSample + config.uiUpdateInterval;
        }
        return nextSample;
    }
}
