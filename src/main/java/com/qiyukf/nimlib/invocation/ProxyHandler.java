/*
 * Turns each call on a dynamic proxy into a Transaction and hands it to InvocationManager.invoke.
 * The method's return type chooses the mode. A void method is neither a future nor sync. A
 * non-void method is a future, and it is sync unless TransactionFuture can be assigned to its
 * return type.
 */
package com.qiyukf.nimlib.invocation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ProxyHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        boolean sync = false;
        boolean isFuture = method.getReturnType().equals(void.class) || method.getReturnType().equals(Void.class);
        if (!isFuture) {
            sync = !method.getReturnType().isAssignableFrom(TransactionFuture.class);
        }
        Transaction tx = new Transaction();
        tx.setArgs(args).setMethod(method).setFuture(!isFuture).setSync(sync);
        Object result = InvocationManager.invoke(tx);
        // A proxy that returns null for a primitive return type throws on unboxing. Sync results
        // are therefore mapped to a zero value.
        result = sync ? DefaultPrimitive.nullCheck(method.getReturnType(), result) : result;
        return result;
    }

    public static class DefaultPrimitive {
        private static final Map<Class, Object> defaults = new HashMap<>(7);
        static {
            defaults.put(Integer.TYPE, 0);
            defaults.put(Long.TYPE, 0L);
            defaults.put(Boolean.TYPE, false);
            defaults.put(Byte.TYPE, (byte)0);
            defaults.put(Float.TYPE, 0.0f);
            defaults.put(Double.TYPE, 0.0d);
            defaults.put(Character.TYPE, (char)0);
        }

        /**
         * Only null is replaced, and only for the primitive types in the table: int gives 0, while
         * a boxed Integer return type still gets null.
         */
        private static final Object nullCheck(Class type, Object value) {
            if (value == null && defaults.containsKey(type)) {
                return defaults.get(type);
            } else {
                return value;
            }
        }

        private DefaultPrimitive() {
        }
    }
}
