/*
 * Decides whether the device appears rooted by driving one shell process through its stdin and
 * reading its stdout and stderr. For each PATH directory it runs stat and then ls on that
 * directory's su. It then lists /system/app looking for superuser, and finally checks the build
 * tags. The three stream fields are set inside isRooted, so runCommand works only while isRooted
 * holds a shell open.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.brirara.android.UsdkThreeDS2ServiceImpl;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

final class RootDetector {

    private static AttributeLogger logger = new AttributeLogger(RootDetector.class);

    private Reader stdout;
    private Reader stderr;
    private OutputStreamWriter stdin;

    boolean isRooted() {
        // Built before the shell starts, so directories are probed in PATH order.
        List<String> rootFiles = getPaths();

        Process process = null;
        try {
            // One long-lived shell serves every probe; each command is written to its stdin
            // instead of starting a new process.
            process = Runtime.getRuntime().exec("/system/bin/sh");

            stdout = new InputStreamReader(process.getInputStream(), UsdkThreeDS2ServiceImpl.UTF_8);
            stderr = new InputStreamReader(process.getErrorStream(), UsdkThreeDS2ServiceImpl.UTF_8);
            stdin = new OutputStreamWriter(process.getOutputStream(), UsdkThreeDS2ServiceImpl.UTF_8);

            for (final String filePath : rootFiles) {
                final String suPath = filePath + "su";

                String result = runCommand("stat", suPath);
                // Both markers must appear in stat's output for the file to count as found.
                if (result.contains("File: ") && result.contains("su")) {
                    logger.info("su was found here: " + filePath);
                    return true;
                }

                result = runCommand("ls", suPath);
                // ls prints the path back when the file exists, e.g. "/system/bin/su"; an error
                // message would not equal it.
                if (result.trim().equals(suPath)) {
                    logger.info("su was found here: " + filePath);
                    return true;
                }
            }

            // Lowercasing lets any capitalisation of superuser in the listing match.
            if (runCommand("ls", "/system/app/").toLowerCase().contains("superuser")) {
                return true;
            }

            String tags = Build.TAGS;
            if (tags != null) {
                // With no su found, the result depends on whether the build tags name test or dev
                // keys; null tags fall through to false.
                return tags.contains("test-keys") || tags.contains("dev-keys");
            }
        }
        catch (final IOException error) {
            // Any I/O failure is logged and the device is treated as not rooted.
            logger.error("Can't detect root", error);
        }
        finally {
            // The streams are closed and the process destroyed on every exit, including the early
            // returns.
            if (process != null) {
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getInputStream());
                closeQuietly(process.getErrorStream());
                process.destroy();
            }
        }
        return false;
    }

    private static void closeQuietly(final Closeable closeable) {
        try {
            closeable.close();
        }
        catch (final IOException ignored) {
            // Nothing more can be done while releasing the shell.
        }
    }

    /**
     * runs a single command
     *
     * @param binPath the command to run
     * @param argument argument to pass to the command
     * @return returns result of command execution
     * @throws IOException if writing to or reading from the shell fails
     */
    public String runCommand(String binPath, String argument) throws IOException {
        // Both streams are polled repeatedly, and the method returns as soon as either has
        // produced some text.
        String output = "";
        // The newline makes the shell run the command, and the flush pushes it out of the writer's
        // buffer.
        stdin.write(String.format("%s %s\n", binPath, argument));
        stdin.flush();
        while (TextUtils.isEmpty(output)) {
            output += readAvailable(stdout);
            output += readAvailable(stderr);
        }
        return output;
    }

    private List<String> getPaths() {
        final String systemPath = System.getenv("PATH");

        // E.g. PATH "/sbin:/system/bin" gives "/sbin/" and "/system/bin/", ready to have "su"
        // appended.
        final String[] paths = systemPath.split(":");
        final List<String> rootFiles = new ArrayList<>();
        for (String path : paths) {
            if (!path.endsWith(File.separator)) {
                path += File.separator;
            }
            rootFiles.add(path);
        }
        return rootFiles;
    }

    private String readAvailable(final Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        // Reads only when the reader reports ready, so an idle stream gives an empty string
        // instead of blocking.
        if (reader.ready()) {
            char[] chars = new char[500];
            while (true) {
                final int count = reader.read(chars);
                builder.append(new String(chars, 0, count));
                // A short read ends the loop; a full 500-character read means more may be waiting.
                if (count < chars.length) {
                    break;
                }
            }
        }
        return builder.toString();
    }

}
