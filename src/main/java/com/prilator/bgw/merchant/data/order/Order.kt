package com.prilator.bgw.merchant.data.order

//下单订单
const val ORDER_TYPE_NORMAL =0

//网络订单
const val ORDER_TYPE_NETWORK =1

//拼团订单
const val ORDER_TYPE_GROUP =2

//点餐订单
const val ORDER_TYPE_DIANCAN =3
