/*
 * Lists the contact form fields for FieldValidator, and each constant supplies only its own key.
 */
package app.core

enum class ContactField : FieldValidator.FieldSpec {

    NAME {
        override fun getKey(): String {
            return "name"
        }
    },
    ADDRESS {
        override fun getKey(): String {
            return "address"
        }
    },
    COMMENTS {
        override fun getKey(): String {
            return "comments"
        }
    };

    /**
     * Returns the keyboard type of the field.
     */
    override fun getKeyboardType(): FieldValidator.KeyboardType2 {
        // No constant overrides this, so all three use the normal keyboard.
        return FieldValidator.KeyboardType2.NORMAL
    }

}
