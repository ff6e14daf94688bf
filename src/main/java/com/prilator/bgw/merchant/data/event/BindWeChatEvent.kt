package com.prilator.bgw.merchant.data.event

/** EventBus event carrying the code of a WeChat authorisation, for binding the withdrawal account. */
class BindWeChatEvent(val code: String?)
