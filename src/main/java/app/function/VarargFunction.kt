/*
 * A callable that takes any number of arguments and states its expected argument count through
 * arity.
 */
package app.function

import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    override val arity: Int

    operator fun invoke(vararg args: Any?): R
}
