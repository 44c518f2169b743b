/*
 * Packs title, description and image URL into a Triple for the hero_banner_alt layout.
 */
package app.core

class HeroBannerAltItem(
    title: String,
    description: String,
    imageUrl: String
) : ItemHolder<Triple<String, String, String>>(Triple(title, description, imageUrl), R.layout.hero_banner_alt)
