package app.core

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

/** One day of the time rules screen: its name and its check box; tapping the name toggles the box. */
class WeekDayItemView(context: Context) : LinearLayout(context) {

    private val name: TextView
    private val checkbox: FilterItemView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_week_day_item, this, true)
        name = findViewById(R.id.week_day_name)
        checkbox = findViewById(R.id.checkbox)
        name.setOnClickListener { checkbox.toggle() }
    }

    fun bindData(dayName: CharSequence, listener: CompoundButton.OnCheckedChangeListener, checked: Boolean) {
        name.text = dayName
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = checked
        checkbox.setOnCheckedChangeListener(listener)
    }
}
