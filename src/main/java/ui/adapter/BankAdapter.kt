/*
 * Backs a list view of supported banks. setBanks replaces the held list and refreshes, and getView
 * binds each bank's logo and name into a recycled row. Each row is inflated once, and its
 * ImageView and TextView are kept in a ViewHolder stored as the view tag, so reused rows skip
 * findViewById. The logo resource id comes from FormatUtils using the bank's value, and the
 * displayed name is the bank's text.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.util.FormatUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.wallet.SupportBank

class BankAdapter : BaseAdapter() {
    private val banks: ArrayList<SupportBank> = ArrayList()

    /**
     * Copies into the internal list rather than keeping the caller's list; null or empty input
     * leaves the adapter empty but still refreshes.
     */
    fun setBanks(banks: List<SupportBank>?) {
        this.banks.clear()
        if (banks == null || banks.isEmpty()) {
            notifyDataSetChanged()
            return
        }
        this.banks.addAll(banks)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return banks.size
    }

    override fun getItem(position: Int): Any {
        return banks[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_support_bank, parent, false)
            holder = ViewHolder()
            holder.setLogo(view.findViewById(R.id.iv_logo))
            holder.setName(view.findViewById<TextView>(R.id.tv_name))
            view.setTag(holder)
        } else {
            view = convertView
            // Relies on every row from this adapter carrying the ViewHolder tag set when it was
            // inflated above.
            holder = view.tag as ViewHolder
        }
        val bank: SupportBank = banks[position]
        val logo = FormatUtils.getBankLogoResId(bank.value)
        holder.getLogo()!!.setImageResource(logo)
        holder.getName()!!.text = bank.text

        return view
    }

    class ViewHolder {
        private var logo: ImageView? = null
        private var name: TextView? = null

        fun getLogo(): ImageView? {
            return logo
        }

        fun getName(): TextView? {
            return name
        }

        fun setLogo(logo: ImageView?) {
            this.logo = logo
        }

        fun setName(name: TextView?) {
            this.name = name
        }
    }
}
