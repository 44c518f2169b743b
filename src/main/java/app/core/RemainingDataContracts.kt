/*
 * Declares the MVP pair for a remaining-data step. The presenter supplies a default unit, turns a
 * chosen unit and that default into a Float progress, and records entries. The view exposes its
 * pack, range and selected unit, and offers updates for progress, content and buttons.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.DataPack
import com.meldalio.oneapp.serviceinterface.data.DataRange
import com.meldalio.oneapp.serviceinterface.data.DataUnit

import java.util.concurrent.TimeUnit

class RemainingDataContracts {

    interface RemainingDataPresenter : MvpPresenter {

        fun getDefaultUnit(): DataUnit?

        fun computeProgress(unit: DataUnit?, defaultUnit: DataUnit?): Float

        fun addRecord(value: Int, formattedText: String?, dataUnit: DataUnit?)
    }

    interface RemainingDataView : MvpView<RemainingDataPresenter> {

        fun getDataPack(): DataPack?

        fun getRange(): DataRange?

        fun setSelectedUnit(unit: DataUnit?)

        fun getSelectedUnit(): DataUnit?

        fun setSecondaryProgress(progress: Float, animate: Boolean)

        fun setRemainingData(dataUnit: DataUnit?)

        fun setViewContent(range: DataRange?, dataPack: DataPack?, selectedDataUnit: DataUnit?)

        fun onDataUnitTapped()

        fun setPrimaryButtonEnabled(enabled: Boolean)

        fun showNextStep()

        fun clearSelection()

        fun resetProgress()

    }

    companion object {

        /**
         * The TimeUnit conversion yields 1000 milliseconds and is evaluated once, when the
         * companion initializes.
         */
        val oneSecondMillis = TimeUnit.SECONDS.toMillis(1)

    }
}
