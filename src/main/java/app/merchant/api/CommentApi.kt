/*
 * Declares the Retrofit endpoints for replying to comments and paging through them. Each sends its
 * arguments as URL-encoded form fields and emits an ApiResponse through an RxJava Observable.
 */
package app.merchant.api

import com.prilator.bgw.merchant.data.comment.CommentInfo
import com.prilator.bgw.merchant.net.retrofit.ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CommentApi {

    @FormUrlEncoded
    @POST("api_storeInfo/storeEditReplyJudge")
    fun replyComment(
        @Field("judgeId") judgeId: String,
        @Field("judgeReply") judgeReply: String
    ): Observable<ApiResponse<String>>

    /**
     * pageSize goes as a string and pagerNum as an integer. Retrofit leaves out of the form each
     * nullable filter that is passed as null.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/storeGetCommodityJudgeAll")
    fun listComments(
        @Field("pageSize") pageSize: String,
        @Field("pagerNum") pagerNum: Int,
        @Field("isReply") isReply: String?,
        @Field("judgeLevel") judgeLevel: String?,
        @Field("isComment") isComment: String?,
        @Field("startTime") startTime: String?,
        @Field("endTime") endTime: String?,
        @Field("key") key: String?
    ): Observable<ApiResponse<CommentInfo>>
}
