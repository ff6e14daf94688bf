/*
 * Drives a spinner of date filters, where each row shows a title, a selected marker and, for one
 * specific title, start and end date fields. Tapping a date field opens a picker through the start
 * or end click listener, which writes the chosen date into both the row text and the DateFilter.
 * select marks exactly one filter as selected, and setList replaces the list and preselects its
 * first entry.
 */
package ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.DateFilter
import com.lambda.widget.SpinnerEx
import com.bigkoo.pickerview.view.TimePickerView

class DateFilterAdapter(private val filters: MutableList<DateFilter>) : SpinnerEx.AbsBaseAdapter() {

    private var pickerCallback: TimePickerView? = null

    override fun getCount(): Int {
        return filters.size
    }

    override fun getItem(position: Int): Any {
        return filters[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Every call inflates a fresh row and ignores convertView, which is why the ViewHolder
        // lint warning is suppressed.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_datetime_filter, parent, false)
        val nameTV = view.findViewById<TextView>(R.id.tv_name)!!
        val startTimeTV: TextView = view.findViewById(R.id.tv_start_time)!!
        val toTV: TextView = view.findViewById(R.id.tv_to)!!
        val endTimeTV: TextView = view.findViewById(R.id.tv_end_time)!!
        val selectedIV: ImageView = view.findViewById(R.id.iv_arrow)!!
        val dateFilter = filters[position]

        // Only the filter whose title equals this literal gets visible date fields. Other rows
        // hide them with GONE so they take no space.
        if ("自定义" == dateFilter.title) {
            startTimeTV.visibility = View.VISIBLE
            toTV.visibility = View.VISIBLE
            endTimeTV.visibility = View.VISIBLE
        } else {
            startTimeTV.visibility = View.GONE
            toTV.visibility = View.GONE
            endTimeTV.visibility = View.GONE
        }
        val context: Context = nameTV.getContext()
        startTimeTV.setOnClickListener(StartDateClickListener(context, dateFilter, startTimeTV))
        endTimeTV.setOnClickListener(EndDateClickListener(context, dateFilter, endTimeTV))

        nameTV.text = dateFilter.title
        // Passing 0 to setImageResource clears the marker on rows that are not selected.
        selectedIV.setImageResource(if (dateFilter.selected) R.drawable.ico_filter_selected else 0)
        startTimeTV.text = dateFilter.startTime

        endTimeTV.text = dateFilter.endTime
        return view
    }

    override fun select(position: Int): Boolean {
        if (position < 0 || position >= filters.size) {
            return false
        }
        // For example, with three filters and position 1, the flags become false, true, false.
        filters.forEachIndexed { index, bean -> bean.selected = index == position }
        notifyDataSetChanged()
        return true
    }

    fun setList(defaultFilters: MutableList<DateFilter>?) {
        filters.clear()
        if (defaultFilters == null || defaultFilters.isEmpty()) {
            notifyDataSetChanged()
            return
        }

        filters.addAll(defaultFilters)

        filters[0].selected = true

        notifyDataSetChanged()
    }
}
