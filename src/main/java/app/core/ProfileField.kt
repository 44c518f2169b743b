/*
 * Enumerates profile form fields; each supplies a keyboard type, NORMAL unless one is given, and a
 * lowercase key.
 */
package app.core

import java.util.Locale

enum class ProfileField(override val keyboardType: KeyboardType = KeyboardType.NORMAL) : FieldSpec {

    EMAIL(keyboardType = KeyboardType.EMAIL),
    PHONE_NUMBER(KeyboardType.PHONE_NUMBER),
    FULL_NAME,
    BIRTH_DETAIL,
    MOTHERS_NAME,
    IDENTIFICATION_TYPE,
    IDENTIFICATION_DOCUMENT,
    CLIENT_ADDRESS,
    MAILING_ADDRESS,
    ACCOUNT_NUMBER,
    RECIPIENT_NAME,
    CONTACT_PHONE(keyboardType = KeyboardType.PHONE_NUMBER);

    /**
     * Locale.ROOT keeps the key the same on every device locale, so FULL_NAME always yields
     * full_name.
     */
    override val key: String
        get() = name.toLowerCase(Locale.ROOT)

}
