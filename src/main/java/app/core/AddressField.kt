/*
 * Lists the address form fields, each mapping to a fixed lowercase key used to read that field's
 * value. Every field gets the NORMAL keyboard type through the single shared getter at the end.
 */
package app.core

enum class AddressField : FieldSpec{

    NAME {
        override fun getKey() = "name"
    },
    STREET {
        override fun getKey() = "street"
    },
    STREET_NUMBER {
        override fun getKey(): String = "street_number"
    },
    FLAT_NUMBER {
        override fun getKey(): String = "flat_number"
    },
    CITY {
        override fun getKey(): String = "city"
    },
    ZIP_CODE {
        override fun getKey(): String = "zip_code"
    },
    STATE {
        override fun getKey(): String = "state"
    },
    COUNTRY {
        override fun getKey(): String = "country"
    },
    COMMENTS {
        override fun getKey(): String = "comments"
    };

    override val keyboardType: KeyboardType2
        get() = KeyboardType2.NORMAL
}
