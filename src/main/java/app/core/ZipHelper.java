/*
 * Packs a list of files into one zip archive. Each entry is named after the file's last path
 * segment, and its bytes are copied through a single shared 6144-byte buffer.
 */
package app.core;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipHelper {
    public static void zip(ArrayList<String> logs, String zipfile) throws IOException {
        try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipfile)))) {
            byte[] data = new byte[6 * 1024];
            int count;

            for (int i = 0; i < logs.size(); i++) {
                // A missing file throws FileNotFoundException out of the method. The
                // try-with-resources still closes the archive, keeping the entries already
                // written.
                FileInputStream fi = new FileInputStream(logs.get(i));
                InputStream origin = new BufferedInputStream(fi, data.length);
                try {
                    // The name is the text after the last "/", so "/data/logs/app.log" gives
                    // "app.log". A path with no slash is used whole, since -1 + 1 is 0. Two paths
                    // ending in the same file name give duplicate entry names, and ZipOutputStream
                    // rejects those with a ZipException.
                    ZipEntry entry = new ZipEntry(logs.get(i).substring(logs.get(i).lastIndexOf("/") + 1));
                    zos.putNextEntry(entry);

                    while ((count = origin.read(data, 0, data.length)) != -1) {
                        zos.write(data, 0, count);
                    }
                } finally {
                    origin.close();
                }
            }
        }
    }
}
