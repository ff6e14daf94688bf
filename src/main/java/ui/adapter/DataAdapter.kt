/*
 * Holds the list a BaseAdapter subclass draws from and leaves getView to subclasses. addData
 * appends and replaceData swaps the contents, and both refresh the view.
 */
package ui.adapter

import android.widget.BaseAdapter

abstract class DataAdapter<T> : BaseAdapter() {
    private var data: MutableList<T> = ArrayList()

    fun clear() {
        data.clear()
    }

    fun getDataOrNull(): List<T>? {
        return data
    }

    fun getData(): List<T> {
        return data
    }

    /**
     * Null or empty input is ignored without a refresh.
     */
    fun addData(model: List<T>?) {
        if (model == null || model.isEmpty()) {
            return
        }
        data.addAll(model)
        notifyDataSetChanged()
    }

    fun replaceData(list: List<T>?) {
        data.clear()
        if (list == null || list.isEmpty()) {
            notifyDataSetChanged()
            return
        }
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Adopts the caller's list itself, so later changes to it show through, and does not call
     * notifyDataSetChanged.
     */
    fun setData(data: MutableList<T>) {
        this.data = data
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): T {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
