/*
 * A callable that takes two arguments and is invoked as f(a, b) through operator invoke.
 */
package app.function

interface BinaryFunction<in P1, in P2, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2): R
}
