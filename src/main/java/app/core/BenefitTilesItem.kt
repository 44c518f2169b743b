/*
 * Pairs a benefit list with the benefit_tiles layout resource through ItemHolder.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.IBenefitItem

class BenefitTilesItem(
    tiles: List<IBenefitItem>
) : ItemHolder<List<Any>>(tiles, R.layout.benefit_tiles)
