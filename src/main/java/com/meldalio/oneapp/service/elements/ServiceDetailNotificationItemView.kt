/*
 * Displays a service notification row and binds an ItemModel onto it. All three constructors
 * inflate the same layout. bindItem sets the background and title colour from notificationType,
 * then the texts, the optional icon and bottom button, the click listeners and an optional remote
 * image, and finally calls the model's callback. The click helpers all write to the row's single
 * listener when fromManageService is true, so the order they are called in decides which one wins.
 * A null model leaves the view unchanged.
 */
package com.meldalio.oneapp.service.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ImageLoadCallback
import app.core.ImageLoader
import app.core.R
import app.core.TextViewUtils
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.serviceinterface.data.ServiceDetailNotificationType

open class ServiceDetailNotificationItemView: FrameLayout {

    constructor(context: Context): super(context) {
        inflate(context, R.layout.service_detail_notification, this)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        inflate(context, R.layout.service_detail_notification, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.service_detail_notification, this)
    }

    fun bindItem(itemModel : ItemModel?) {

        itemModel?.let {
            setItemBackground(itemModel.notificationType.getServiceNotificationDetailsBackground())
            val leftText = itemModel.leftText
            TextViewUtils.setText(findViewById(R.id.left_txt),leftText)
            val leftSubText =itemModel.leftSubText
            TextViewUtils.setText(findViewById(R.id.left_sub_txt),leftSubText)

            if(itemModel.iconRes != null) {
                findViewById<ImageView>(R.id.right_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.right_icon).setImageResource(itemModel.iconRes)
            } else {
                findViewById<ImageView>(R.id.right_icon).visibility = View.GONE
            }

            val btnText= itemModel.bottomLeftButtonText

            if(btnText != null) {
                findViewById<AppButton>(R.id.bottom_left_btn).visibility = View.VISIBLE
                findViewById<AppButton>(R.id.bottom_left_btn).text = btnText

            } else {
                findViewById<AppButton>(R.id.bottom_left_btn).visibility = View.GONE
            }

            // The item listener is set first. With fromManageService true, the row ends up with
            // rightClickListener if non-null, else leftBottomClickListener, else
            // itemClickListener.
            setItemOnClickListener(itemModel.itemClickListener)
            setLeftBottomBtnClickListener(itemModel.leftBottomClickListener,itemModel.fromManageService)
            // A non-null right listener makes the icon visible again even when iconRes was null
            // and the icon was just hidden.
            setRightBtnClickListener(itemModel.rightClickListener,itemModel.fromManageService)

            //LeftTitle
            val title = itemModel.leftTitle
            // The title colour resource comes from the notification type, as the background does.
            findViewById<TextView>(R.id.left_txt_title).setTextColor(ContextCompat.getColor(context,itemModel.notificationType.getServiceNotificationTitleColor()))

            TextViewUtils.setText(findViewById(R.id.left_txt_title),title)

            //Get image
            val url = itemModel.imageUrl
            // When the url is null or empty, the image view's visibility is not touched, so it
            // keeps its previous state.
            if(!url.isNullOrEmpty()) {

                findViewById<ImageView>(R.id.image_view).visibility = View.VISIBLE
                // Shows the image view before loading and hides it only if the loader reports an
                // error.
                ImageLoader.with(context)
                    .load(url)
                    .into(findViewById<ImageView>(R.id.image_view), object : ImageLoadCallback {
                        override fun onSuccess() {
                            findViewById<ImageView>(R.id.image_view).visibility = View.VISIBLE
                        }

                        override fun onError() {
                            findViewById<ImageView>(R.id.image_view).visibility = View.GONE
                        }
                    })
            }

            // Runs at the end of bindItem, after the image load is requested; it does not wait on
            // the ImageLoadCallback.
            itemModel.callback?.onComplete()
        }
    }

    /**
     * A null listener only hides the arrow; any listener already on the row stays in place.
     */
    fun setItemOnClickListener(clickListener: View.OnClickListener?)
    {
        if(clickListener != null) {
            findViewById<ImageView>(R.id.arrow_icon).visibility = View.VISIBLE
            setOnClickListener(clickListener)
        } else {
            findViewById<ImageView>(R.id.arrow_icon).visibility  = View.GONE
        }
    }

    fun setItemBackground(drawableRes: Int)
    {
        findViewById<LinearLayout>(R.id.item_background).setBackgroundResource(drawableRes)
    }

    /**
     * A null listener changes nothing. Otherwise the icon is made visible, and the listener goes
     * on the whole row when fromManageService is true, else on the icon alone.
     */
    fun setRightBtnClickListener(clickListener: View.OnClickListener?,fromManageService : Boolean)
    {
       if(clickListener != null) {
           findViewById<ImageView>(R.id.right_icon).visibility = View.VISIBLE
           if(fromManageService) {
               setOnClickListener(clickListener)
           }
           else {
               findViewById<ImageView>(R.id.right_icon).setOnClickListener(clickListener)
           }

       }
    }

    /**
     * Same routing as the right icon, but it never changes the button's visibility, which bindItem
     * sets from the button text.
     */
    fun setLeftBottomBtnClickListener(clickListener: View.OnClickListener?,fromManageService : Boolean)
    {
        clickListener?.let {
            if(fromManageService) {
                setOnClickListener(it)
            }
            else {
                findViewById<AppButton>(R.id.bottom_left_btn).setOnClickListener(it)
            }

        }
    }

    /**
     * fromManageService is read by both click helpers; leftTitle and imageUrl are optional, and a
     * null iconRes or bottomLeftButtonText hides the matching view.
     */
    class ItemModel(
        val notificationType: ServiceDetailNotificationType,
        val leftText: CharSequence?,
        val leftSubText: CharSequence?,
        val iconRes : Int?,
        var bottomLeftButtonText :  CharSequence?,
        val itemClickListener: View.OnClickListener?,
         var leftBottomClickListener: View.OnClickListener?,
        val rightClickListener: View.OnClickListener?,
        val callback: OnCompleteListener?,
        val leftTitle : CharSequence?,
        val imageUrl : String?,
        val fromManageService : Boolean

    )

    /**
     * Notified once per non-null bindItem, after all views are set.
     */
    interface OnCompleteListener {
        fun onComplete()
    }

}
