/*
 * Builds zip archives from files and directory trees, and extracts archives from either a file or
 * a stream, using SafeFile for paths. compress walks each given path and hands it to addToZip,
 * which recurses through directories and names each entry by its path below the top directory. The
 * file-based unzip checks each entry's canonical path with isWithin. On failure it logs through
 * ErrorLog, removes the destination with deleteRecursively and rethrows as IOException. The
 * stream-based unzip skips names containing "../" and does no cleanup.
 */
package unnamed;

import android.text.TextUtils;

import bytedance.io.exception.IllegalPathException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
   /**
    * Returns null without creating anything when paths is empty. Paths that do not exist are
    * skipped, so the archive may end up with no entries. A directory such as /data/logs is stored
    * under "logs/", while a plain file sits at the archive root.
    */
   public static SafeFile compress(String directory, String fileName, List<String> paths) throws IOException, IllegalPathException {
      if (paths.isEmpty()) {
         return null;
      }

      SafeFile target = new SafeFile(directory + File.separator + fileName);
      if (target.getParentDir() != null) {
         target.getParentDir().mkdirs();
      }

      ZipOutputStream zipOutput = null;
      try {
         zipOutput = new ZipOutputStream(new BufferedOutputStream(new SafeFileOutputStream(target)));
         for (String path : paths) {
            SafeFile source = new SafeFile(path);
            if (!source.exists()) {
               continue;
            }

            if (source.isDirectory()) {
               addToZip(zipOutput, source, source.getName() + File.separator);
            } else {
               addToZip(zipOutput, source, "");
            }
         }

         // After a normal close, nulling zipOutput stops the finally block from closing it again.
         // On an error path, finally closes it and swallows its IOException, so the original
         // exception propagates.
         zipOutput.flush();
         zipOutput.closeEntry();
         zipOutput.close();
         zipOutput = null;
      } finally {
         if (zipOutput != null) {
            try {
               zipOutput.closeEntry();
               zipOutput.close();
            } catch (IOException ignored) {
            }
         }
      }

      return new SafeFile(target.getAbsolutePath());
   }

   public static SafeFile unzip(SafeFile zip, SafeFile destination) throws IOException, IllegalPathException {
      ZipFile zipFile = null;
      try {
         try {
            destination.mkdirs();
            zipFile = new ZipFile(zip);
            // The canonical form resolves ".." and links, so an entry named "../x" resolves
            // outside destinationPath and is skipped.
            String destinationPath = destination.getCanonicalPath();
            byte[] buffer = new byte[2048];
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
               ZipEntry entry = entries.nextElement();
               File target = new SafeFile(destination.getPath() + File.separator + entry.getName());
               // Entries that would leave the destination directory are skipped.
               if (!isWithin(destinationPath, target)) {
                  continue;
               }

               if (entry.isDirectory()) {
                  target.mkdirs();
                  continue;
               }

               // When the parent directory is missing it is created and FileOutputStream creates
               // the file. Otherwise createNewFile runs first; either way the stream creates or
               // truncates the file.
               File parent = target.getParentFile();
               if (!parent.exists()) {
                  parent.mkdirs();
               } else {
                  target.createNewFile();
               }

               BufferedInputStream input = null;
               BufferedOutputStream output = null;
               try {
                  input = new BufferedInputStream(zipFile.getInputStream(entry));
                  output = new BufferedOutputStream(new FileOutputStream(target), 2048);
                  int read;
                  while ((read = input.read(buffer, 0, 2048)) != -1) {
                     output.write(buffer, 0, read);
                  }

                  output.flush();
               } finally {
                  if (output != null) {
                     output.close();
                  }

                  if (input != null) {
                     input.close();
                  }
               }
            }
         } catch (Exception e) {
            // Report the failure and remove the partly extracted output.
            ErrorLog.record(400);
            deleteRecursively(destination);
            // IOExceptions pass through unchanged; any other Exception is wrapped with the
            // original as its cause.
            if (e instanceof IOException) {
               throw (IOException) e;
            }

            throw new IOException("Error when decompressing zip file.", e);
         }
      } catch (Throwable t) {
         // zipFile is still null when the ZipFile constructor itself failed; otherwise it is
         // closed before the throwable is passed on.
         if (zipFile != null) {
            zipFile.close();
         }

         throw t;
      }

      zipFile.close();
      return new SafeFile(destination.getPath());
   }

   /**
    * Closing the ZipInputStream, on success or on failure, also closes the caller's stream.
    */
   public static void unzip(InputStream input, SafeFile destination) throws IOException {
      ZipInputStream zipInput = new ZipInputStream(input);

      try {
         while (true) {
            ZipEntry entry = zipInput.getNextEntry();
            if (entry == null) {
               zipInput.close();
               return;
            }

            String name = entry.getName();
            // Entries that would leave the destination directory are skipped.
            if (!TextUtils.isEmpty(name) && !name.contains("../")) {
               if (entry.isDirectory()) {
                  // Directory names end in a separator, so the last character is dropped: "img/"
                  // becomes "img".
                  String dirName = name.substring(0, name.length() - 1);
                  (new SafeFile(destination.getAbsolutePath() + File.separator + dirName)).mkdirs();
               } else {
                  SafeFile target = new SafeFile(destination.getAbsolutePath() + File.separator + name);
                  if (!target.getParentDir().exists()) {
                     target.getParentDir().mkdirs();
                  }

                  target.createNewFile();
                  FileOutputStream output = new FileOutputStream(target);
                  try {
                     byte[] buffer = new byte[1024];

                     while (true) {
                        // read returns -1 at the end of the current entry, so this loop copies
                        // exactly one entry.
                        int read = zipInput.read(buffer);
                        if (read == -1) {
                           output.close();
                           break;
                        }

                        output.write(buffer, 0, read);
                        output.flush();
                     }
                  } finally {
                     output.close();
                  }
               }
            }
         }
      } finally {
         zipInput.close();
      }
   }

   /**
    * A directory adds no entry of its own, so an empty directory leaves no trace. With prefix
    * "logs/", a subdirectory "a" holding "b.txt" yields the entry "logs/a/b.txt".
    */
   private static void addToZip(ZipOutputStream zipOutput, SafeFile file, String prefix) throws IOException {
      if (!file.isDirectory()) {
         byte[] buffer = new byte[2048];
         BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
         try {
            zipOutput.putNextEntry(new ZipEntry(prefix + file.getName()));

            while (true) {
               int read = input.read(buffer);
               if (read == -1) {
                  input.close();
                  return;
               }

               zipOutput.write(buffer, 0, read);
            }
         } finally {
            input.close();
         }
      } else {
         SafeFile[] children = file.listChildren();

         for (SafeFile child : children) {
            if (child != null) {
               if (child.isDirectory()) {
                  addToZip(zipOutput, child, prefix + child.getName() + File.separator);
               } else {
                  addToZip(zipOutput, child, prefix);
               }
            }
         }
      }
   }

   /**
    * Adding the separator before the prefix test keeps a sibling such as /data/out2 from counting
    * as inside /data/out.
    */
   private static boolean isWithin(String basePath, File target) throws IOException {
      String path = target.getCanonicalPath();
      String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      return path.equals(basePath) || path.startsWith(prefix);
   }

   /**
    * Returns true if the file is already gone, and false for null or a plain file, which is left
    * in place. Children are removed depth first, stopping at the first failure.
    */
   private static boolean deleteRecursively(SafeFile file) {
      if (file == null) {
         return false;
      } else if (!file.exists()) {
         return true;
      } else if (!file.isDirectory()) {
         return false;
      } else {
         SafeFile[] children = file.listChildren();
         if (children != null && children.length > 0) {
            for (SafeFile child : children) {
               if (child.isFile()) {
                  if (!child.delete()) {
                     return false;
                  }
               } else if (child.isDirectory() && !deleteRecursively(child)) {
                  return false;
               }
            }
         }

         return file.delete();
      }
   }
}
