/*
 * Loads the merchant's comments one page at a time and posts replies, composing each request with
 * DefaultTransformer. Paging uses the curPage counter inherited from MainViewModel: getCommentList
 * resets it to 1, and each later getCommentListPaged call moves on to the next page with the same
 * filters.
 */
package app.merchant.service

import android.app.Application
import app.merchant.api.CommentApi
import com.prilator.bgw.merchant.data.comment.CommentInfo
import com.prilator.bgw.merchant.net.retrofit.PageFixer
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer
import io.reactivex.rxjava3.core.Observable
import com.common.net.RetrofitClient

class CommentViewModel(application: Application) : MainViewModel(application) {


    private val commentService =
        RetrofitClient.create(CommentApi::class.java)


    fun getCommentList(
        isReply: String? = null,
        judgeLevel: String? = null,
        isComment: String? = null,
        startTime: String? = null,
        endTime: String? = null,
        key: String? = null
    ): Observable<CommentInfo> {
        curPage = 1
        return commentService.listComments(
            "20", curPage, isReply,
            judgeLevel, isComment, startTime, endTime, key
        ).compose(DefaultTransformer())
    }

    fun getCommentListPaged(
        isReply: String? = null,
        judgeLevel: String? = null,
        isComment: String? = null,
        startTime: String? = null,
        endTime: String? = null,
        key: String? = null
    ): Observable<CommentInfo> {

        // ++curPage runs when this method is called, not on subscribe. After getCommentList, the
        // first call asks for page 2. If the PageFixer lambda then runs, curPage drops back to 1,
        // so the next call asks for page 2 again.
        return commentService.listComments(
            "20", ++curPage, isReply,
            judgeLevel, isComment, startTime, endTime, key
        ).compose(DefaultTransformer())
            .doOnNext(PageFixer {
                --curPage
            })
    }


    fun addOrEditReply(commentId: String, reply: String): Observable<String> {
        return commentService.replyComment(commentId, reply).compose(DefaultTransformer())
    }

}
