/*
 * Shows one child order list for the "STORE_ORDER_HISTORY" key, with a SpinnerEx date picker above
 * it that narrows that list by day. The filter list is built when the fragment is constructed: one
 * header row, then one DateFilter per day from six days ago up to today, each with a title in the
 * companion's dateFormat and a second string in DateFormats.getDateFormat(). In onViewCreated the
 * child list is added, the spinner gets a DateFilterAdapter over that same list, and a click on a
 * row sends that row's value to the child through filterByDate. The adapter treats the header as a
 * label that cannot be selected, and allows at most one selected date.
 */
package app.order.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.prilator.bgw.merchant.App
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.DateFilter
import com.lambda.widget.SpinnerEx
import app.databinding.FragmentHistoryOrderBinding
import app.databinding.DateTimeFilterItemBinding
import app.util.TimePickerUtils
import ui.adapter.DateFormats
import java.text.SimpleDateFormat
import java.util.Locale

class OrderDateFilterFragment : Fragment() {

    private lateinit var binding: FragmentHistoryOrderBinding

    /**
     * Created lazily on first access, which is the add in onViewCreated; the click listener then
     * reaches the same instance, so the list being shown is the one that gets filtered.
     */
    private val viewModel by lazy { OrderListFragment.factory.create("STORE_ORDER_HISTORY") }

    // A header entry followed by one entry for each of the last seven days
    private val filters = mutableListOf(
        DateFilter(App.getInstance().getString(R.string.only_show_latest_7_days)),
        DateFilter(TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(6), dateFormat),TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(6), DateFormats.getDateFormat()) ),
        DateFilter(TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(5), dateFormat),TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(5), DateFormats.getDateFormat()) ),
        DateFilter(TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(4), dateFormat),TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(4), DateFormats.getDateFormat()) ),
        DateFilter(TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(3), dateFormat),TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(3), DateFormats.getDateFormat()) ),
        DateFilter(TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(2), dateFormat),TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(2), DateFormats.getDateFormat()) ),
        DateFilter(TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(1), dateFormat),TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(1), DateFormats.getDateFormat()) ),
        DateFilter(TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(0), dateFormat),TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(0), DateFormats.getDateFormat()) )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is inflated with no parent, and the view returned here is the root that
        // onViewCreated later fills.
        binding = FragmentHistoryOrderBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is added into the container id from the widget library's R. This call must run
        // before any filter click, because the click is forwarded to this fragment.
        FragmentUtils.add(childFragmentManager, viewModel, com.lambda.widget.R.id.container)
        // The spinner starts with today's date as its text, written in the same short format as
        // the row titles.
        binding.filterDate.setText(TimePickerUtils.formatDateWithFormatter(TimePickerUtils.getDateDaysAgo(0), dateFormat))
        // The adapter holds this same mutable list, not a copy, so its select and setList change
        // the fragment's filters directly.
        binding.filterDate.setAdapter(DateFilterAdapter(filters))
        binding.filterDate.setFilterClickListener(object : SpinnerEx.OnFilterClickListener<DateFilter>{
            override fun onFilterClick(
                position: Int,
                filter: DateFilter,
                index: Int
            ) {
                // The filter's value, not its display title, is what gets passed on.
                viewModel.filterByDate(filter.value)
            }

        })
    }

    /**
     * Single-select adapter for the spinner, backed by a caller-owned mutable list of DateFilter.
     */
    class DateFilterAdapter(
        private var filters: MutableList<DateFilter>
    ): SpinnerEx.AbsBaseAdapter() {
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
        override fun getView(
            position: Int,
            contentView: View?,
            viewGroup: ViewGroup
        ): View {
            val context = viewGroup.context
            val layoutInflater = LayoutInflater.from(context)
            // Each call inflates a fresh row and ignores contentView, which is why the ViewHolder
            // lint warning is suppressed.
            val binding = DateTimeFilterItemBinding.inflate(layoutInflater)
            val filter = filters[position]
            // A row is treated as the header only when its title equals the localized header
            // string. That row shows tvTitle and is disabled; every other row shows tvName and
            // stays enabled.
            if (filter.title == context.getString(R.string.only_show_latest_7_days)) {
                binding.tvTitle.isVisible = true
                binding.tvName.isVisible = false
                binding.root.isEnabled = false
            } else {
                binding.tvTitle.isVisible = false
                binding.tvName.isVisible = true
                binding.root.isEnabled = true
            }
            binding.tvTitle.text = filter.title
            binding.tvName.text = filter.title
            // The today label appears only on the last position. With the eight default entries
            // that is position 7, the entry built from getDateDaysAgo(0).
            binding.tvToday.isVisible = position == filters.size - 1
            binding.ivArrow.setImageResource(
                if (filter.selected) {
                    R.drawable.ico_filter_selected
                } else {
                    // Passing resource 0 clears the checkmark image on rows that are not selected.
                    0
                }
            )
            return binding.root
        }

        override fun select(position: Int): Boolean {
            // An index outside 0 until size returns false and leaves the selection as it was.
            if (position in 0..<filters.size) {
                // The header entry cannot be selected
                if (filters[position].title == App.getInstance().getString(R.string.only_show_latest_7_days)) {
                    return false
                }
                // Marks the chosen index as selected and clears the flag on every other entry, so
                // at most one stays selected.
                filters.forEachIndexed { index, tag ->
                    tag.selected = index == position
                }
                notifyDataSetChanged()
                return true
            }
            return false
        }

        /**
         * Replaces the shared list in place. Null or empty input leaves it empty; otherwise the
         * first new entry is marked selected before the list is redrawn.
         */
        fun setList(defaultFilters: List<DateFilter>?) {
            filters.clear()
            if (defaultFilters != null && defaultFilters.isNotEmpty()) {
                filters.addAll(defaultFilters)
                filters[0].selected = true
                notifyDataSetChanged()
            } else {
                notifyDataSetChanged()
            }
        }

    }

    companion object {

        /**
         * A single formatter shared by all instances, built with the Chinese locale. It produces
         * the row titles and the spinner's starting text.
         */
        val dateFormat = SimpleDateFormat("MM\u6708dd\u65e5", Locale.CHINESE)

        /**
         * Returns a new instance with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance() =
            OrderDateFilterFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
