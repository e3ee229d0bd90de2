/*
 * Stand-in for the Reflection library: calls methods and reads fields of Target by name, with
 * type names where java.lang.int and the like mean primitives.
 */
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

public class Reflection {
    public Object Target;

    static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.boolean": return boolean.class;
            case "java.lang.float": return float.class;
            case "java.lang.long": return long.class;
            case "java.lang.double": return double.class;
            default: return Class.forName(name);
        }
    }

    private static Class<?>[] types(String[] names) throws ClassNotFoundException {
        Class<?>[] types = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++) {
            types[i] = type(names[i]);
        }
        return types;
    }

    /** One argument given as a string, turned into the named type. */
    public Object RunMethod2(String method, String arg, String typeName) throws Exception {
        Class<?> t = type(typeName);
        Object value = t == int.class ? Integer.valueOf(arg) : t == boolean.class ? Boolean.valueOf(arg)
                : t == float.class ? Float.valueOf(arg) : arg;
        return Target.getClass().getMethod(method, t).invoke(Target, value);
    }

    public Object RunMethod4(String method, Object[] args, String[] typeNames) throws Exception {
        return Target.getClass().getMethod(method, types(typeNames)).invoke(Target, args);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] typeNames) throws Exception {
        return Class.forName(className).getMethod(method, types(typeNames)).invoke(null, args);
    }

    /** A field declared by Target's class or a superclass, private ones too. */
    public Object GetField(String field) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }
}
