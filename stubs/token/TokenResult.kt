// Stand-in for Firebase App Check's token result (an outside service, not rebuilt): the token, or
// the error that kept one from being issued.
package token

open class TokenResult(@JvmField val token: String, @JvmField val error: Exception? = null)
