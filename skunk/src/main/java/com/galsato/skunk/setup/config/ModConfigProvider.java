package com.galsato.skunk.setup.config;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

/**
 * Collects the default key/value pairs and builds the text of a fresh config file from them,
 * one "key=value #comment" line each.
 */
public class ModConfigProvider implements SimpleConfig.DefaultConfig {
   private final StringBuilder configContents = new StringBuilder();
   private final List<Pair<String, ?>> configsList = new ArrayList<>();

   public List<Pair<String, ?>> getConfigsList() {
       return configsList;
   }

   /**
    * Appends one line per call, in call order. For example, a pair ("rate", 5) with comment "x"
    * becomes "rate=5 #x".
    */
   public void addKeyValuePair(Pair<String, ?> keyValuePair, String comment) {
       configsList.add(keyValuePair);
       configContents.append(keyValuePair.getFirst()).append("=").append(keyValuePair.getSecond())
               .append(" #").append(comment).append("\n");
   }

   /**
    * The namespace is ignored. Every file name gets the same text, built from all pairs added so
    * far.
    */
   @Override
   public String get(String namespace) {
       return configContents.toString();
   }
}
