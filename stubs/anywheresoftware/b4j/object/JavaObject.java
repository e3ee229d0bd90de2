/*
 * Stand-in for the JavaObject library: calls a method by name on the wrapped object, picking the
 * overload that takes the arguments; a String where an enum stands names its constant.
 */
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object RunMethod(String method, Object[] params) throws Exception {
        for (Method m : getObject().getClass().getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!m.getName().equals(method) || types.length != params.length) {
                continue;
            }
            Object[] args = params.clone();
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                if (types[i].isEnum() && args[i] instanceof String) {
                    args[i] = Enum.valueOf((Class<Enum>) types[i], (String) args[i]);
                }
                fits = args[i] == null ? !types[i].isPrimitive() : box(types[i]).isInstance(args[i]);
            }
            if (fits) {
                return m.invoke(getObject(), args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) {
            return t;
        }
        return t == int.class ? Integer.class : t == float.class ? Float.class : t == boolean.class ? Boolean.class
                : t == long.class ? Long.class : t == double.class ? Double.class : t == short.class ? Short.class
                : t == byte.class ? Byte.class : Character.class;
    }
}
