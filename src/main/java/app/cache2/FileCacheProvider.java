/*
 * Supplies files for a network cache and, through a(), flag values parsed from an overrides file.
 * filenameForUrl and getCacheDir decide where writeTempCacheFile puts downloaded bytes: a
 * sanitized, temp-suffixed name inside a cache subdirectory created on demand. a() returns r4_2.o
 * unless the build type and tags qualify and an overrides file exists. Otherwise it returns a t4_2
 * wrapping a g4_2 built from per-package maps of flag values.
 */
package app.cache2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kc.g4_2;
import kc.p4_2;
import kc.r4_2;
import kc.s4_2;
import kc.t4_2;
import kc.u4_2;
import kc.x3_2;

public class FileCacheProvider implements u4_2 {
   public final Context context;

   /**
    * Mode 1 keeps the given context as is; every other mode stores its application context
    * instead.
    */
   public FileCacheProvider(Context appContext, int mode) {
      if (mode != 1) {
         this.context = appContext.getApplicationContext();
         return;
      }
      this.context = appContext;
   }

   public static String filenameForUrl(String url, CacheFormat format, boolean tempCache) {
      StringBuilder name = android.support.v4.media.a_2.a("lottie_cache_");
      name.append(url.replaceAll("\\W+", ""));
      name.append(tempCache ? ".temp" + Objects.requireNonNull(format).extension : format.extension);
      return name.toString();
   }

   // Reads the hermetic flag overrides file; only honoured on debug builds signed with dev or test keys.
   @Override
   public Object a() {
      Context context = this.context;
      Object ignored = p4_2.f;
      String buildType = Build.TYPE;
      String buildTags = Build.TAGS;
      s4_2 result;
      if (!buildType.equals("eng") && !buildType.equals("userdebug")
            || !buildTags.contains("dev-keys") && !buildTags.contains("test-keys")) {
         result = r4_2.o;
      } else {
         // On qualifying builds, switches to device-protected storage when x3_2.a() holds, so the
         // overrides directory is looked up there.
         if (x3_2.a() && !context.isDeviceProtectedStorage()) {
            context = context.createDeviceProtectedStorageContext();
         }
         // Disk reads and writes are permitted on this thread only while the file is located and
         // parsed; the finally block restores the previous policy even if parsing throws.
         StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
         try {
            StrictMode.allowThreadDiskWrites();
            File overridesPath = null;
            try {
               overridesPath = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
            } catch (RuntimeException e) {
               Log.e("HermeticFileOverrides", "no data dir", e);
            }
            s4_2 overridesFile;
            if (overridesPath == null) {
               overridesFile = r4_2.o;
            } else if (overridesPath.exists()) {
               overridesFile = new t4_2<>(overridesPath);
            } else {
               overridesFile = r4_2.o;
            }
            if (overridesFile.b()) {
               File file = (File) overridesFile.a();
               g4_2 parsed;
               try {
                  BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                  try {
                     HashMap<String, Map<String, String>> flags = new HashMap<>();
                     HashMap<String, String> decodedValues = new HashMap<>();
                     String line;
                     while ((line = reader.readLine()) != null) {
                        // The limit of 3 keeps any spaces inside the value field; lines with fewer
                        // than three fields are logged and skipped.
                        String[] parts = line.split(" ", 3);
                        if (parts.length != 3) {
                           Log.e("HermeticFileOverrides",
                                 line.length() != 0 ? "Invalid: ".concat(line) : new String("Invalid: "));
                           continue;
                        }
                        String packageName = new String(parts[0]);
                        String flagName = Uri.decode(new String(parts[1]));
                        // Decoded values are memoized by their raw text, so a repeated value is
                        // decoded once. A result is cached only when it is shorter than 1024
                        // characters or is the identical object to its raw input.
                        String value = decodedValues.get(parts[2]);
                        if (value == null) {
                           String rawValue = new String(parts[2]);
                           value = Uri.decode(rawValue);
                           if (value.length() < 1024 || value == rawValue) {
                              decodedValues.put(rawValue, value);
                           }
                        }
                        // Flags are grouped per package; a later line for the same package and
                        // flag overwrites an earlier one.
                        if (!flags.containsKey(packageName)) {
                           flags.put(packageName, new HashMap<>());
                        }
                        flags.get(packageName).put(flagName, value);
                     }
                     String path = file.toString();
                     Log.i("HermeticFileOverrides",
                           new StringBuilder(path.length() + 7).append("Parsed ").append(path).toString());
                     parsed = new g4_2(flags);
                  } catch (Throwable e) {
                     try {
                        reader.close();
                     } catch (Throwable closeError) {
                     }
                     throw e;
                  }
                  reader.close();
               } catch (IOException e) {
                  throw new RuntimeException(e);
               }
               result = new t4_2<>(parsed);
            } else {
               result = r4_2.o;
            }
         } finally {
            StrictMode.setThreadPolicy(policy);
         }
      }
      return result;
   }

   public File getCacheDir() {
      File cacheDirectory = new File(this.context.getCacheDir(), "lottie_network_cache");
      // A plain file occupying the directory's path is deleted first, so the directory can then be
      // created under that name.
      if (cacheDirectory.isFile()) {
         cacheDirectory.delete();
      }

      if (!cacheDirectory.exists()) {
         cacheDirectory.mkdirs();
      }

      return cacheDirectory;
   }

   /**
    * Copies the stream in 1024-byte chunks into the temp-named file for url and returns that file.
    * This method closes the input stream in every case, so callers must not reuse it, and the
    * output is closed even if a write fails.
    */
   public File writeTempCacheFile(String url, InputStream inputStream, CacheFormat format) throws IOException {
      String filename = filenameForUrl(url, format, true);
      File cacheDir = this.getCacheDir();
      File file = new File(cacheDir, filename);

      try {
         OutputStream output = new FileOutputStream(file);
         try {
            byte[] buffer = new byte[1024];

            while(true) {
               int read = inputStream.read(buffer);
               if (read == -1) {
                  break;
               }

               output.write(buffer, 0, read);
            }

            output.flush();
         } finally {
            output.close();
         }
      } finally {
         inputStream.close();
      }

      return file;
   }
}
