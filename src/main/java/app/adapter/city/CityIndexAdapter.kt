/*
 * Shows City items from the DataAdapter base as one text row each: an item with an empty name
 * becomes a short tinted letter header, and any other item becomes a taller city row. As a
 * SectionIndexer it maps each indexChars character to the first item whose k matches it, with '#'
 * matching k values "0" to "9".
 */
package app.adapter.city

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView
import ui.adapter.DataAdapter
import app.util.Dimens
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.address.City
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * 城市索引列表
 */
class CityIndexAdapter : DataAdapter<City>(), SectionIndexer {

    /**
     * Index 0 is '#', and 1 to 26 are A to Z, so a section index is a position in this string.
     */
    private val indexChars = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false)
        val tv: TextView = view.findViewById(R.id.tv_address)!!
        val city = getData()[position]
        val params = tv.layoutParams
        if (TextUtils.isEmpty(city.name)) {
            // Letter header row: no city name, shows the index letter
            tv.text = city.k.uppercase(Locale.getDefault())
            params.height = Dimens.DP_32
            tv.layoutParams = params
            tv.setBackgroundColor(ContextCompat.getColor(parent.context, com.lambda.widget.R.color.background))
        } else {
            tv.text = city.name
            params.height = Dimens.DP_48
            tv.layoutParams = params
            // Clears the header tint, since a recycled convertView may earlier have been a header
            // row.
            tv.setBackgroundResource(0)
        }
        return view
    }

    override fun getSections(): Array<Any> {
        val strings: Array<String> = Array(indexChars.length) { indexChars[it].toString() }
        return arrayOf(*strings)
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Walks back from the requested section, so a letter with no items falls back to the
        // nearest earlier one. With no k equal to "C", section 3 returns the first "B" item, and
        // the method returns 0 if nothing earlier matches either.
        for (i in sectionIndex downTo 0) {
            for (j in 0 until count) {
                if (i == 0) {
                    // For numeric section
                    for (k in 0..9) {
                        if (getItem(j).k == k.toString()) {
                            return j
                        }
                    }
                } else {
                    if (getItem(j).k.equals(indexChars[i].toString(), ignoreCase = true)) {
                        return j
                    }
                }
            }
        }
        return 0
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }
}
