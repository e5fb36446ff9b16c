/*
 * Reflection helpers that read a named field, call a named method with no arguments, build an
 * object from a class name, and test a class against named types. In the first three, a caught
 * reflection failure is passed with the tag ReflectionHelper to a_2.a in package t, and the helper
 * returns null.
 */
package sg.bigo.ads.common.r;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import sg.bigo.ads.common.utils.k;

public final class a_2 {
    public static Object a(Object target, String fieldName) {
        try {
            Class<?> cls = target.getClass();
            Field field = null;
            try {
                // The runtime class's own declared fields are tried first, which covers private
                // ones; if that lookup fails, getField looks for a public field declared on the
                // class or inherited.
                field = cls.getDeclaredField(fieldName);
            } catch (Exception ignored) {
                field = target.getClass().getField(fieldName);
            }
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            sg.bigo.ads.common.t.a_2.a(0, "ReflectionHelper", Log.getStackTraceString(e));
            return null;
        }
    }

    public static Object a(Object target, String methodName, Class returnClass) {
        if (target == null) {
            return null;
        }
        // getMethods lists public methods, inherited ones included. The first method with this
        // name, a computed parameter count of zero and an accepted return type is invoked, and if
        // the call throws, null comes back without trying any later match.
        for (Method method : target.getClass().getMethods()) {
            if (TextUtils.equals(methodName, method.getName())) {
                Class[] parameterTypes = method.getParameterTypes();
                if (!k.a((Object[]) null)) {
                    throw new NullPointerException();
                }
                int length = k.a(parameterTypes) ? 0 : parameterTypes.length;
                if (!(length == 0)) {
                    continue;
                } else {
                    Class<?> returnType = method.getReturnType();
                    // Example: returnClass String.class and a toString() method match because both
                    // types are the same Class object; a null returnClass also accepts a return
                    // type of Void.class.
                    if (!(a(returnClass) && a(returnType)) && returnType != returnClass) {
                        continue;
                    } else {
                        try {
                            method.setAccessible(true);
                            return method.invoke(target, null);
                        } catch (Exception e) {
                            sg.bigo.ads.common.t.a_2.a(0, "ReflectionHelper", Log.getStackTraceString(e));
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static <T> T a(String className, Class<T> type) {
        try {
            // A class that loads but is not a subtype of type, or has no no-argument constructor,
            // also fails here and gets the same message as a missing class.
            Constructor<? extends T> declaredConstructor = Class.forName(className).asSubclass(type).getDeclaredConstructor(null);
            declaredConstructor.setAccessible(true);
            return declaredConstructor.newInstance(null);
        } catch (Exception ignored) {
            sg.bigo.ads.common.t.a_2.a(0, 5, "ReflectionHelper", "Cannot find class: ".concat(String.valueOf(className)));
            return null;
        }
    }

    private static boolean a(Class cls) {
        return cls == null || Void.class == cls;
    }

    public static boolean a(Class<?> cls, String... classNames) {
        if (k.a(classNames)) {
            return false;
        }
        // Example: ArrayList.class with the names java.util.Map and java.util.List fails the Map
        // check, then passes the List check, so the method returns true; names that cannot be
        // loaded are skipped.
        for (int i = 0; i < classNames.length; i++) {
            String className = classNames[i];
            Class candidate = null;
            try {
                candidate = Class.forName(className);
            } catch (Exception ignored) {
                // class not available, skip it
            }
            if (candidate != null && candidate.isAssignableFrom(cls)) {
                return true;
            }
        }
        return false;
    }
}
