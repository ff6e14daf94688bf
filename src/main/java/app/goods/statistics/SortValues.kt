/*
 * Sort direction and field strings passed to goods statistics requests.
 */
package app.goods.statistics

object SortValues {
    const val DESC = "desc"
    const val ASC = "asc"
    const val SORT_BY_SUM_PRICE = "orderSumPrice"
    const val SORT_BY_QUANTITY = "quantity"
}
