/*
 * Reads a "key=value" properties file into a map of trimmed strings. of(name) picks the file,
 * provider(...) sets the text a missing file starts with, and request() runs the constructor,
 * which does all file work once. The file is written only when it is absent, so a file a user
 * edited is never overwritten. Lookups then read only the map, and after an I/O failure they fall
 * back to their defaults.
 */
package com.galsato.skunk.setup.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * A "key=value" properties file in the loader's config directory. A missing file is written
 * with the provider's defaults first; text after '#' on a line is a comment.
 */
public class SimpleConfig {
   private final Map<String, String> values = new HashMap<>();

   public interface DefaultConfig {
       String get(String namespace);
   }

   public static class ConfigRequest {
       private final String filename;
       /**
        * With no provider, a missing file is created empty, so every lookup falls back to its
        * default.
        */
       private DefaultConfig provider = namespace -> "";

       private ConfigRequest(String filename) {
           this.filename = filename;
       }

       public ConfigRequest provider(DefaultConfig provider) {
           this.provider = provider;
           return this;
       }

       public SimpleConfig request() {
           return new SimpleConfig(this);
       }
   }

   public static ConfigRequest of(String filename) {
       return new ConfigRequest(filename);
   }

   private SimpleConfig(ConfigRequest request) {
       // ".properties" is appended, so "skunkconfig" resolves to skunkconfig.properties inside the
       // loader's config directory.
       Path file = FabricLoader.getInstance().getConfigDir().resolve(request.filename + ".properties");
       try {
           if (!Files.exists(file)) {
               // On first launch the config directory may not exist yet, and writeString would
               // then fail.
               Files.createDirectories(file.getParent());
               Files.writeString(file, request.provider.get(request.filename));
           }
           for (String line : Files.readAllLines(file)) {
               int comment = line.indexOf('#');
               // For "radius = 8 # blocks" the entry is "radius = 8 ", which the next lines split
               // into key "radius" and value "8".
               String entry = comment < 0 ? line : line.substring(0, comment);
               int eq = entry.indexOf('=');
               // eq > 0 skips lines with no '=' and lines that start with '=' (an empty key). If a
               // key repeats, put keeps the value from its last line.
               if (eq > 0) {
                   values.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
               }
           }
       } catch (IOException e) {
           // Construction never fails. Keys parsed before the failure are kept, and the rest use
           // their defaults.
           System.err.println("Config " + file + " could not be read, defaults are used: " + e);
       }
   }

   public String getOrDefault(String key, String def) {
       String value = values.get(key);
       return value == null ? def : value;
   }

   public int getOrDefault(String key, int def) {
       try {
           // A missing key gives null, and parseInt(null) also throws NumberFormatException. So an
           // absent value and a non-numeric one both return def: "12" gives 12, "12.5" gives def.
           return Integer.parseInt(values.get(key));
       } catch (NumberFormatException e) {
           return def;
       }
   }
}
