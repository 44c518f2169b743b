/*
 * Claims of a JSON Web Token payload; only access_restricted is mutable and non-null.
 */
package app.core

import java.util.Date

data class JwtPayload(
    val iss: String?,
    val sub: String?,
    val exp: Date?,
    val nbf: Date?,
    val iat: Date?,
    val jti: String?,
    val atgid: String?,
    val aud: List<String>?,
    var access_restricted: Boolean,
    val servicechat_type: String?
)
