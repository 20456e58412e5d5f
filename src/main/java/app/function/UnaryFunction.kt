/*
 * A callable that takes one argument and is invoked as f(a) through operator invoke.
 */
package app.function

interface UnaryFunction<in P1, out R> : Function<R> {
    operator fun invoke(arg1: P1): R
}
