/*
 * A callable that takes no arguments, so that f() produces a value of type R.
 */
package app.function

interface NullaryFunction<out R> : Function<R> {
    operator fun invoke(): R
}
