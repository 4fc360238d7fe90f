/*
 * Keeps a process-wide map from a type to its registered subtypes in insertion order, seeded with
 * two subtypes under Object.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;

public class TypeRegistry {
   protected static HashMap<Class<?>, LinkedHashSet<Class<?>>> subtypes = new HashMap();
   protected static HashMap<Class<?>, HashMap<String, String>> fieldMaps = new HashMap();

   static {
      register(Object.class, DefaultRegisteredType.class);
      register(Object.class, FallbackRegisteredType.class);
   }

   /**
    * Holds the map's lock so that concurrent callers cannot each create a set for the same type. A
    * duplicate subtype keeps its first position.
    */
   public static void register(Class<?> type, Class<?> subtype) {
      synchronized (subtypes) {
         LinkedHashSet<Class<?>> set = subtypes.get(type);
         if (set == null) {
            set = new LinkedHashSet<>();
            subtypes.put(type, set);
         }
         set.add(subtype);
      }
   }
}
