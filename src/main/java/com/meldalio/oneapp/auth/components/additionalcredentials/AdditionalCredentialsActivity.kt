/*
 * Hosts the additional-credentials flow in a single fragment container. initPresenter injects a
 * PrivacyConsentStore and builds a presenter around a CredentialsFactory that holds the view
 * context and that store. On a fresh start, onCreate adds the fragment the presenter creates.
 * Later screens arrive through openFragment, which swaps the container's content and can push it
 * onto the back stack. The presenter can also read a restricted username that was passed in the
 * launching intent.
 */
package com.meldalio.oneapp.auth.components.additionalcredentials

import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldalio.oneapp.core.base.BaseActivity
import app.core.AdditionalCredentialsContract
import app.core.AdditionalCredentialsPresenter
import app.core.R
import app.core.CoreScreenResourceIds
import app.core.AuthComponent
import app.core.CredentialsFactory
import javax.inject.Inject
import app.core.PrivacyConsentStore
import app.core.ServiceLocator

class AdditionalCredentialsActivity : BaseActivity<AdditionalCredentialsContract.Presenter>(), AdditionalCredentialsContract.View {

    @Inject
    lateinit var mAuthBuilder: PrivacyConsentStore

    override fun setView() {
        setContentView(R.layout.auth__activity_additional_credentials)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as AuthComponent).inject(this)
        // mAuthBuilder is lateinit, so the inject call just above must run first, or reading it
        // here throws.
        setPresenter(AdditionalCredentialsPresenter(this, CredentialsFactory(viewContext, mAuthBuilder)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two side images are swapped in only when SDK_INT is above M (API 23); on API 23 and
        // lower the images from the layout stay.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            findViewById<ImageView>(R.id.imageLeft).setImageResource(R.drawable.auth__additional_credentials_left)
            findViewById<ImageView>(R.id.imageRight).setImageResource(R.drawable.auth__additional_credentials_right)
        }

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragmentContainer, mPresenter.createFragment())
                commit()
            }
        }
    }

    override fun getAccessRestrictedUsername(): String? {
        // Null when there is no intent or the extra was not set.
        return intent?.getStringExtra("Param.ACCESS_RESTRICTED_USERNAME")
    }

    override fun openFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            // The four animations are passed in enter, exit, pop-enter, pop-exit order.
            setCustomAnimations(
                CoreScreenResourceIds.AttrIds.enterAnim, CoreScreenResourceIds.AttrIds.exitAnim,
                CoreScreenResourceIds.AttrIds.popEnterAnim, CoreScreenResourceIds.AttrIds.popExitAnim)
            // When requested, the replacement is pushed onto the back stack, so back returns to
            // the previous fragment with the pop animations.
            replace(R.id.fragmentContainer, fragment, null)
            if (addToBackStack) this.addToBackStack(null)
            commit()
        }
    }

    companion object
}
