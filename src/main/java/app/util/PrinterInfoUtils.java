package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.persist.PersistField;
import app.persist.Persisted;

public final class PrinterInfoUtils {
    /**
     * Copies every stored field (@PersistField / @Persisted) of src and its super classes into dst,
     * which must be of src's class or a sub class.
     */
    public static void copyFields(Object src, Object dst) {
        for (Class<?> c = src.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (!c.isInstance(dst)) {
                continue;
            }
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                    continue;
                }
                if (f.getAnnotation(PersistField.class) == null && f.getAnnotation(Persisted.class) == null) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(dst, f.get(src));
                } catch (IllegalAccessException e) {
                    Log.error(e.toString());
                }
            }
        }
    }
}
