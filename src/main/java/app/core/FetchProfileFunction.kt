/*
 * Callable reference to fetchProfile on a ChatActions receiver: invoking it calls that receiver's
 * fetchProfile, and the name, owner and JVM signature overrides describe that method for Kotlin
 * reflection.
 */
package app.core

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class FetchProfileFunction(p: ChatContract.ChatActions) : FunctionReference(0, p), () -> Unit {

    override fun invoke() = (receiver as ChatContract.ChatActions).fetchProfile()

    override fun getName() = "fetchProfile"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ChatContract.ChatActions::class.java)

    override fun getSignature() = "fetchProfile()V"

}
