/*
 * handleIntent passes WeChat's reply to onReq or onResp while onCreate runs, before finish closes
 * the screen, so nothing is shown. Only a successful SendAuth reply posts an event. Cancelled or
 * denied authorisations and other response types are dropped, and the event reaches only
 * subscribers that are registered when it is posted.
 */
package com.prilator.bgw.merchant.wxapi

import android.app.Activity
import android.os.Bundle
import com.prilator.bgw.merchant.data.event.BindWeChatEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's reply screen (the OpenSDK starts <applicationId>.wxapi.WXEntryActivity): the code of a
 * granted authorisation goes to WithdrawActivity as a BindWeChatEvent; then the screen closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same app id as WithdrawActivity's request
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(intent, this)
        finish()
    }

    /**
     * Requests started from WeChat are ignored.
     */
    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The code goes on as it is, even if it is null.
            EventBus.getDefault().post(BindWeChatEvent(resp.code))
        }
    }
}
