/*
 * Shows one support ticket's messages in a list and, while the ticket's status is 0, adds a reply
 * bar fixed to the bottom of the main view. loadData fetches the ticket by the "ticketid" intent
 * extra. It sets the title from the subject on the main thread and passes the message list to the
 * base class callback. The inputShown flag keeps the reply bar from being built a second time on
 * later loads. A reply posts the encoded text with the ticket id, shows a toast, clears the field
 * on success and calls refereshData, while a layout listener keeps the bar above the soft
 * keyboard.
 */
package com.github.kr328.clash

import android.graphics.Color
import android.graphics.Rect
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.BaseListActivity
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.adapter.TicketDetailAdapter
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.errorResponse
import com.github.kr328.clash.network.safeApiRequestCall
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketDetailActivity: BaseListActivity() {
    private var inputShown = false

    override suspend fun loadData(
        page: Int,
        callback: (List<Any>?, Throwable?) -> Unit
    ) {
        // A missing extra yields id 0. The page argument is not used, so every load requests the
        // whole ticket.
        val id = intent.getIntExtra("ticketid",0)

        val apiService = ApiClient.retrofit.create(ApiService::class.java)
        // A null response is treated the same as an unsuccessful one and reported through the
        // callback as an error.
        val response = safeApiRequestCall{ apiService.getTicketsByTID(PreferenceManager.loginauthData, id) }
        if (response== null || !response.isSuccessful) {
            callback(null, Throwable("请求失败"))
        } else {
            val body = response.body()
            // referTitle changes the UI, so it runs on the main dispatcher. An absent subject
            // gives an empty title.
            withContext(Dispatchers.Main) {
                val subject = body?.data?.subject ?: ""
                referTitle(subject)
            }

            // 状态为 0 时显示回复输入框
            if(response.body()?.data?.status==0 && !inputShown) {
                withContext(Dispatchers.Main) {
                    onCreateInputView()
                }
            }
            //返回数据
            val data = response.body()?.data?.message
            // If the body or its data is missing, the callback gets a null list and no error.
            callback( data, null)
        }
    }
    //将字符串编码为URL编码
    fun encodeString(text:String):String{
        val encodedText = StringBuilder()

        for (char in text) {
            if (char.isWhitespace()) {
                // 去除空白字符
                encodedText.append("")
            } else if (char.isLetterOrDigit() || char in '\u4e00' until '\ua000' || char.isSurrogate()) {
                // An emoji's two surrogate halves pass too: encoded one at a time they would become "%3F%3F".
                // 保留数字、字母和中文字符
                encodedText.append(char)
            } else {
                // 对特殊字符进行URL编码
                encodedText.append(URLEncoder.encode(char.toString(), "UTF-8"))
            }
        }
        return encodedText.toString()
    }
    fun onCreateInputView(){
        // Set before any views are built, so a load that runs while the bar is being built cannot
        // start a second build.
        inputShown = true
        //键盘视图
        fun dpToPx(activity: TicketDetailActivity, dp: Int): Int {
            val density = activity.resources.displayMetrics.density
            return (dp * density).toInt()
        }
        //底层
        val topDivider= View(this).apply {
            val heightInDp = 1
            val heightInPx = dpToPx(this@TicketDetailActivity, heightInDp)
            layoutParams= FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                heightInPx
            ).apply {
                gravity=Gravity.TOP
            }
            setBackgroundColor(ContextCompat.getColor(this@TicketDetailActivity, android.R.color.darker_gray))
        }
        // The overlay fills its parent and holds the top divider and the input bar, so it is the
        // only view added to the main view.
        val overlayView = FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            addView(topDivider)
        }
        // Pinned to the bottom by gravity. Its bottomMargin is the value the layout listener
        // changes.
        val inputBar = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(8, 8, 8, 8)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            // 使用 ContextCompat.getColor 获取颜色资源
            setBackgroundColor(ContextCompat.getColor(this@TicketDetailActivity, R.color.white))
        }
        val replyInput = EditText(this).apply {
            hint="输入内容回复工单..."
            setHintTextColor(ContextCompat.getColor(this@TicketDetailActivity, R.color.gray))
            textSize=14f
            setTextColor(Color.BLACK)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            setTextColor(ContextCompat.getColor(this@TicketDetailActivity, R.color.black))
            maxLines = 1
            // Zero width with weight 1 lets the field take whatever width the button leaves.
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
            )
        }
        val replyButton = Button(this).apply {
            text = "回复"
            setTextColor(ContextCompat.getColor(this@TicketDetailActivity, android.R.color.white))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(this@TicketDetailActivity,R.color.blue))
        }
        inputBar.addView(replyInput)
        inputBar.addView(replyButton)
        replyButton.setOnClickListener {
            val stringText=replyInput.text.toString()

            // Empty input does nothing, with no request and no toast.
            if(stringText.isNotEmpty()) {
                val params = mutableMapOf<String, String>()
                params["message"] = encodeString(stringText)
                val ticketid= intent.getIntExtra("ticketid",0)
                // The id is sent as a decimal string next to the encoded message.
                params["id"] = "" + ticketid

                // The request runs off the main thread, and each toast and view change switches
                // back to the main dispatcher.
                GlobalScope.launch {

                    val service = ApiClient.retrofit.create(ApiService::class.java)
                    val response = safeApiRequestCall { service.replyTicket(PreferenceManager.loginauthData,params) }
                    if (response == null || !response.isSuccessful) {
                        // If the error body has no message field, no toast is shown. The generic
                        // toast appears when there is no error body that reads as JSON.
                        val bean=response.errorResponse()
                        if(bean!=null){
                            if(bean.message!=null){
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(
                                        this@TicketDetailActivity,
                                        "回复失败: "+bean.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }else{
                            withContext(Dispatchers.Main) {
                                Toast.makeText(this@TicketDetailActivity, "回复失败", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@TicketDetailActivity, "回复成功", Toast.LENGTH_SHORT).show()
                            replyInput.setText("")
                        }
                        // Called from the coroutine after the success toast, not on the main
                        // dispatcher.
                        refereshData()
                    }

                }
            }

        }
        overlayView.addView(inputBar)

        val binding = getMainBinding()
        // If the binding or mainview is null, the reply bar is built but never shown.
        binding?.mainview?.addView(overlayView)

        // 键盘弹出时将输入栏抬高到键盘上方
        overlayView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            overlayView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = overlayView.rootView.height
            val keypadHeight = screenHeight - rect.bottom

            val inputBarParams = inputBar.layoutParams as FrameLayout.LayoutParams
            val oldMargin = inputBarParams.bottomMargin
            // The 15% threshold tells a keyboard apart from small insets. With a 2000px root and
            // visible bottom 1200, 800 > 300, so the margin becomes 800.
            if (keypadHeight > screenHeight * 0.15) {
                inputBarParams.bottomMargin = keypadHeight
            } else {
                inputBarParams.bottomMargin = 0
            }
            // Assigning layoutParams asks for a new layout, which fires this listener again, so it
            // is only done when the margin changed.
            if (inputBarParams.bottomMargin != oldMargin) inputBar.layoutParams = inputBarParams
        }

    }


    /**
     * Left empty, so creation adds nothing beyond what the base class does.
     */
    override fun onCreate() {

    }

    /**
     * The adapter gets an empty lambda, so that callback does nothing here.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        return TicketDetailAdapter{

        }

    }
}
