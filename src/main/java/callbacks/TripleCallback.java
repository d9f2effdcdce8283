package callbacks;

import kotlin.jvm.functions.Function3;

/**
 * A callback of three arguments, in the form Kotlin gives a suspend block with a receiver and one
 * value (receiver, value, continuation).
 */
public interface TripleCallback extends Function3<Object, Object, Object, Object> {
}
