/*
 * Background task that sends a POST request to a log collector and reads the reply. doInBackground
 * turns caching off and sets 5-second timeouts. It opens and closes the request body through a
 * UTF-8 writer, then reads the status, the headers and the body line by line. Any exception is
 * printed and null is returned. The finally block closes the output stream if it is still open and
 * then disconnects.
 */
package com.naver.login.core.nelo;

import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

class NidNeloManager$1 extends AsyncTask<Void, Object, Object> {
    NidNeloManager$1() {
    }

    public final Object doInBackground(Void... params) {
        HttpURLConnection conn = null;
        BufferedOutputStream outputStream = null;
        try {
            URL url = new URL("http://log-collector.example/_store");
            conn = (HttpURLConnection) url.openConnection();
            url.toString();
            // Both the default and the per-connection cache flags are cleared, so the POST is not
            // served from a cache.
            conn.setDefaultUseCaches(false);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("User-Agent", null);
            // 5000 ms for both reading and connecting. A stalled collector raises an exception
            // after about five seconds per phase, and the catch below handles it.
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            // Output is enabled for the POST body and input for reading the reply.
            conn.setDoInput(true);
            conn.setDoOutput(true);
            outputStream = new BufferedOutputStream(conn.getOutputStream());
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(outputStream, "utf-8"));
            out.flush();
            // Closing the writer also closes the OutputStreamWriter and outputStream beneath it,
            // which ends the request body.
            out.close();
            outputStream.close();
            // already closed; failures while reading the response must not close it again
            outputStream = null;
            // getResponseCode sends the request if it has not gone yet and waits for the status.
            // For a status of 400 or above, getInputStream below throws an IOException, which the
            // catch handles.
            conn.getResponseCode();
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                for (String header : e.getValue()) {
                    String.format("[header] key : %s , v : %s", new Object[]{e.getKey(), header});
                }
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // Reads until readLine returns null at end of stream, then closes the reader and
            // returns null as the task result.
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    String.format("\nres : %s", new Object[]{line});
                } else {
                    reader.close();
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // outputStream is still non-null only if an exception occurred before it was closed in
            // the try block.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            // Runs on every path once openConnection has succeeded, including normal completion.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
