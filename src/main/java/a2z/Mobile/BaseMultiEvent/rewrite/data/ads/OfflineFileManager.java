/*
 * Manages per-event private storage and file transfers. getEventFile ensures a directory named
 * after the event id exists under the app files directory, and writeTextFile, copyFile and
 * downloadFile write through Okio sinks. readAssetText loads bundled assets as strings.
 * readAssetText, writeTextFile and downloadFile only print failures and return empty, unchanged or
 * false results, while getEventFile and copyFile throw IOException. The shared instance keeps the
 * first caller's application context.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.A2zApplication;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Scanner;

import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class OfflineFileManager {
    private static OfflineFileManager instance;
    private final Context context;

    public static OfflineFileManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineFileManager(context);
        }

        return instance;
    }

    private OfflineFileManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public File getEventFile(String eventId, String filename) throws IOException {
        File eventDir = new File(context.getFilesDir(), eventId);

        if (!eventDir.exists()) {
            if (!eventDir.mkdir()) {
                throw new IOException("Could not create private directory for event" + eventId);
            }
        }
        else if (!eventDir.isDirectory()) {
            // A plain file with the event's name is deleted so the directory can take its place.
            if (!eventDir.delete()) {
                throw new IOException("Could not delete old file and create private directory for " +
                        "event" + eventId);
            }

            if (!eventDir.mkdir()) {
                throw new IOException("Could not delete old file and create private directory for " +
                        "event" + eventId);
            }
        }

        // Only the directory is created, so the returned file may not exist yet.
        return new File(eventDir, filename);
    }

    public String readAssetText(String filename) {
        String fileText = "";

        try (Scanner scanner = new Scanner(context.getAssets().open(filename))) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An IOException leaves the result empty.
            fileText = scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fileText;
    }

    public URI writeTextFile(String eventId, String filename, String text) {
        // Expects the event directory to exist already, for example from getEventFile. A write
        // failure is only printed, and the URI is still returned.
        File eventDir = new File(context.getFilesDir(), eventId);
        File outFile = new File(eventDir, filename);

        try (BufferedSink sink = Okio.buffer(Okio.sink(outFile))) {
            sink.writeUtf8(text);
            sink.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return outFile.toURI();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void copyFile(File src, File dst) throws IOException {
        try (Source source = Okio.source(src)) {
            try (BufferedSink sink = Okio.buffer(Okio.sink(dst))) {
                sink.writeAll(source);
            }
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public boolean downloadFile(String url, File dst) {
        boolean success = false;

        Request request = new Request.Builder()
                .url(url)
                .build();

        // Runs the request synchronously on the calling thread. A non-2xx response returns false
        // without writing dst.
        try (Response response = A2zApplication.getInstance().getHttpClient().newCall(request).execute()) {
            if (response.isSuccessful()) {
                try(BufferedSink sink = Okio.buffer(Okio.sink(dst))) {
                    sink.writeAll(response.body().source());
                }

                success = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return success;
    }
}
